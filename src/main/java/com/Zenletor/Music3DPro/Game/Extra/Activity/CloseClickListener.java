/*
 * Finishes the list activity on click. If an ad was shown and an ad helper exists, it shows an
 * interstitial.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.View;

// Finish activity on close click.
class CloseClickListener implements View.OnClickListener {
	final NewListActivity activity;

	@Override
	public void onClick(View close) {
		activity.finish();
		if (activity.adShown && activity.adHelper != null) {
			// Shows the interstitial only when one is already loaded; otherwise nothing is shown.
			if (activity.adHelper.isInterstitialLoaded())
				activity.adHelper.showInterstitial(null);
		}
	}

	CloseClickListener(NewListActivity activity) {
		this.activity = activity;
	}
}
