/*
 * Runs at startup and decides when to start AtividadeMenu: with no network it goes there at once,
 * and otherwise it starts a 14-second timer while loading an ad. The timer ending, a load failure,
 * the ad not being shown or the ad closing each lead to StartMain, while a click on the ad defers
 * this until the screen resumes. Check carries that click across callbacks, and the isFinishing
 * guard in StartMain lets only the first caller go on.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class Splash extends Activity {

    /**
     * 0 until the user clicks the shown ad, then 1; it makes adHidden skip StartMain and onResume
     * call it instead.
     */
    private int Check = 0;
    /**
     * Set by Counter and cancelled by StopCounter; stays null when no network was found.
     */
    CountDownTimer waitTimer;

    ProgressBar Loading;
    ImageView Background;

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("SplashActivity","onCreate");
        setContentView(R.layout.activity_splash);

        StartAppAd.disableSplash();

        if( isNetworkAvailable() )
        {
            // The timer starts before the ad request, so a slow or silent ad network still hands
            // over after 14 s.
            Counter();

            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {

                    // Cancels the timer once an ad arrives, so onFinish cannot end the screen
                    // while the ad is up.
                    StopCounter();

                    startAppAd.showAd(new AdDisplayListener() {

                        @Override
                        public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                            // Go on to the menu unless the ad was clicked
                            Log.d("SplashActivity","START adHidden");

                            if(Check == 0)
                            {
                                StartMain();
                            }
                        }

                        @Override
                        public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                            Log.d("SplashActivity","START adDisplayed");
                        }

                        @Override
                        public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                            // Records the click instead of moving on: the click leaves this
                            // screen, and onResume starts the menu when the user comes back.
                            Check = 1;
                            Log.d("SplashActivity","START adClicked");
                        }

                        @Override
                        public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                            // The timer is already cancelled on this path, so this call is the
                            // only way on to the menu.
                            StartMain();
                            Log.d("SplashActivity","START adNotDisplayed");
                        }
                    });
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    Log.d("SplashActivity","START onFailedToReceiveAd");
                    // The timer is still running here; StartMain cancels it through StopCounter.
                    StartMain();
                }
            });

            Log.d("SplashActivity","isNetworkAvailable True");
        }
        else
        {
            Log.d("SplashActivity","isNetworkAvailable False");
            // No timer or ad on this path; the menu starts from inside onCreate and finish is
            // requested, while the lookups below still run.
            StartMain();
        }

        // HideItens runs only from the timer's onFinish, delivered on the main thread after
        // onCreate returns, so both views are set by then.
        Loading = findViewById(R.id.loading);
        Background = findViewById(R.id.background);
    }

    public boolean isNetworkAvailable()
    {
        ConnectivityManager ConnectionManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = ConnectionManager.getActiveNetworkInfo();

        // getActiveNetworkInfo gives null when there is no default network, which yields false; a
        // present but unconnected network also gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public boolean hasWindowFocus()
    {
        // Asks the decor view for focus and returns false if the window or its decor view is
        // missing; here it only feeds the log line in onPause.
        Window w = this.getWindow();
        if(w != null) {
            View v = w.getDecorView();
            if(v != null) {
                return v.hasWindowFocus();
            }
        }
        return false;
    }

    @Override
    protected void onResume() {

        // After an ad click the user returns here and the flag sends them on; on the first resume
        // Check is still 0, so nothing happens.
        if(Check == 1)
        {
            StartMain();
        }

        super.onResume();
        Log.d("SplashActivity","onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("SplashActivity","onPause");
        if(hasWindowFocus())
        {
            Log.d("SplashActivity","hasWindowFocus True");
        }
        else
        {
            Log.d("SplashActivity","hasWindowFocus False");
        }
    }

    public void Counter(){

        Log.d("SplashActivity","Counter()");

        // 14000 ms in total with 100 ms ticks; onTick is empty, so only onFinish matters, firing
        // once after 14 s unless cancelled.
        waitTimer = new CountDownTimer(14000, 100) {

            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                Log.d("SplashActivity","Counter onFinish");
                HideItens();
                StartMain();
            }
        }.start();
    }

    public void StopCounter(){
        Log.d("SplashActivity","StopCounter()");
        // The timer is only started when a network is available
        if (waitTimer != null) {
            waitTimer.cancel();
        }
    }

    public void StartMain()
    {
        Log.d("SplashActivity","StartMain()");
        // The timer and a late ad answer may both get here; only the first opens the menu.
        if (isFinishing()) {
            return;
        }
        Intent StartMain = new Intent(this, AtividadeMenu.class);
        // NEW_TASK with CLEAR_TASK removes this splash and anything else in its task, so Back from
        // the menu does not return here.
        StartMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(StartMain);
        // Cancels the timer so its onFinish cannot later call HideItens on this finishing
        // activity.
        StopCounter();
        finish();
    }

    /**
     * Hides the progress bar and the background image; called only from the timer's onFinish, just
     * before StartMain.
     */
    public void HideItens()
    {
        Log.d("SplashActivity","HideItens()");
        Loading.setVisibility(View.GONE);
        Background.setVisibility(View.GONE);
    }
}
