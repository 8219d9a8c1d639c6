/*
 * Hides the remove-ads button once billing confirms the purchase; PlayerScreen registers it only
 * while the product is still unpurchased.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.BillingListener;
import com.anjlab.android.iab.v3.TransactionDetails;

class AdRemovalListener implements BillingListener {
	final PlayerScreen screen;

	AdRemovalListener(PlayerScreen screen) {
		this.screen = screen;
	}

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The product id is matched by substring, and checkPurchase is still consulted, so an
        // unconfirmed purchase leaves the button visible.
        if (productId.contains("com.example.musicplayer3d.product.removeads") && screen.player.checkPurchase()) {
            screen.removeAdsButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBillingInitialized() {

    }

	/**
	 * Ownership is checked again when billing is released.
	 */
	@Override
	public void onBillingReleased() {
		if (screen.player.checkPurchase()) {
			screen.removeAdsButton.setVisibility(View.INVISIBLE);
		}
	}

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }
}
