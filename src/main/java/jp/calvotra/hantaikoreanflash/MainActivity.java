/*
 * Shows the twelve phrasebook categories in a list and starts the flashcard board for the one
 * tapped. The ad banner and the addsubcat layout are hidden when MainPage has stored "yes" under
 * nameKey in MyPrefs. They are shown for any other value, including the empty default. A tap
 * passes the 1-based category number as the string extra "id", which board uses as the category in
 * its query. The tap also finishes this screen, and board returns by starting a fresh one.
 */
package jp.calvotra.hantaikoreanflash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
    private ListView catlist;
    DBAdapter.DatabaseHelper dbHelper = new DBAdapter.DatabaseHelper(this);
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Name = "nameKey";
    SharedPreferences sharedpreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        catlist = (ListView)findViewById(R.id.listcat);
        TextView title=(TextView)findViewById(R.id.title);
        final AdView adView = (AdView) findViewById(R.id.adView);
        final LinearLayout addsubcat=(LinearLayout)findViewById(R.id.addsubcat);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // Mode 0 is MODE_PRIVATE, and MainPage.setData writes this same file and key.
        sharedpreferences = getSharedPreferences(MyPREFERENCES,0);
        String state = sharedpreferences.getString(Name, "");
        if (state.equalsIgnoreCase("yes")) {
            adView.setVisibility(View.GONE);
            addsubcat.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            addsubcat.setVisibility(View.VISIBLE);
        }
        // Position in this array becomes the category number, so inserting an entry renumbers
        // every later category.
        String[] values = {"基本會話１","基本會話２","朋友篇","電話篇","交通篇","買東西篇","飯店/酒店篇","餐店篇","生病/傷害篇","問題/困難篇","機場篇","觀光篇"};

        ArrayAdapter<String> catadapter=new ArrayAdapter<String>(MainActivity.this,R.layout.list_item, R.id.text1, values);
        catlist.setAdapter(catadapter);
        catlist.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Categories are numbered from 1, so the first item (position 0) sends "1".
                int pos=position+1;
                Log.i("fg", String.valueOf(position));
                Intent i1 = new Intent(getApplicationContext(), board.class);
                i1.putExtra("id", String.valueOf(pos));
                finish();startActivity(i1);
            }
        });
    }
}
