/*
 * Flashcard screen for one category. It loads the category's texts through
 * DatabaseHelper.getvalues as a flat array, three entries per card, shown in t1, t2 and t3, with i
 * marking the current card. The mode in menu decides the hidden side: 1 hides t3 and 2 hides t1
 * and t2, and the options menu switches modes. next stays disabled until a touch reveals the
 * hidden side. It then moves to the following card, wrapping to the first, and hides that side
 * again.
 */
package jp.calvotra.bizjpcnflash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class board extends Activity {
	DBAdapter.DatabaseHelper dbHelper = new DBAdapter.DatabaseHelper(this);
	/**
	 * i is always a multiple of three, since it starts at 0, grows by 3 and resets to 0.
	 */
	public int menu = 1, i;
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String Name = "nameKey";
	public Intent get;
	public TextView t1, t2, t3, next;
	public LinearLayout li;
	public ImageView back;
	public String[] arr;
	String purchaseValue;
	public int size;
	int clickCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board);
		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.t2);
		t3 = (TextView) findViewById(R.id.t3);
		next = (TextView) findViewById(R.id.next);
		li = (LinearLayout) findViewById(R.id.main);
		back = (ImageView) findViewById(R.id.back);
		get = getIntent();
		next.setClickable(false);
		next.setEnabled(false);
		AdView adviewTop = (AdView) findViewById(R.id.adView);
		AdRequest toprequest = new AdRequest.Builder().build();
		adviewTop.loadAd(toprequest);
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		// Read once here, so a purchase made later takes effect the next time this screen is
		// created.
		purchaseValue = sharedpreferences.getString(Name, "");
		if (purchaseValue.equalsIgnoreCase("YES")) {
			adviewTop.setVisibility(View.GONE);
		} else {
			adviewTop.setVisibility(View.VISIBLE);
		}

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),MainActivity.class);
				finish();
				startActivity(i);
			}

		});

		// Touching the card reveals the hidden side and enables "next"
		li.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (menu == 1) {
					t3.setVisibility(View.VISIBLE);

				} else {
					t1.setVisibility(View.VISIBLE);
					t2.setVisibility(View.VISIBLE);
				}
				next.setBackgroundColor(Color.parseColor("#1f7bbe"));
				next.setEnabled(true);
				next.setClickable(true);
				return false;
			}

		});
		i = 0;

		// The id extra is the category number as a string, for example "3".
		ArrayList<String> values = dbHelper.getvalues(get.getExtras().getString("id").toString());

		for (String value : values) {

			Log.i("Member name: ", value.toString());

		}

		arr = values.toArray(new String[values.size()]);

		// Needs at least one row in the category, since the first card reads indices 0 to 2.
		t1.setText(arr[i]);
		t2.setText(arr[i + 1]);
		t3.setText(arr[i + 2]);
		size = arr.length;
		Log.i("all", String.valueOf(size));
		Log.i("all--", String.valueOf(values.size()));

		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clickCount=clickCount+1;
				Log.i("TAG","Count value: "+clickCount);
				// Every 20th card shows a full screen ad unless ads were removed
				if (clickCount==20) {
					if(!(purchaseValue.equalsIgnoreCase("YES"))){
						startActivity(new Intent(board.this,FullScreenAds.class));
					}
					clickCount=0;
				}
				if (menu == 1) {
					t1.setVisibility(View.VISIBLE);
					t2.setVisibility(View.VISIBLE);
					t3.setVisibility(View.INVISIBLE);
				} else {
					t1.setVisibility(View.INVISIBLE);
					t2.setVisibility(View.INVISIBLE);
					t3.setVisibility(View.VISIBLE);
				}
				next.setClickable(false);
				next.setEnabled(false);
				next.setBackgroundColor(Color.parseColor("#2a292e"));
				i = i + 3;
				// With two cards, size 6: i goes 0, 3, then 6, which is not below 6, so it returns
				// to 0. A size that is a multiple of three keeps i + 2 in range.
				if (i >= size) {
					i = 0;
				}
				t1.setText(arr[i]);
				t2.setText(arr[i + 1]);
				t3.setText(arr[i + 2]);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menu_bookmark:

			menu = 1;
			t1.setVisibility(View.VISIBLE);
			t2.setVisibility(View.VISIBLE);
			t3.setVisibility(View.INVISIBLE);

			break;
		case R.id.menu_save:

			menu = 2;
			t1.setVisibility(View.INVISIBLE);
			t2.setVisibility(View.INVISIBLE);
			t3.setVisibility(View.VISIBLE);

			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// Same as the back image: opens a new MainActivity and finishes this screen.
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		finish();
		startActivity(i);
	}

}
