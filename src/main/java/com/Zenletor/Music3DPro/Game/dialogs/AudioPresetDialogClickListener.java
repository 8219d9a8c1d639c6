/*
 * Builds and shows the audio preset chooser, a transparent cancellable dialog that lists the
 * equalizer presets with the current one checked. Item clicks go to AudioPresetItemClickListener,
 * the OK button goes to AudioPresetOkClickListener, and cancelling goes to
 * AudioPresetCancelListener. Each of these holds this listener so it can reach the player screen.
 * When the overlay flag is set, the banner is refreshed before the dialog shows and hidden again
 * when it closes.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Game.Extra.Activity.SingleChoiceAdapter;
import com.JokerN.BestMusicPlayer3D.R;

class AudioPresetDialogClickListener implements View.OnClickListener {

    final PlayerScreen owner;

    AudioPresetDialogClickListener(PlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(owner.game);
        dialog.setContentView(R.layout.new_chooser_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new AudioPresetCancelListener(this));
        ListView list = (ListView) dialog.findViewById(R.id.box_list);
        // The remove icon is handed to the adapter, which the item listener later asks whether
        // that icon was the part pressed.
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(dialog.getContext(), owner.player.equalizer.getPresets(), R.drawable.new_button_remove);
        list.setAdapter(adapter);
        list.setScrollingCacheEnabled(false);
        // indexOf returns -1 when the current preset is not in the list, and that value is passed
        // on unchanged.
        int index = owner.player.equalizer.getPresets().indexOf(owner.player.equalizer.getCurrentPreset());
        list.setSelection(index);
        list.setItemChecked(index, true);
        list.setOnItemClickListener(new AudioPresetItemClickListener(this, adapter, list));
        TextView text = (TextView) dialog.findViewById(R.id.box_title);
        text.setText("Audio Effect Presets");
        Button ok = (Button) dialog.findViewById(R.id.box_btn_ok);
        ok.setOnClickListener(new AudioPresetOkClickListener(this, dialog));
        if (owner.player.overlayEnabled) {
            owner.game.getAds().refreshBanner();
        }
        dialog.show();
    }

}
