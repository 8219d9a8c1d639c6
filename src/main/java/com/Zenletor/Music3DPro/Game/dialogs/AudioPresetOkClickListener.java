/*
 * Closes the audio preset dialog from its OK button, hiding the banner first when the overlay flag
 * is set.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.view.View;

class AudioPresetOkClickListener implements View.OnClickListener {

    final AudioPresetDialogClickListener owner;
    final Dialog dialog;

    AudioPresetOkClickListener(AudioPresetDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (owner.owner.player.overlayEnabled) {
            owner.owner.game.getAds().hideBanner();
        }
        // cancel also fires the dialog's cancel listener, which checks the same flag again.
        dialog.cancel();
    }

}
