/*
 * Entry screen that prepares a prebuilt database and handles the ad-removal purchase. Pressing
 * img_n1 puts one file name into DB_NAME and the two helper classes, copies that file from the
 * assets into the app's databases directory when it is absent, and opens MainActivity. setData
 * stores yes or no under nameKey depending on whether the product is bought, and MainActivity and
 * board read that value to hide ads.
 */
package jp.calvotra.bizcnflash;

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

public class MainPage extends Activity implements BillingProcessor.IBillingHandler {
	final DBAdapter dba = new DBAdapter(this);
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String Name = "nameKey";
	public static InputStream databaseInputStream1;
	/**
	 * Empty until the img_n1 click sets it; getvalues and importdatabase.copyDataBase both build
	 * their file path from it.
	 */
	public static String DB_NAME = "";
	BillingProcessor bp;
	SharedPreferences sharedpreferences;
	Activity activity;
	ImageView img_n1, img_remove_ads;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page);
		activity = this;
		bp = new BillingProcessor(MainPage.this, getResources().getString(R.string.inapp_licensekey),MainPage.this);
		sharedpreferences = getSharedPreferences(MyPREFERENCES,Context.MODE_PRIVATE);
		img_n1 = (ImageView) findViewById(R.id.img_n1);
		img_remove_ads = (ImageView) findViewById(R.id.img_remove_ads);
		setData();
		img_n1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				DB_NAME = "jtpl1.sqlite";
				// dba was constructed together with this activity, so its helper keeps the name
				// read then; the new name reaches only helpers created later, such as those in
				// MainActivity and board.
				DBAdapter.DATABASE_NAME = DB_NAME;
				DataBaseHelper.DB_NAME = DB_NAME;

				try {
					File checkdata = new File("/data/data/" + "jp.calvotra.bizcnflash"
							+ "/databases/" + DB_NAME);

					if (checkdata.exists()) {

						System.out.println("Already copied database .... ");
					} else {

						try {
							// Getting a writable database through the helper creates the databases
							// directory, which the copy then writes into.
							dba.open();
							dba.close();

							System.out.println("copying database .... ");

							databaseInputStream1 = getAssets().open(DB_NAME);
							importdatabase.copyDataBase();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
				}
				// Reached whether the copy ran, was skipped or failed, because every exception is
				// caught above.
				Intent menu = new Intent(MainPage.this, MainActivity.class);
				startActivity(menu);

			}
		});

		
		img_remove_ads.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An owned product only refreshes the stored flag; otherwise the purchase flow
				// starts, and onProductPurchased refreshes it once the purchase succeeds.
				if (bp.isPurchased(getResources().getString(R.string.inapp_productid))) {
					Toast.makeText(MainPage.this.getApplication(), "Already purchased", Toast.LENGTH_SHORT).show();
					setData();
				}else {
					bp.purchase(activity, getResources().getString(R.string.inapp_productid));
				}
			}
		});
	
	}
	public void setData(){
		if(bp.isPurchased(getResources().getString(R.string.inapp_productid))) {
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString(Name, "yes");
			editor.commit();
		}else {
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString(Name, "no");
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
