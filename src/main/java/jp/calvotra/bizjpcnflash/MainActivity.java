/*
 * Lists the fixed categories and opens the board for the one tapped. The banner ad loads on
 * create. It is hidden with its bar when the shared nameKey preference equals yes in any case, a
 * flag MainPage writes from the purchase state. A tap sends the category number to board and
 * finishes this activity.
 */
package jp.calvotra.bizjpcnflash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
	private ListView catlist;
	DBAdapter.DatabaseHelper dbHelper = new DBAdapter.DatabaseHelper(this);
	SharedPreferences sharedpreferences;
	/**
	 * Same preferences file and key as MainPage and board, which is how the purchase flag is
	 * shared.
	 */
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String Name = "nameKey";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		catlist = (ListView) findViewById(R.id.listcat);
		TextView tv = (TextView) findViewById(R.id.title);
		AdView adviewTop = (AdView) findViewById(R.id.adView);
		LinearLayout adBar = (LinearLayout) findViewById(R.id.addsubcat);
		
		AdRequest toprequest = new AdRequest.Builder().build();
		adviewTop.loadAd(toprequest);
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

		// Array order sets the category numbers: the first label is category 1 and the ninth is 9.
		String[] values = { "飯店服務日語", "餐廳服務日語", "商店服務日語", "接聽電話日語"
				,"商務日語", "工作面試", "運將常用日語","警察人員常用日語", "櫃台總機常用日語"};
		
		ArrayAdapter<String> catadapter = new ArrayAdapter<String>(this, R.layout.list_item, R.id.text1, values);

		catlist.setAdapter(catadapter);
		if(sharedpreferences.getString(Name,"").equalsIgnoreCase("yes")){
			adviewTop.setVisibility(View.GONE);
			adBar.setVisibility(View.GONE);
		}else{
			adviewTop.setVisibility(View.VISIBLE);
			adBar.setVisibility(View.VISIBLE);
		}


		catlist.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Categories in the database are numbered from 1
				int positionId = position + 1;
				Log.i("fg",String.valueOf(position));
				Intent i1 = new Intent(getApplicationContext(), board.class);
				// Sent as a string because board binds it as the category query argument; tapping
				// the third row, position 2, sends "3".
				i1.putExtra("id",String.valueOf(positionId));
				finish();
				startActivity(i1);

			}
		});
	}
}
