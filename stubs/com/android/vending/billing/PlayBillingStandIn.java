// Stand-in for Google Play's in-app billing service (the one the billing library binds with com.android.vending.billing.InAppBillingService.BIND): it lists catalogue.json, owns nothing and takes no payment.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class PlayBillingStandIn extends IInAppBillingService.Stub {
	
	private static final int OK = 0;
	private static final int BILLING_UNAVAILABLE = 3;
	private static final int ITEM_ALREADY_OWNED = 7;
	private static final int ITEM_NOT_OWNED = 8;
	
	private final Map<String, JSONObject> catalogue = new LinkedHashMap<>();
	// Product id -> purchase of each product a test has marked paid and that is not consumed yet.
	private final Map<String, JSONObject> paid = new LinkedHashMap<>();
	private int orders;
	
	public PlayBillingStandIn() {
		try (InputStream in = PlayBillingStandIn.class.getResourceAsStream("catalogue.json")) {
			JSONArray items = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			for (int i = 0; i < items.length(); i++) {
				catalogue.put(items.getJSONObject(i).getString("productId"), items.getJSONObject(i));
			}
		} catch (Exception e) {
			throw new IllegalStateException("catalogue.json of the billing stand-in cannot be read", e);
		}
	}
	
	// The only way a product becomes owned: a test's own call.
	public synchronized void markPaid(String productId) throws JSONException {
		orders++;
		paid.put(productId, new JSONObject().put("orderId", "standin." + orders).put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", "standin-token-" + orders));
	}
	
	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		// Only "inapp" answers OK here; Play also answers OK for "subs" where the device supports
		// subscriptions.
		return "inapp".equals(type) ? OK : BILLING_UNAVAILABLE;
	}
	
	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<>();
		List<String> ids = skusBundle.getStringArrayList("ITEM_ID_LIST");
		for (String id : ids == null ? new ArrayList<String>() : ids) {
			JSONObject item = catalogue.get(id);
			if (item != null && type.equals(item.optString("type"))) {
				details.add(item.toString());
			}
		}
		Bundle answer = answer(OK);
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}
	
	// No payment is ever taken: an owned product answers as Play does for it, anything else as Play does when it cannot bill.
	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		return answer(paid.containsKey(sku) ? ITEM_ALREADY_OWNED : BILLING_UNAVAILABLE);
	}
	
	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
		ArrayList<String> ids = new ArrayList<>();
		ArrayList<String> purchases = new ArrayList<>();
		ArrayList<String> signatures = new ArrayList<>();
		for (JSONObject purchase : "inapp".equals(type) ? paid.values() : new ArrayList<JSONObject>()) {
			ids.add(purchase.optString("productId"));
			try {
				purchases.add(new JSONObject(purchase.toString()).put("packageName", packageName).toString());
			} catch (JSONException e) {
				throw new RemoteException(e.getMessage());
			}
			// The stand-in holds no Play signing key, so its purchases carry no signature.
			signatures.add("");
		}
		Bundle answer = answer(OK);
		answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return answer;
	}
	
	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		for (JSONObject purchase : paid.values()) {
			if (purchase.optString("purchaseToken").equals(purchaseToken)) {
				paid.remove(purchase.optString("productId"));
				return OK;
			}
		}
		return ITEM_NOT_OWNED;
	}
	
	@Override
	public int stub(int apiVersion, String packageName, String type) {
		return BILLING_UNAVAILABLE;
	}
	
	@Override
	public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
		return answer(BILLING_UNAVAILABLE);
	}
	
	/**
	 * Always unavailable here, unlike Play, which returns a buy intent that takes the extra
	 * parameters.
	 */
	@Override
	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
		return answer(BILLING_UNAVAILABLE);
	}
	
	/**
	 * Always unavailable here, where Play returns the purchase history.
	 */
	@Override
	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
		return answer(BILLING_UNAVAILABLE);
	}
	
	@Override
	public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
		return BILLING_UNAVAILABLE;
	}
	
	private static Bundle answer(int responseCode) {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", responseCode);
		return answer;
	}
}
