/*
 * Entry screen that prepares the database and the remove-ads purchase. Tapping img_n1 points all
 * database code at jtpl1.sqlite. On first use it copies that asset into the databases directory
 * through importdatabase, then opens MainActivity. setData mirrors BillingProcessor's purchase
 * state into the nameKey preference as yes or no, which MainActivity and board read to hide ads.
 * setData runs on create, after a purchase, and when remove-ads finds an earlier purchase.
 */
package jp.calvotra.bizjpcnflash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MainPage extends Activity implements BillingProcessor.IBillingHandler{


	/**
	 * Its helper takes DBAdapter.DATABASE_NAME when this activity object is built, before the
	 * click handler changes that name.
	 */
	final DBAdapter dba = new DBAdapter(this);
	public static String DB_NAME="";
	/**
	 * Hands the opened asset from the click handler to importdatabase.copyDataBase, which closes
	 * it.
	 */
	public static InputStream databaseInputStream1 = null;
	ImageView img_n1,img_remove_ads;
	SharedPreferences sharedpreferences;
	Activity activity;
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String Name = "nameKey";
	BillingProcessor bp;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page);
		activity  = this;

		// Created before setData, which queries it.
		bp = new BillingProcessor(this, getResources().getString(R.string.inapp_licensekey), this);
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		img_n1 = (ImageView) findViewById(R.id.img_n1);
		img_remove_ads = (ImageView) findViewById(R.id.img_remove_ads);
		setData();
		
		img_n1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				DB_NAME = "jtpl1.sqlite";
				DBAdapter.DATABASE_NAME = DB_NAME;
				DataBaseHelper.DB_NAME = DB_NAME;
				try{
					File f = new File("/data/data/jp.calvotra.bizjpcnflash/databases/"+DB_NAME);
				// The existence check makes the copy a one-time step; later taps go straight to
				// MainActivity.
				if(f.exists()){
					System.out.println("Already copied database .... ");
				}else{ try {
							// Opening once creates the databases directory before the copy
							dba.open();
							dba.close();
							System.out.println("copying database .... ");
							databaseInputStream1 = getAssets().open(DB_NAME);
							// copyDataBase reads DB_NAME and the stream set above, so both must be
							// assigned first.
							importdatabase.copyDataBase();
						} catch (IOException e) {
							e.printStackTrace();
						}
				   }
				}catch(Exception e){}
				
				Intent menu = new Intent(MainPage.this, MainActivity.class);
				startActivity(menu);

			}
		});
		
		img_remove_ads.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An existing purchase only refreshes the flag; otherwise the purchase flow starts
				// and its result arrives in onProductPurchased.
				if(bp.isPurchased(getResources().getString(R.string.inapp_productid))){
					Toast.makeText(getApplication(), "Already purchased",Toast.LENGTH_SHORT).show();
					setData();
				}else
					bp.purchase(activity, getResources().getString(R.string.inapp_productid));
			}
		});

		
	}

	/**
	 * commit writes synchronously, so the flag is stored before another activity reads it in its
	 * onCreate.
	 */
	public void setData() {
		if(bp.isPurchased(getResources().getString(R.string.inapp_productid))){
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString(Name,"yes");
			editor.commit();
		}else{
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString(Name,"no");
			editor.commit();
		}
		
	}

	@Override
	public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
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
