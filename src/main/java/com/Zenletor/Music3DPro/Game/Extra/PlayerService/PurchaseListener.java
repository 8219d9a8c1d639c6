/*
 * Billing handler that passes each in-app billing event on to the Player's optional artCallback.
 * Every callback is null-checked first. On a purchase or on initialization it also rechecks the
 * Player's purchase state.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.analytics.HitBuilders;

class PurchaseListener implements BillingProcessor.IBillingHandler {

    final Player player;
    PurchaseListener(Player player){
        this.player = player;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        player.postMessage("Thanks for purchasing!");
        if (player.artCallback!=null)player.artCallback.onProductPurchased(productId, details);
        // Purchase state is rechecked after the callback has been told about the new product.
        player.checkPurchase();
        // Any exception from the analytics chain is caught and dropped, so a missing player or
        // tracker cannot undo the purchase handling above.
        try {
            player.game.getPlayer().getTracker().send(new HitBuilders.EventBuilder().setCategory("Purchasing").setAction("Purchased!").setLabel("Purchased!").build());
        }
        catch (Exception ex) {
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // A restored purchase history is reported to the callback as onBillingReleased.
        if (player.artCallback!=null)player.artCallback.onBillingReleased();

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        if (player.artCallback!=null)player.artCallback.onBillingError(errorCode, error);
    }

    @Override
    public void onBillingInitialized() {
        // ready is set before the callback and the purchase check run.
        player.ready = true;
        if (player.artCallback!=null)player.artCallback.onBillingInitialized();
        player.checkPurchase();
    }
}
