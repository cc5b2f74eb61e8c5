/*
 * Shows the twelve conversation categories and opens the flashcard screen for the one tapped. The
 * ad banner and the addsubcat layout are hidden when the shared preference nameKey equals "yes",
 * which MainPage writes after a purchase. A tap sends the 1-based list position as the string
 * extra "id" and finishes this activity.
 */
package jp.calvotra.koreanhantaiflash;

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
	private ListView catlist;
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String Name = "nameKey";
    SharedPreferences sharedpreferences;
	DBAdapter.DatabaseHelper dbHelper = new DBAdapter.DatabaseHelper(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		catlist=(ListView)findViewById(R.id.listcat);
		TextView title=(TextView)findViewById(R.id.title);
	 	AdView mAdView = (AdView) findViewById(R.id.adView);
	 	LinearLayout addsubcat = (LinearLayout) findViewById(R.id.addsubcat);

	    AdRequest adRequest = new AdRequest.Builder()
	    .build();
	    mAdView.loadAd(adRequest);
	    sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
	    // A missing key yields "", so ads stay visible until MainPage has stored a value.
	    if(sharedpreferences.getString(Name, "").equalsIgnoreCase("yes"))
	    {
	    mAdView.setVisibility((View.GONE));
	    addsubcat.setVisibility((View.GONE));
	    }
	    else
	    {
	    	mAdView.setVisibility((View.VISIBLE));
	    	addsubcat.setVisibility((View.VISIBLE));
	    }
	   
		 // Each label's position plus one becomes the category that board queries, so reordering
		 // this array changes which rows each label opens.
		 String values[]={"기본 회화 1","기본 회화 2","친구","전화","택시 / 버스","쇼핑","호텔","레스토랑","질병 / 부상","문제","공항 · 기내","관광"};

		ArrayAdapter<String> catadapter=new ArrayAdapter<String>(this,R.layout.list_item,R.id.text1,values);
							
		catlist.setAdapter(catadapter);
		catlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
				int pos=position;
				// Converts the 0-based position into the category id, for example the first item,
				// position 0, sends "1".
				pos=pos+1;
				Log.i("fg",String.valueOf(position));
				Intent i1=new Intent(getApplicationContext(), board.class);
				i1.putExtra("id", String.valueOf(pos));
				// This activity is finished, and board returns to it by starting a new
				// MainActivity rather than by popping the stack.
				finish();
				startActivity(i1);
			}
			
		});
		
	}
}
