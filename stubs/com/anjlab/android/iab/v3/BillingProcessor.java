package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the in-app billing library, which is not rebuilt here. It answers unpaid: purchase
 * buys nothing and tells the handler so through onBillingError, and a product counts as purchased
 * only once a test's own call has put it in purchasedByTest.
 */
public class BillingProcessor {
	/** Play billing's response code for billing that is not available. */
	private static final int BILLING_UNAVAILABLE = 3;
	public static final Set<String> purchasedByTest = new HashSet<String>();
	/** The product ids that purchase was asked for, in order. */
	public static final List<String> purchaseRequests = new ArrayList<String>();
	private final IBillingHandler handler;

	public interface IBillingHandler {
		void onProductPurchased(String productId, TransactionDetails details);

		void onPurchaseHistoryRestored();

		void onBillingError(int errorCode, Throwable error);

		void onBillingInitialized();
	}

	/**
	 * Context and licenseKey are ignored and onBillingInitialized is never called, unlike the
	 * library, which binds to Play billing and then reports it is initialized.
	 */
	public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
		this.handler = handler;
	}

	public boolean isPurchased(String productId) {
		return purchasedByTest.contains(productId);
	}

	public boolean purchase(Activity activity, String productId) {
		purchaseRequests.add(productId);
		handler.onBillingError(BILLING_UNAVAILABLE, null);
		return false;
	}
}
