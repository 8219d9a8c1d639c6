/*
 * Implements the in-app billing service interface. Every query reports success with empty lists,
 * so nothing is ever owned. Each buy request stores its sku and payload, and purchaseResult then
 * builds the result Intent for that latest request. A test must therefore call getBuyIntent, or
 * one of the variants that delegate to it, before purchaseResult; otherwise the JSON carries null
 * in both fields.
 */
package com.Zenletor.Music3DPro;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app store's billing service, for tests: it answers that nothing is owned and
 * hands out buy intents; only the test's own call, purchaseResult, makes a purchase.
 */
public class StoreStandIn extends IInAppBillingService.Stub {
    private final Context context;
    /**
     * Overwritten by every buy request, so only the latest request's sku and payload are used.
     */
    private String sku;
    private String payload;

    public StoreStandIn(Context context) {
        this.context = context;
    }

    /** What the store sends back when the user has paid for the item last asked for. */
    public Intent purchaseResult() {
        // The productId and developerPayload fields echo the stored request, purchaseState 0 marks
        // the item as bought, and purchaseTime is the current time in milliseconds.
        String data = "{\"orderId\":\"GPA.1\",\"packageName\":\"" + context.getPackageName() + "\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"developerPayload\":\""
                + payload + "\",\"purchaseToken\":\"token\"}";
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data)
                .putExtra("INAPP_DATA_SIGNATURE", "");
    }

    /**
     * The base reply for every method that returns a Bundle: RESPONSE_CODE 0, the billing API's
     * success code.
     */
    private static Bundle ok() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        return bundle;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        Bundle bundle = ok();
        // An empty details list, so the app finds no product details for the skus it asks about.
        bundle.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        this.sku = sku;
        this.payload = payload;
        Bundle bundle = ok();
        // A PendingIntent built from an empty Intent, with request code 0 and no flags.
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, new Intent(), 0));
        return bundle;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
        Bundle bundle = ok();
        // Three parallel empty lists, meaning that nothing is owned.
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return bundle;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String token) {
        return 0;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku,
                                            String type, String payload) {
        // Both replace and extra-parameter requests go through getBuyIntent, so they also record
        // their sku and payload for purchaseResult.
        return getBuyIntent(apiVersion, packageName, sku, type, payload);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String payload,
                                          Bundle extras) {
        return getBuyIntent(apiVersion, packageName, sku, type, payload);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String token, Bundle extras) {
        // The purchase history is the same as the owned list, which is always empty.
        return getPurchases(apiVersion, packageName, type, token);
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extras) {
        return 0;
    }
}
