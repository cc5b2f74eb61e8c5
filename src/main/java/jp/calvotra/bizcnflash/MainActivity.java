/*
 * Lists nine fixed category names and opens board for the tapped one. On create it loads a banner
 * ad and hides both the ad and the addsubcat layout when the nameKey preference, which MainPage
 * writes after checking the purchase, equals yes in any letter case. Tapping an item finishes this
 * activity before starting board.
 */
package jp.calvotra.bizcnflash;

import android.app.Activity;
import android.content.Context;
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
	DBAdapter.DatabaseHelper dbHelper = new DBAdapter.DatabaseHelper(this);
	private ListView catlist;
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String Name = "nameKey";
	SharedPreferences sharedpreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		catlist = (ListView) findViewById(R.id.listcat);

		TextView headername = (TextView) findViewById(R.id.title);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		LinearLayout addsubcat = (LinearLayout) findViewById(R.id.addsubcat);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);

		// A missing key reads as the empty string, which falls to the visible branch.
		if (sharedpreferences.getString(Name, "").equalsIgnoreCase("yes")) {
			adView.setVisibility(View.GONE);
			addsubcat.setVisibility(View.GONE);
		} else {
			adView.setVisibility(View.VISIBLE);
			addsubcat.setVisibility(View.VISIBLE);
		}
		String[] catname = { "ホテル勤務中国語", "レストラン勤務中国語", "商店勤務中国語",
				"ビジネス電話中国語", "ビジネス中国語一般", "面接の中国語", "運転手の中国語", "警察の中国語",
				"受付の中国語" };
		ArrayAdapter<String> catadapter = new ArrayAdapter<String>(this,
				R.layout.list_item, R.id.text1, catname);

		catlist.setAdapter(catadapter);
		catlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Categories are numbered from 1: position 0 sends id "1" and the ninth item,
				// position 8, sends "9"; board passes this id to getvalues as the category.
				int pos = position + 1;
				Log.i("fg", String.valueOf(position));
				Intent i1 = new Intent(getApplicationContext(), board.class);

				i1.putExtra("id", String.valueOf(pos));
				finish();
				startActivity(i1);

			}
		});

	}
}
