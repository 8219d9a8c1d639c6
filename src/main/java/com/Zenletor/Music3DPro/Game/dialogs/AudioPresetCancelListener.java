/*
 * Runs when the audio preset dialog is cancelled. It hides the ad banner, but only while the
 * player's overlay flag is set, which mirrors the banner refresh done when the dialog opens.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.content.DialogInterface;

class AudioPresetCancelListener implements DialogInterface.OnCancelListener {

    final AudioPresetDialogClickListener owner;

    AudioPresetCancelListener(AudioPresetDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (owner.owner.player.overlayEnabled) {
            owner.owner.game.getAds().hideBanner();
        }
    }

}
