/*
 * Start screen that picks the database asset, copies it into the app's databases directory on
 * first use, and runs the remove-ads purchase through BillingProcessor. setData mirrors the
 * purchase state into the shared preference nameKey as "yes" or "no", which MainActivity and board
 * read to hide ads. The static DB_NAME and databaseInputStream1 carry the chosen file name and the
 * open asset stream to importdatabase.copyDataBase, and DB_NAME is also read by
 * DBAdapter.DatabaseHelper.getvalues.
 */
package jp.calvotra.koreanhantaiflash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MainPage extends Activity implements BillingProcessor.IBillingHandler{
	/**
	 * Built when the activity is constructed, so its helper keeps the DATABASE_NAME in effect
	 * then, before the click handler reassigns it.
	 */
	final DBAdapter dba = new DBAdapter(this);
	/**
	 * Stays empty until img_n1 is tapped; the copy target path and getvalues both build their file
	 * paths from it.
	 */
	public static String DB_NAME = "";
	ImageView img_n1,img_remove_ads;
	Activity activity;
	BillingProcessor bp;
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String Name = "nameKey";
	public static InputStream databaseInputStream1;
    SharedPreferences sharedpreferences;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page);
		activity = this;
		bp = new BillingProcessor(this, getResources().getString(R.string.inapp_licensekey), this);
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		img_n1 = (ImageView) findViewById(R.id.img_n1);
	 	img_remove_ads = (ImageView) findViewById(R.id.img_remove_ads);
		// Runs on every creation, so the stored flag follows isPurchased as it reports at this
		// moment.
		setData();
 		img_n1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before the copy, because copyDataBase builds its output path from
				// MainPage.DB_NAME.
				DB_NAME="jtpl1.sqlite";
				DBAdapter.DATABASE_NAME=DB_NAME;
				DataBaseHelper.DB_NAME=DB_NAME;
				try {
					File f = new File("/data/data/jp.calvotra.koreanhantaiflash/databases/" + DB_NAME);
					// The asset is copied only when the file is absent, so an existing file is
					// kept as it is.
					if (f.exists())
						System.out.println("Already copied database .... ");
					else 
					{
						try {
							// creates the databases directory before copying the asset into it
							dba.open();
							dba.close();
							System.out.println("copying database .... ");
							// Kept in a static field for copyDataBase, which reads it to the end
							// and closes it.
							databaseInputStream1 = getAssets().open(DB_NAME);
							importdatabase.copyDataBase();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					 
				} catch (Exception e) {
				}
				
				// Reached even when copying fails, because the exceptions above are caught;
				// MainPage is not finished, so it stays on the back stack.
				Intent menu=new Intent(MainPage.this, MainActivity.class);
				startActivity(menu);
			}
		});

 		
 		img_remove_ads.setOnClickListener(new View.OnClickListener() {
 			

			@Override
			public void onClick(View v) {
				// When already owned, this refreshes the stored flag instead of starting a second
				// purchase.
				if(bp.isPurchased(getResources().getString(R.string.inapp_productid)))
				{	
					Toast.makeText(getApplication(), "Already purchased", Toast.LENGTH_SHORT).show();
		 			setData();
				}
	
				else
				{	
					// A successful purchase is reported through onProductPurchased, which calls
					// setData.
					bp.purchase(activity, getResources().getString(R.string.inapp_productid));
				}
			}
		});
 		
	}
	
	public void setData() {
		if(bp.isPurchased(getResources().getString(R.string.inapp_productid)))	
		{	
		SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Name, "yes");
        // commit writes synchronously, so the flag is stored before another activity reads it.
        editor.commit();
		}
		else
		{
			SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(Name, "no");
            editor.commit();
		}
		}

	@Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // Only this callback acts; the empty billing-error and restore callbacks leave the stored
        // flag unchanged.
        Log.i("onProductPurchased", "productId : " + productId + "\nTransactionDetails : " + details);
        setData();
		
    }
    @Override
    public void onPurchaseHistoryRestored() {
    }
    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
    }
    @Override
    public void onBillingInitialized() {
    }
    
}
