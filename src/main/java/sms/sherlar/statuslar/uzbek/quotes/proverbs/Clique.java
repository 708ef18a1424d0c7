/*
 * An activity that only inflates the activity_clique layout; it holds no state and handles no
 * input.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Clique extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clique);
    }
}
