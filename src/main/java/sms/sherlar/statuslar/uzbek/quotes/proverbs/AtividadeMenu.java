/*
 * Serves as the main menu: a full-screen screen whose body is a WebView showing a bundled HTML
 * page, where each link the page follows is caught and turned into the start of a native activity
 * for one category. onCreate sets up the ad object, the rating prompt, the window, the toolbar and
 * the WebView in that order, and each private iniciar method wraps one startActivity call. Presses
 * on the WebView queue delayed messages that come back to handleMessage through a Handler owned by
 * the activity. The back key first steps back through WebView history; otherwise it falls to the
 * default handling, which reaches onBackPressed and its confirmation dialog.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.startapp.sdk.adsbase.StartAppAd;

import org.codechimp.apprater.AppRater;

import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.dostlik;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.hikmatli_soz;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.kino;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.latifa;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.maktab;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.maqol;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.mart_tabriklari;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.prikol;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.qaygu;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.ramazon_tabriklari;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.reklam_statuslar;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.reklama;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.sevgi;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.sevgi_isxor;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.soginch;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.sogindim;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.tabriklayman;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.tilak;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.turli_xil_tabriklar;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.activity.yangi_yil_tabriklari;

/**
 * Implements View.OnTouchListener for the WebView and Handler.Callback for its own handler, so
 * both the touch handling and the delayed messages it posts land in this same instance.
 */
public class AtividadeMenu extends AppCompatActivity implements View.OnTouchListener, Handler.Callback {
    /**
     * The field shares its name with the Toolbar type; where the bare name Toolbar appears as an
     * expression in this class, Java resolves it to this field, not to the class.
     */
    Toolbar Toolbar;

    /**
     * Message codes for handler; handleMessage returns true for these two values and false for any
     * other.
     */
    private static final int CLICK_ON_WEBVIEW = 1;
    private static final int CLICK_ON_URL = 2;
    /**
     * Built with this activity as its Callback, so every message it delivers goes to
     * handleMessage; created in a field initializer, it binds to the looper of the thread
     * constructing the activity, the main thread.
     */
    private final Handler handler = new Handler(this);
    private WebView webView;
    private WebViewClient client;
    private boolean isOnMainPage = true;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off the ad library's own splash screen, then starts loading an ad into startAppAd
        // in the background.
        StartAppAd.disableSplash();
        startAppAd.loadAd();

        // Lets AppRater count this launch; the library decides from its stored counts whether to
        // show a rating prompt.
        AppRater.app_launched(this);

        // Both window changes must come before setContentView, because requesting a window feature
        // after content has been set throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Cria a página menu
        setContentView(R.layout.activity_atividade_menu);

