/*
 * Flashcard screen that steps through one category's rows, showing each row in three text views.
 * onCreate loads the category named by the "id" extra through DBAdapter.DatabaseHelper.getvalues
 * and shows the first triple. The menu field picks the hidden side: in mode 1 t3 starts hidden,
 * and in mode 2 t1 and t2 do. A touch on the layout reveals the hidden side and enables next. next
 * hides that side again, disables itself and moves to the following triple. On every twentieth tap
 * it also shows a full-screen ad unless the purchase flag is "yes".
 */
package jp.calvotra.hantaikoreanflash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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
	DBAdapter.DatabaseHelper dbHelper = new DBAdapter.DatabaseHelper(this);
	public TextView t1, t2, t3, next;
	public Intent get;
	public LinearLayout li;
	public ImageView   back;
	/**
	 * 1 shows t1 and t2 and hides t3, and 2 does the reverse; set from the options menu.
	 */
	public int menu = 1;
	public String[] arr;
	public int size;
	/**
	 * Index of the current row's first string in arr; always a multiple of 3.
	 */
	public int i;
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String Name = "nameKey";
	SharedPreferences sharedpreferences;
	String purchaseValue;
	/**
	 * Taps on next since the last full-screen ad; reset to 0 when it reaches 20.
	 */
	int clickCount=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board);
		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.t2);
		t3 = (TextView) findViewById(R.id.t3);
		next = (TextView) findViewById(R.id.next);
		li = (LinearLayout) findViewById(R.id.main);
		back = (ImageView)findViewById(R.id.back);
		get = getIntent();
		// next stays disabled until the layout is touched, so the hidden side must be revealed
		// before moving on.
		next.setClickable(false);
		next.setEnabled(false);
		final AdView adView = (AdView) findViewById(R.id.adView);
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		sharedpreferences = getSharedPreferences(MyPREFERENCES,0);
		purchaseValue= sharedpreferences.getString(Name, "");
		if (purchaseValue.equalsIgnoreCase("YES")) {
			adView.setVisibility(View.GONE);
		} else {
			adView.setVisibility(View.VISIBLE);
		}

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MainActivity.class);
				finish();
				startActivity(i);
			}
		});

		li.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(menu==1)
				{
					t3.setVisibility(View.VISIBLE);
				}
				else
				{
					t1.setVisibility(View.VISIBLE);
					t2.setVisibility(View.VISIBLE);
				}
				next.setBackgroundColor(Color.parseColor("#1f7bbe"));
				next.setEnabled(true);
				next.setClickable(true);

				// Returning false leaves the event unconsumed, and this listener acts on every
				// touch event it receives, not only a tap.
				return false;
			}
		});
		i=0;

		// Needs at least one row, because with an empty list arr[0] below throws.
		ArrayList<String> values = dbHelper.getvalues(get.getExtras().getString("id").toString());
		for (String value : values) {
			// Writing Contacts to log
			Log.i("Member name: ",value.toString());

		}
		arr = values.toArray(new String[values.size()]);

		t1.setText(arr[i]);
		t2.setText(arr[i + 1]);
		t3.setText(arr[i + 2]);
		size=arr.length;
		Log.i("all", String.valueOf(size));
		Log.i("all--", String.valueOf(values.size()));

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickCount++;
				Log.i("TAG","Count value: "+clickCount);
				if(clickCount==20)
				{
					if (!purchaseValue.equalsIgnoreCase("YES")) {
						startActivity(new Intent(board.this, FullScreenAds.class));
					}
					clickCount=0;
				}


				if(menu==1)
				{
					t1.setVisibility(View.VISIBLE);
					t2.setVisibility(View.VISIBLE);
					t3.setVisibility(View.INVISIBLE);
				}
				else
				{
					t1.setVisibility(View.INVISIBLE);
					t2.setVisibility(View.INVISIBLE);
					t3.setVisibility(View.VISIBLE);

				}
				next.setClickable(false);
				next.setEnabled(false);
				next.setBackgroundColor(Color.parseColor("#2a292e"));
				// With 4 rows the array holds 12 strings, so i goes 0, 3, 6, 9, then 12 reaches
				// size and wraps back to 0.
				i = i + 3;
				if (i >= size)
				{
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
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId())
		{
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
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}
	@Override
	public void onBackPressed() {
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		finish();
		startActivity(i);
	}
}
