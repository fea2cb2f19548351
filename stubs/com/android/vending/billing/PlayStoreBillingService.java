// Stand-in for the Play Store app's side of in-app billing, offline. It answers unpaid:
// nothing is owned until own(sku) is called, and only a test calls it.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class PlayStoreBillingService extends IInAppBillingService.Stub {
	private final Context context;
	private final ArrayList<String> ownedSkus = new ArrayList<String>();

	public PlayStoreBillingService(Context context) {
		this.context = context;
	}

	public void own(String sku) {
		ownedSkus.add(sku);
	}

	/**
	 * Type and continuation token are ignored, and no signature list is returned; the real Play
	 * Store sends INAPP_DATA_SIGNATURE_LIST.
	 */
	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type,
			String continuationToken) {
		Bundle owned = new Bundle();
		owned.putInt("RESPONSE_CODE", 0);
		owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(ownedSkus));
		ArrayList<String> data = new ArrayList<String>();
		for (String sku : ownedSkus) {
			data.add("{\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku + "\"}");
		}
		owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		return owned;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku,
			String type, String developerPayload) {
		Intent buy = new Intent("com.android.vending.billing.PURCHASE")
				.setPackage("com.android.vending").putExtra("sku", sku)
				.putExtra("packageName", packageName);
		Bundle result = new Bundle();
		result.putInt("RESPONSE_CODE", 0);
		result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy,
				PendingIntent.FLAG_IMMUTABLE));
		return result;
	}
}
