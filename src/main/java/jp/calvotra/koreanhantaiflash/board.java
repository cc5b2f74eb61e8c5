/*
 * Flashcard screen for one category. It loads that category's rows through getvalues as a flat
 * array of text triples and shows one triple at a time in t1, t2 and t3. In mode 1 t1 and t2 show
 * while t3 waits; mode 2 is the reverse. Touching the layout reveals the hidden side and enables
 * next, which hides it again, moves on by three entries and wraps to the start. Every twentieth
 * press of next opens FullScreenAds unless the stored flag says purchased.
 */
package jp.calvotra.koreanhantaiflash;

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

public class board extends Activity{
	public int size;
	public TextView t1,t2,t3;
	public ImageView back;
	public LinearLayout li;
	/**
	 * Index of the first entry of the current triple; it only moves in steps of three from zero.
	 */
	public int i;
	public TextView next;
	String purchaseValue;
    SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String Name = "nameKey";
	public String[] arr;
	public Intent get;
	DBAdapter.DatabaseHelper dbHelper = new DBAdapter.DatabaseHelper(this);
	/**
	 * 1 shows t1 and t2 first with t3 as the answer, 2 shows t3 first; changed from the options
	 * menu.
	 */
	public int menu = 1;
	int clickCount = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board);
		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.t2);
		t3 = (TextView) findViewById(R.id.t3);
		next = (TextView) findViewById(R.id.next);
		li= (LinearLayout) findViewById(R.id.main);
		back = (ImageView) findViewById(R.id.back);
		get = getIntent();

		// Disabled until the first touch, so a card's hidden side must be revealed before
		// advancing.
		next.setClickable(false);
		next.setEnabled(false);
		AdView mAdView = (AdView) findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest);

		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        purchaseValue = sharedpreferences.getString(Name, "");

        if(purchaseValue.equalsIgnoreCase("YES")){
			mAdView.setVisibility((View.GONE));
        }else{
			mAdView.setVisibility((View.VISIBLE));
        }

    	back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) 
            {
		        Intent i = new Intent(getApplicationContext(), MainActivity.class);
		        finish();
		        startActivity(i);
            }
          });
    	li.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) 
            {
		        if(menu == 1)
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
		        // Returning false leaves the touch unconsumed, so a touch anywhere in li reveals
		        // the card.
		        return false;  
            }
	    });

    	i=0;
    	// The extra is the string MainActivity sent, for example "3", and is matched against the
    	// category column.
    	ArrayList<String> values = dbHelper.getvalues(get.getExtras().getString("id").toString());
    	 for (String value : values) 
    	 {
    		 Log.i("Member name: ",value.toString());

    	 }
    	 // The array length is three times the row count, and indices i, i+1 and i+2 form one
    	 // card.
    	 arr = values.toArray(new String[values.size()]);
    	 t1.setText(arr[i]);
    	 t2.setText(arr[i+1]);
    	 t3.setText(arr[i+2]);
    	 size = arr.length;
    	 Log.i("all", String.valueOf(size));
    	 Log.i("all--", String.valueOf(values.size()));
    	 
    	 	
    	next.setOnClickListener(new View.OnClickListener()
    	{
            @Override
            public void onClick(View arg0) 
            {
		        clickCount++;
		        Log.i("TAG", "Count value: "+clickCount);
		        // The counter resets after the ad check, so it fires on every twentieth press; it
		        // also starts at zero each time this activity is created.
		        if(clickCount == 20)
		        {
			    	if(!purchaseValue.equalsIgnoreCase("YES")){
			        	startActivity(new Intent(board.this,FullScreenAds.class));
					}
		    	clickCount = 0;
		        }
		        
		        // Hides the answer side again for the coming card, according to the current mode.
		        if(menu == 1)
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
		        // Wrap example: 5 rows give size 15; from i 12 the step makes 15, which is not
		        // below 15, so i returns to 0 and the first card shows again.
		        i=i+3;
		        if(i>=size)
		        {
		        	i=0;
		        }
		        t1.setText(arr[i]);
		        t2.setText(arr[i+1]);
		        t3.setText(arr[i+2]);
     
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
		boolean result = true;
		 switch(item.getItemId())
		 {
		   case R.id.menu_bookmark:
			 // Applies the new mode to the current card at once, without changing whether next is
			 // enabled.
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
		 }
		 return result;
	 }
	 
	 @Override
		public void onBackPressed() 
	 {
		// Like the back image, this finishes the screen and starts a fresh category list.
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
        finish();
        startActivity(i);
  }
}
