/*
 * Steps through one category's rows, loaded by getvalues with the id extra from MainActivity,
 * showing one row at a time in t1, t2 and t3. In menu mode 1 a touch on li reveals t3, and in mode
 * 2 it reveals t1 and t2. The touch also enables next, which hides that part again, moves to the
 * following row, wrapping after the last, and disables itself.
 */
package jp.calvotra.bizcnflash;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class board extends Activity {
	public Intent get;
	/**
	 * 1 hides t3 until a touch and 2 hides t1 and t2; the options menu sets it.
	 */
	public int menu = 1;
	/**
	 * Index of the current row's first entry in arr; it starts at 0 and moves in steps of three.
	 */
	public int i;
	public int size;
	public TextView t1, t2, t3;
	public TextView next;
	public String[] arr;
	public ImageView back;
	public LinearLayout li;
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String Name = "nameKey";
	SharedPreferences sharedpreferences;
	DBAdapter.DatabaseHelper dbHelper = new DBAdapter.DatabaseHelper(this);
	/**
	 * Counts presses of next; every twentieth press opens FullScreenAds unless the stored flag is
	 * yes, and the count then restarts at zero.
	 */
	int clickCount = 0;
	String purchaseValue;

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

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);
		purchaseValue = sharedpreferences.getString(Name, "");
		if (purchaseValue.equalsIgnoreCase("YES")) {
			adView.setVisibility(View.GONE);
		} else {
			adView.setVisibility(View.VISIBLE);
		}

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(),
						MainActivity.class);
				finish();
				startActivity(i);

			}
		});

		li.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (menu == 1) {
					// 0 is View.VISIBLE; returning false leaves the touch event unconsumed.
					t3.setVisibility(0);
				} else {
					t1.setVisibility(0);
					t2.setVisibility(0);
				}
				next.setBackgroundColor(Color.parseColor("#1f7bbe"));
				next.setEnabled(true);
				next.setClickable(true);
				return false;
			}
		});
		i = 0;
		// The first three entries are read directly below, so the category needs at least one row.
		ArrayList<String> values = dbHelper.getvalues(get.getExtras()
				.getString("id").toString());
		for (String value : values) {
			Log.i("Member name: ", value.toString());
		}
		arr = values.toArray(new String[values.size()]);
		t1.setText(arr[i]);
		t2.setText(arr[i + 1]);
		t3.setText(arr[i + 2]);

		size = arr.length;
		Log.i("all", String.valueOf(size));
		Log.i("all--", String.valueOf(values.size()));

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clickCount++;
				Log.i("TAG", "Count value: " + clickCount);
				if (clickCount == 20) {
					if (!purchaseValue.equalsIgnoreCase("YES")) {
						startActivity(new Intent(board.this,
								FullScreenAds.class));
					}
					clickCount = 0;
				}

				if (menu == 1) {
					t1.setVisibility(0);
					t2.setVisibility(0);
					// 4 is View.INVISIBLE, which hides the view but keeps its space in the layout.
					t3.setVisibility(4);
				} else {
					t1.setVisibility(4);
					t2.setVisibility(4);
					t3.setVisibility(0);
				}
				// Stays disabled until the next touch on li, so every row must be revealed before
				// moving on.
				next.setClickable(false);
				next.setEnabled(false);
				next.setBackgroundColor(Color.parseColor("#2a292e"));

				// With two rows size is 6: from i = 3 the step gives 6, which is not below size,
				// so i returns to 0.
				i = i + 3;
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
			t1.setVisibility(0);
			t2.setVisibility(0);
			t3.setVisibility(4);
			return true;

		case R.id.menu_save:
			menu = 2;
			t1.setVisibility(4);
			t2.setVisibility(4);
			t3.setVisibility(0);
			return true;

		default:

			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Returns to the category list by starting MainActivity again, because MainActivity finished
	 * itself when it opened this screen.
	 */
	@Override
	public void onBackPressed() {

		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		finish();
		startActivity(i);

	}
}
