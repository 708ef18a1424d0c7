/*
 * Runs the app's start-up path in one test method and prints what each step shows, failing only
 * when something it reads is absent. Each open call builds an activity from a started intent. The
 * chain of screens is walked by taking, from the last screen opened, the intent it started next.
 * The section list is printed by binding every adapter position, not by reading the views on
 * screen.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start, not a test: does the host's part of a tap on the app's icon under Robolectric.
 * It launches the manifest's launcher activity, follows each screen it opens and prints it; with
 * -Dlink=NAME it then taps that link of the menu page and prints the section it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first matching launcher activity is used; get(0) throws when the manifest declares
        // none.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(context, launcher.activityInfo.name);

        Activity activity = null;
        // Each screen opened may start another; the loop ends when the latest screen started
        // nothing, which leaves activity holding the last screen opened.
        for (Intent next = main; next != null; next = shadowOf(activity).getNextStartedActivity()) {
            activity = open(next);
        }
        WebView webView = activity.findViewById(R.id.webview);
        // Only a screen holding the web view has links to tap; any other last screen ends the run
        // here.
        if (webView == null) {
            return;
        }
        String page = shadowOf(webView).getLastLoadedUrl();
        System.out.println("  page: " + page);

        // Without the property, the run stops after printing the page.
        String link = System.getProperty("link");
        if (link == null || link.isEmpty()) {
            return;
        }
        String href = findHref(page, link);
        System.out.println("tap: " + href);
        // The return value is ignored; what counts is whether the client started an activity.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, href);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        if (opened == null) {
            System.out.println("nothing opened");
            return;
        }
        Activity section = open(opened);
        RecyclerView list = section.findViewById(R.id.mainRecyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Every adapter position is bound into a fresh holder, so rows beyond the visible screen
        // are printed too.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            System.out.println("  - " + ((TextView) holder.itemView.findViewById(R.id.tvMessage)).getText());
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the intent lets the new activity see its extras and flags; idling then
        // runs the work it posted during setup.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + type.getSimpleName() + " \"" + activity.getTitle() + "\""
                + (activity.isFinishing() ? " (finished)" : ""));
        return activity;
    }

    /** The href of the page's link whose URL ends in the given name. */
    private static String findHref(String page, String link) throws Exception {
        String asset = page.replace("file:///android_asset/", "");
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            Matcher m = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
            while (m.find()) {
                // Matching on "/" plus the name keeps similar names apart: for link "sevgi",
                // ".../sevgi" matches but ".../sevgi_isxor" does not.
                if (m.group(1).endsWith("/" + link)) {
                    return m.group(1);
                }
            }
        }
        // When no href matches, a URL under www/ is built from the name, so the tap is still
        // tried.
        return "file:///android_asset/www/" + link;
    }
}
