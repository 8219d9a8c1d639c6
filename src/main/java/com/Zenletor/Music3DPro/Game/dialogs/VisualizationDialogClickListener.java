/*
 * Builds and shows the visualization chooser dialog, listing the player's visualizers with the
 * selected one checked and a lock icon handed to the adapter. A chosen item goes to
 * VisualizationItemClickListener, which selects it and closes the dialog, while cancelling goes to
 * VisualizationCancelListener. With the overlay flag set, the banner is refreshed before the
 * dialog shows and hidden again when it closes.
 */
package com.Zenletor.Music3DPro.Game.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Game.Extra.Activity.ChoiceItemAdapter;
import com.JokerN.BestMusicPlayer3D.R;

class VisualizationDialogClickListener implements View.OnClickListener {

    final PlayerScreen owner;

    VisualizationDialogClickListener(PlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(owner.game);
        dialog.setContentView(R.layout.new_chooser_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new VisualizationCancelListener(this));
        ListView list = (ListView) dialog.findViewById(R.id.box_list);
        ChoiceItemAdapter adapter = new ChoiceItemAdapter(dialog.getContext(), owner.player.visualizer.getVisualizers(), R.drawable.new_button_lock);
        list.setAdapter(adapter);
        // The checked position comes straight from the visualizer's stored selection rather than
        // from a lookup in the list.
        int index = owner.player.visualizer.getSelected();
        list.setSelection(index);
        list.setItemChecked(index, true);
        list.setOnItemClickListener(new VisualizationItemClickListener(this, dialog));
        TextView text = (TextView) dialog.findViewById(R.id.box_title);
        text.setText("Visualiztion Presets");
        Button ok = (Button) dialog.findViewById(R.id.box_btn_ok);
        ok.setOnClickListener(new ExitDialogClickListener(this, dialog));
        if (owner.player.overlayEnabled) {
            owner.game.getAds().refreshBanner();
        }
        dialog.show();
    }

}
