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

/**
 * Lists the messages from the asset tabriklayman.json under the title R.string.tabriklayman. The
 * other category screens differ only in that asset and title.
 */
public class tabriklayman extends AppCompatActivity {
    private RecyclerView mainRecyclerView;

    private ArrayList<Object> objects = new ArrayList<>();
    private ArrayList<Integer> adIndex = new ArrayList<Integer>();

    private ProgressDialog dialog;

    private DataListModel dataListModel;


    private MessageListAdapter adapter;

    Toolbar toolbar;
     private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppAd.disableSplash();
        startAppAd.loadAd();

        //hide title bar and time bar code
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setTitle(R.string.tabriklayman);

        // requestWindowFeature above must run before this call, since a window feature cannot be
        // requested once content has been added.
        setContentView(R.layout.categoria1);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the bar backed by the toolbar set on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Order matters: the data and the RecyclerView must exist before the adapter is attached,
        // and the adapter must exist before showMessages notifies it.
        initializeData();
        getAllWidgetReference();
        initializeAdMob();
        setLinearLayoutManager();
        showMessages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // ( 'android.R.id.home' ) use for back button in action bar.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //getting all data from the json asset and deserialize to an Object of DataListModel.
    private void initializeData() {
        Gson gson = new Gson();
        dataListModel = gson.fromJson(loadJSONFromAsset(), DataListModel.class);
    }

    //connect with layout.
    private void getAllWidgetReference() {
        mainRecyclerView = findViewById(R.id.mainRecyclerView);
    }

    // initialize a LinearLayoutManager instance and the adapter.
    private void setLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mainRecyclerView.setLayoutManager(linearLayoutManager);

        // objects is still empty here; showMessages fills it and then calls notifyDataSetChanged.
        adapter = new MessageListAdapter(this, objects);
        mainRecyclerView.setAdapter(adapter);

        SpacesItemDecoration decoration = new SpacesItemDecoration(15);
        mainRecyclerView.addItemDecoration(decoration);
    }

    //load json data from file.
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("tabriklayman.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    //simply show data in adapter.
    private void showMessages() {
        // Entries whose message is exactly "ad" are left out, and their positions in the full list
        // are saved instead. For [a, "ad", b, "ad"], objects becomes [a, b] and adIndex becomes
        // [1, 3].
        for (int i = 0; i < dataListModel.getAllMessages().size(); i++) {
            if (!dataListModel.getAllMessages().get(i).getMessage().equals("ad")) {
                objects.add(dataListModel.getAllMessages().get(i));
            } else {
                adIndex.add(i);
            }
        }
        adapter.notifyDataSetChanged();

        addAdmobAds();

    }

    //load an ad for the first ad slot.
    private void addAdmobAds() {
        // Only the first saved position is used; with no "ad" entries nothing is loaded.
        if (adIndex.size() > 0) {
            loadNativeAd(adIndex.get(0));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initializeAdMob() {

    }

    private void loadNativeAd(final int index) {

    }
}
