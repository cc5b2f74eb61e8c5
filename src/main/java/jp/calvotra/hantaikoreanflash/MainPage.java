/*
 * Start screen that prepares the flashcard database and handles the remove-ads purchase. Tapping
 * img_n1 points the database names at jtpl1.sqlite and copies that file from the assets if it is
 * not there yet. It then opens the category list. setData asks the billing processor whether the
 * product is owned and stores "yes" or "no" under nameKey in MyPrefs. MainActivity and board read
 * that value to hide or show ads. setData runs on start, on a tap when the product is already
 * owned, and after each completed purchase.
 */
package jp.calvotra.hantaikoreanflash;

import android.app.Activity;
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
    ImageView img_n1, img_remove_ads;
    final DBAdapter dba = new DBAdapter(this);

    /**
     * Stays empty until img_n1 is tapped; DBAdapter.getvalues and importdatabase build their file
     * paths from it.
     */
    public static String DB_NAME = "";
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String Name = "nameKey";
    SharedPreferences sharedpreferences;
    BillingProcessor bp;
    Activity activity;
    /**
     * Handed to importdatabase.copyDataBase, which reads and closes it, so it must be assigned
     * just before each copy.
     */
    public static InputStream databaseInputStream1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page);
        activity = MainPage.this;
        bp = new BillingProcessor(this, getResources().getString(R.string.inapp_licensekey), this);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, 0);
        img_n1 = (ImageView) findViewById(R.id.img_n1);
        img_remove_ads = (ImageView) findViewById(R.id.img_remove_ads);
        setData();

        img_n1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three names must agree before the copy, since the copier and the readers
                // each build paths from their own static.
                DB_NAME = "jtpl1.sqlite";
                DBAdapter.DATABASE_NAME = DB_NAME;
                DataBaseHelper.DB_NAME = DB_NAME;
                try
                {
                    File f = new File("/data/data/jp.calvotra.hantaikoreanflash/databases/" + DB_NAME);
                    // An existing file is kept as it is, so a changed asset is not copied again.
                    if (f.exists())
                    {
                        System.out.println("Already copied database .... ");
                    }
                    else
                    {

                        try
                        {

                            // Opening through SQLiteOpenHelper creates the databases directory if
                            // needed, so copyDataBase has a folder to write into.
                            dba.open();
                            dba.close();
                            System.out.println("copying database .... ");
                            databaseInputStream1 = getAssets().open(DB_NAME);
                            importdatabase.copyDataBase();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                catch (Exception e)
                {

                }
                // Runs whether or not the copy succeeded, since every exception above is caught.
                Intent menu = new Intent(MainPage.this, MainActivity.class);
                startActivity(menu);
            }
        });
        img_remove_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bp.isPurchased(getResources().getString(R.string.inapp_productid))) {
                    Toast.makeText(getApplication(), "Already purchased", Toast.LENGTH_SHORT).show();
                    setData();
                } else {
                    // The purchase flow reports back through onProductPurchased.
                    bp.purchase(activity, getResources().getString(R.string.inapp_productid));
                }
            }
        });
    }

    public void setData() {
        // Writes on every call, so the flag follows the billing answer in both directions.
        if (bp.isPurchased(getResources().getString(R.string.inapp_productid))) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(Name, "yes");
            editor.commit();
        } else {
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
