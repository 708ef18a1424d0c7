/*
 * Shows the messages of one category as a vertical RecyclerView list under a toolbar with an up
 * arrow. The messages are parsed with Gson from the bundled asset dostlik.json. onCreate starts a
 * StartApp ad load, makes the window full-screen, then parses the data, wires the list and fills
 * it, in that order. Entries whose text is exactly "ad" are left out of the list, and their
 * positions are recorded in adIndex.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import sms.sherlar.statuslar.uzbek.quotes.proverbs.R;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.adapter.MessageListAdapter;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.adapter.SpacesItemDecoration;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.models.DataListModel;

public class dostlik extends AppCompatActivity {

    Toolbar toolbar;

    private ProgressDialog dialog;

    private MessageListAdapter adapter;

    private DataListModel dataListModel;

    private RecyclerView mainRecyclerView;

    private ArrayList<Object> objects = new ArrayList<>();

    // Positions of "ad" placeholder entries in the message list
    private ArrayList<Integer> adIndex = new ArrayList<>();
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        startAppAd.loadAd();
        // Window features must be requested before setContentView, so removing the title bar and
        // setting the full-screen flag both come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTitle(R.string.dostlik);
        setContentView(R.layout.categoria1);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The data is parsed first, and the RecyclerView is found before its layout manager and
        // adapter are set. showMessages runs last because it notifies the adapter that
        // setLinearLayoutManager creates.
        initializeData();
        getAllWidgetReference();
        initializeAdMob();
        setLinearLayoutManager();
        showMessages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow enabled above is handled here: it finishes the activity and returns
        // true to consume the event. Other items get the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    private void initializeData() {
        this.dataListModel = new Gson().fromJson(loadJSONFromAsset(), DataListModel.class);
    }

    private void getAllWidgetReference() {
        this.mainRecyclerView = findViewById(R.id.mainRecyclerView);
    }

    private void initializeAdMob() {
    }

    private void setLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.mainRecyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new MessageListAdapter(this, this.objects);
        this.mainRecyclerView.setAdapter(this.adapter);

        this.mainRecyclerView.addItemDecoration(new SpacesItemDecoration(15));
    }

    /**
     * Reads the whole asset into one byte array sized by available(), decodes it as UTF-8 and
     * returns the text. On IOException it prints the stack trace and returns null.
     */
    public String loadJSONFromAsset() {
        try {
            InputStream is = getAssets().open("dostlik.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showMessages() {
        // An entry whose text equals "ad" exactly, case included, is skipped, and its index in the
        // full message list is recorded. Every other entry goes to objects in file order. For
        // messages [A, "ad", B], objects becomes [A, B] and adIndex becomes [1], so a recorded
        // index counts positions in the parsed list, not in objects.
        for (int i = 0; i < this.dataListModel.getAllMessages().size(); i++) {
            if (this.dataListModel.getAllMessages().get(i).getMessage().equals("ad")) {
                this.adIndex.add(i);
            } else {
                this.objects.add(this.dataListModel.getAllMessages().get(i));
            }
        }
        this.adapter.notifyDataSetChanged();
        addAdmobAds();
    }

    private void addAdmobAds() {
        // Only the first recorded index is passed on, and only if at least one placeholder was
        // found.
        if (this.adIndex.size() > 0) {
            loadNativeAd(this.adIndex.get(0));
        }
    }

    private void loadNativeAd(final int index) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
