/*
 * Opens each section activity and checks it against its own asset: the toolbar title, the listed
 * messages in order with "ad" entries left out, and that the up button finishes it. Two more tests
 * use the first row of the maqol section to check its two share buttons through the intents they
 * start. Every activity is built through setup and then the main looper is idled, so the list is
 * filled and laid out before any view is read.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import sms.sherlar.statuslar.uzbek.quotes.proverbs.R;

@RunWith(RobolectricTestRunner.class)
public class SectionTest {

    /**
     * Each name is used three ways: as the simple name of an activity class in this package, as
     * the name of its title string resource, and with ".json" added as the name of its asset.
     */
    private static final String[] SECTIONS = {"dostlik", "hikmatli_soz", "kino", "latifa", "maktab",
            "maqol", "mart_tabriklari", "prikol", "qaygu", "ramazon_tabriklari", "reklam_statuslar",
            "reklama", "sevgi", "sevgi_isxor", "soginch", "sogindim", "tabriklayman", "tilak",
            "turli_xil_tabriklar", "yangi_yil_tabriklari"};

    @Test
    public void eachSectionListsItsAssetUnderItsTitleAndUpFinishesIt() throws Exception {
        for (String name : SECTIONS) {
            Activity section = open(Class.forName(getClass().getPackage().getName() + "." + name));
            Toolbar toolbar = section.findViewById(R.id.toolbar);
            // getIdentifier gives 0 for an unknown name, and getString then throws, so a missing
            // title string fails the test.
            int title = section.getResources().getIdentifier(name, "string", section.getPackageName());
            assertEquals(section.getString(title), toolbar.getTitle().toString());

            List<String> expected = new ArrayList<>();
            // The expected list is built straight from the JSON with Gson's tree parser, not with
            // the app's model, so the model's reading is checked too; entries "a", "ad", "b"
            // expect "a", "b".
            try (InputStreamReader json = new InputStreamReader(section.getAssets().open(name + ".json"), "UTF-8")) {
                for (JsonElement entry : JsonParser.parseReader(json).getAsJsonObject().getAsJsonArray("allMessages")) {
                    String message = entry.getAsJsonObject().get("message").getAsString();
                    if (!message.equals("ad")) {
                        expected.add(message);
                    }
                }
            }
            RecyclerView list = section.findViewById(R.id.mainRecyclerView);
            List<String> shown = new ArrayList<>();
            // Only laid-out rows are children, so the equality holds only when every entry is laid
            // out on the test screen.
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tvMessage)).getText().toString());
            }
            assertEquals(name, expected, shown);

            // The up arrow is the toolbar's ImageButton child; its click reaches
            // onOptionsItemSelected as android.R.id.home, which calls finish.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(name, section.isFinishing());
        }
    }

    @Test
    public void whatsAppButtonSharesTheMessageToWhatsAppOrTellsItIsMissing() throws Exception {
        // With activity checking on, an intent that nothing resolves cannot be started, so the
        // first click finds no target app and must show the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity section = open(maqol.class);
        View row = firstRow(section);

        row.findViewById(R.id.ivWatsAppShare).performClick();
        assertNull(shadowOf(section).getNextStartedActivity());
        assertEquals("WatsApp have not been installed.", ShadowToast.getTextOfLatestToast());

        // Registering an activity for that package with a text/plain ACTION_SEND filter makes the
        // share intent resolve.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        ShadowPackageManager packages = shadowOf(section.getPackageManager());
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(whatsApp, filter);

        row.findViewById(R.id.ivWatsAppShare).performClick();
        Intent sent = shadowOf(section).getNextStartedActivity();
        assertShares(row, sent);
        // The intent must be addressed to that package.
        assertEquals("com.whatsapp", sent.getPackage());
    }

    @Test
    public void shareButtonSharesTheMessageToAnyApp() {
        Activity section = open(maqol.class);
        View row = firstRow(section);

        row.findViewById(R.id.ivSocialShare).performClick();
        Intent sent = shadowOf(section).getNextStartedActivity();
        assertShares(row, sent);
        // With no package set, the system may offer any app that takes the text.
        assertNull(sent.getPackage());
    }

    private static Activity open(Class<?> type) {
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View firstRow(Activity section) {
        // The first laid-out child, which holds the first message shown.
        return ((RecyclerView) section.findViewById(R.id.mainRecyclerView)).getChildAt(0);
    }

    /**
     * The shared intent must be a plain-text send whose text equals the row's message.
     */
    private static void assertShares(View row, Intent sent) {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(((TextView) row.findViewById(R.id.tvMessage)).getText().toString(),
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
