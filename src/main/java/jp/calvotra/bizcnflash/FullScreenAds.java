/*
 * Inflates the full_screen_ads layout and has its banner load a default request once, at creation.
 */
package jp.calvotra.bizcnflash;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Full-screen ad that board opens on every 20th card unless ads were bought; back closes it.
 */
public class FullScreenAds extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen_ads);
		// The cast needs adView to be an AdView; a layout without it gives null, and loadAd then
		// throws.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
}
