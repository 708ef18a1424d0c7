/*
 * Checks the menu activity under Robolectric: each link of its web page starts a section activity,
 * the privacy button opens a web page, and back asks for confirmation before finishing. Each test
 * builds a fresh menu through setup, so the shadow's record of started activities begins empty,
 * and each getNextStartedActivity call takes one entry off it.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AtividadeMenuTest {

    private final AtividadeMenu menu = Robolectric.buildActivity(AtividadeMenu.class).setup().get();

    @Test
    public void eachLinkOfTheMenuPageOpensItsSection() throws Exception {
        WebView webView = menu.findViewById(R.id.webview);
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Links are found by a plain regex over the asset's HTML, so only double-quoted href
        // attributes are checked, and each one must lead to a section.
        Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(asset("www/index.html"));
        int links = 0;
        while (link.find()) {
            String href = link.group(1);
            assertTrue(client.shouldOverrideUrlLoading(webView, href));
            Intent started = shadowOf(menu).getNextStartedActivity();
            // The expected class is the application id, then ".activity.", then the href's last
            // path segment, so an href ending in "/sevgi" must start the activity class sevgi.
            assertEquals(href, BuildConfig.APPLICATION_ID + ".activity." + href.substring(href.lastIndexOf('/') + 1),
                    started.getComponent().getClassName());
            // Declared in the manifest, or a device could not start it.
            menu.getPackageManager().getActivityInfo(started.getComponent(), 0);
            links++;
        }
        // Twenty links, the same number of names that SectionTest opens.
        assertEquals(20, links);

        // This page URL is still claimed by the client, but unlike the hrefs above it must start
        // nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "file:///android_asset/www/maqol.html"));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void privacyButtonOpensThePolicyPage() {
        menu.findViewById(R.id.politica).performClick();

        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://apps-privacy.example/home", intent.getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        pressBack();
        // The latest dialog shown since setup must carry the menu's message string.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(menu.getString(R.string.message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the click posted, so the dismissal and any finish
        // are done before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        pressBack();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    /**
     * The platform calls onBackPressed on the key-up only after it has tracked the matching
     * key-down, so both events are sent.
     */
    private void pressBack() {
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private String asset(String name) throws Exception {
        try (InputStream in = menu.getAssets().open(name)) {
            // The "\\A" delimiter makes the whole stream one token; an empty asset would make next
            // throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
