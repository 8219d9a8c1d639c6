package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * Defines Listener Methods for the IInAppBillingService
 *
 */
public interface BillingListener {
    /**
     * Is called when the Billing was successfully initialized
     */
    public void onBillingInitialized();

    /**
     * Is called when an error has occured during initialization
     */
    public void onBillingError(int errorCode, Throwable error);

    /**
     * Is called when the provided sku has been successfully purchased
     */
    public void onProductPurchased(String productId, TransactionDetails details);

    /**
     * Is called when the billing service has been released; it carries no error or product data.
     */
    public void onBillingReleased();
}
