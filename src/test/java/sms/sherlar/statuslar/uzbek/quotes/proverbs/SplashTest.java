/*
 * Checks that the splash activity opens the menu exactly once when a network is reported and the
 * ad request fails, and at once when no network is reported. Each outcome is read from the log
 * lines the splash writes under its tag and from the intents the shadow recorded.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void onlineAsksForAnAdGetsNoneAndOpensTheMenuOnce() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        // The ad request is expected to fail here and the failure to be logged before the menu
        // opens.
        assertTrue(logged("START onFailedToReceiveAd"));
        assertOpenedMenu(splash);
        // The 14 s fallback timer was cancelled: it opens no second menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nor does an ad answer that comes after the timer has opened the menu.
        splash.StartMain();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineOpensTheMenuAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash see no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        assertTrue(logged("isNetworkAvailable False"));
        // Offline, no ad is requested, so no failure can be logged.
        assertFalse(logged("START onFailedToReceiveAd"));
        assertOpenedMenu(splash);
    }

    private static void assertOpenedMenu(Splash splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AtividadeMenu.class.getName(), next.getComponent().getClassName());
        // Equality means that exactly these two flags are set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(splash.isFinishing());
    }

    private static boolean logged(String message) {
        // Only exact, whole messages under the "SplashActivity" tag count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SplashActivity")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
