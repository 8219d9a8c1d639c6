/*
 * Makes the purchase box visible; RevealViewTask posts it with runOnUiThread, so the view changes
 * on the UI thread.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.view.View;

class ShowViewRunnable implements Runnable {
    final RevealViewTask parent;

    ShowViewRunnable(RevealViewTask screen) {
        this.parent = screen;
    }

    @Override
    public void run() {
        parent.screen.purchaseBox.setVisibility(View.VISIBLE);
    }
}