        Toolbar = findViewById(R.id.toolbar);
        Toolbar.setTitle("");
        setSupportActionBar(Toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        webView = findViewById(R.id.webview);
        // JavaScript is enabled so the bundled page's scripts run, and the activity registers
        // itself to see every press on the WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnTouchListener(this);

        // Intercepts every navigation the page starts: each known asset path without an extension
        // maps to one iniciar method, and any other URL is only logged.
        client = new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d("Main", "URL : " + url);

                switch (url)
                {
                    case "file:///android_asset/www/dostlik":
                        iniciardostlik();
                        break;

                    case "file:///android_asset/www/latifa":
                        iniciarlatifa();
                        break;

                    case "file:///android_asset/www/maktab":
                        iniciarmaktab();
                        break;

                    case "file:///android_asset/www/prikol":
                        iniciarprikol();
                        break;

                    case "file:///android_asset/www/soginch":
                        iniciarsoginch();
                        break;

                    case "file:///android_asset/www/kino":
                        iniciarkino();
                        break;

                    case "file:///android_asset/www/mart_tabriklari":
                        iniciarmart_tabriklari();
                        break;

                    case "file:///android_asset/www/tabriklayman":
                        iniciartabriklayman();
                        break;

                    case "file:///android_asset/www/sogindim":
                        iniciarsogindim();
                        break;

                    case "file:///android_asset/www/sevgi_isxor":
                        iniciarsevgi_isxor();
                        break;

                    case "file:///android_asset/www/maqol":
                        iniciarmaqol();
                        break;

                    case "file:///android_asset/www/qaygu":
                        iniciarqaygu();
                        break;

                    case "file:///android_asset/www/sevgi":
                        iniciarsevgi();
                        break;

                    case "file:///android_asset/www/tilak":
                        iniciartilak();
                        break;

                    case "file:///android_asset/www/turli_xil_tabriklar":
                        iniciarturli_xil_tabriklar();
                        break;

                    case "file:///android_asset/www/ramazon_tabriklari":
                        iniciarramazon_tabriklari();
                        break;

                    case "file:///android_asset/www/yangi_yil_tabriklari":
                        iniciaryangi_yil_tabriklari();
                        break;

                    case "file:///android_asset/www/reklama":
                        iniciarreklama();
                        break;

                    case "file:///android_asset/www/reklam_statuslar":
                        iniciarreklam_statuslar();
                        break;

                    case "file:///android_asset/www/hikmatli_soz":
                        iniciarhikmatli_soz();
                        break;

                    // Unknown URLs, external web links included, start nothing and are not loaded
                    // either.
                    default:
                        break;
                }

                // Returning true for every URL tells the WebView not to load it itself, so a link
                // never replaces the menu page; only the matched routes above have an effect.
                return true;
            }
        };

        webView.setWebViewClient(client);

        webView.setVerticalScrollBarEnabled(false);

        // Loads the menu page from the app's assets/www folder; the route URLs matched above sit
        // beside it in that same folder.
        webView.loadUrl("file:///android_asset/www/index.html");

        // The view with id politica opens a fixed web address in whichever app handles
        // ACTION_VIEW, leaving this menu in the back stack.
        findViewById(R.id.politica).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navegador = new Intent(Intent.ACTION_VIEW);
                navegador.setData(Uri.parse("https://apps-privacy.example/home"));
                startActivity(navegador);
            }

        });

    }

    /**
     * Each iniciar method builds an explicit Intent for one category activity and starts it on top
     * of this menu; the local variable reuses the class name, but in the .class literal Java still
     * reads that name as the type.
     */
    private void iniciarmart_tabriklari(){
        Intent mart_tabriklari = new Intent(this, mart_tabriklari.class);
        startActivity(mart_tabriklari);
    }
    private void iniciardostlik(){
        Intent dostlik = new Intent(this, dostlik.class);
        startActivity(dostlik);
    }
    private void iniciarreklam_statuslar(){
        Intent reklam_statuslar = new Intent(this, reklam_statuslar.class);
        startActivity(reklam_statuslar);
    }
    private void iniciarhikmatli_soz(){
        Intent hikmatli_soz = new Intent(this, hikmatli_soz.class);
        startActivity(hikmatli_soz);
    }
    private void iniciarkino(){
        Intent kino = new Intent(this, kino.class);
        startActivity(kino);
    }

    private void iniciarlatifa(){
        Intent latifa = new Intent(this, latifa.class);
        startActivity(latifa);
    }

    private void iniciarmaktab(){
        Intent maktab = new Intent(this, maktab.class);
        startActivity(maktab);
    }
    private void iniciarmaqol(){
        Intent maqol = new Intent(this, maqol.class);
        startActivity(maqol);
    }
    private void iniciarprikol(){
        Intent prikol = new Intent(this, prikol.class);
        startActivity(prikol);
    }
    private void iniciarqaygu(){
        Intent qaygu = new Intent(this, qaygu.class);
        startActivity(qaygu);
    }
    private void iniciarramazon_tabriklari(){
        Intent ramazon_tabriklari = new Intent(this, ramazon_tabriklari.class);
        startActivity(ramazon_tabriklari);
    }
    /**
     * Opened for the reklama route; like every iniciar method, its only caller in this file is the
     * matching case in the WebViewClient.
     */
    private void iniciarreklama(){
        Intent reklama = new Intent(this, reklama.class);
        startActivity(reklama);
    }
    private void iniciarsevgi(){
        Intent sevgi = new Intent(this, sevgi.class);
        startActivity(sevgi);
    }
    private void iniciarsevgi_isxor(){
        Intent sevgi_isxor = new Intent(this, sevgi_isxor.class);
        startActivity(sevgi_isxor);
    }
    private void iniciarsoginch(){
        Intent soginch = new Intent(this, soginch.class);
        startActivity(soginch);
    }
    private void iniciarsogindim(){
        Intent sogindim = new Intent(this, sogindim.class);
        startActivity(sogindim);
    }
    private void iniciartilak(){
        Intent tilak = new Intent(this, tilak.class);
        startActivity(tilak);
    }
    private void iniciarturli_xil_tabriklar(){
        Intent turli_xil_tabriklar = new Intent(this, turli_xil_tabriklar.class);
        startActivity(turli_xil_tabriklar);
    }
    private void iniciaryangi_yil_tabriklari(){
        Intent yangi_yil_tabriklari = new Intent(this, yangi_yil_tabriklari.class);
        startActivity(yangi_yil_tabriklari);
    }
    private void iniciartabriklayman(){
        Intent tabriklayman = new Intent(this, tabriklayman.class);
        startActivity(tabriklayman);
    }

    /**
     * This override and onResume below only call the superclass and add no behaviour of their own.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Consuming the event here keeps it from reaching onBackPressed, so the exit dialog
            // appears only once the WebView has no earlier page to return to.
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (v.getId() == R.id.webview)
        {
            if ( event.getAction() == MotionEvent.ACTION_DOWN )
            {
                // Fires 500 ms after the press unless a CLICK_ON_URL message removes it first.
                handler.sendEmptyMessageDelayed( CLICK_ON_WEBVIEW, 500 );
            }
        }

        // Returning false leaves the event unconsumed so the WebView still scrolls and handles
        // links; each new press queues another message, so several quick taps leave several
        // pending.
        return false;
    }

    /**
     * Handles the messages queued from onTouch; returns true only for CLICK_ON_WEBVIEW and CLICK_ON_URL.
     */
    @Override
    public boolean handleMessage( Message msg )
    {
        if ( msg.what == CLICK_ON_URL ) {
            Log.d( "Main", "CLICK ON URL" + msg.toString());
            isOnMainPage = false;
            // removeMessages drops every CLICK_ON_WEBVIEW still queued in this handler, so a press
            // followed within 500 ms by this message logs only the URL click.
            handler.removeMessages( CLICK_ON_WEBVIEW );
            return true;
        }
        // Only logs the press; the message carries no data and changes no state.
        if ( msg.what == CLICK_ON_WEBVIEW ) {
            Log.d( "Main", "CLICK ON WEB VIEW" );
            return true;

        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish with a confirmation: the yes button finishes this activity,
        // and the no button, having a null listener, only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finish();
                    }
                })

                .setNegativeButton(R.string.no, null)
                .show();
    }
}
