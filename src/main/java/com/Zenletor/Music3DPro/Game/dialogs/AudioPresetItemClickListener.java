package com.Zenletor.Music3DPro.Game.dialogs;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Zenletor.Music3DPro.Game.Extra.Activity.SingleChoiceAdapter;
import com.Zenletor.Music3DPro.Game.Extra.equalizer.Preset;
import com.google.android.gms.analytics.HitBuilders;

class AudioPresetItemClickListener implements AdapterView.OnItemClickListener {

    final AudioPresetDialogClickListener owner;
    final SingleChoiceAdapter adapter;
    final ListView list;

    AudioPresetItemClickListener(AudioPresetDialogClickListener owner, SingleChoiceAdapter adapter, ListView list) {
        this.owner = owner;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // consumeTouchState picks the branch. True, a press on the remove flag, removes the user
        // preset, saves the presets and rebuilds the list. False applies the preset and logs it.
        if (adapter.consumeTouchState()) {
            Preset preset = (Preset) owner.owner.player.equalizer.getPresets().get(i);
            // i indexes getPresets directly, so the adapter must list presets in the same order.
            owner.owner.player.equalizer.removePreset(preset.id);
            owner.owner.player.equalizer.savePresets();
            //backup the scroller state
            Parcelable p = list.onSaveInstanceState();
            //reset adapter
            list.setAdapter(adapter);
            //restore scroller state
            list.onRestoreInstanceState(p);
            // force select
            int index = owner.owner.player.equalizer.getPresets().indexOf(owner.owner.player.equalizer.getCurrentPreset());
            // The index is read again after the removal, so the check mark follows the preset the
            // equalizer now reports.
            list.setSelection(index);
            list.setItemChecked(index, true);
        } else {
            Preset preset = (Preset) owner.owner.player.equalizer.getPresets().get(i);
            owner.owner.player.equalizer.applyPreset(preset);
            // Analytics errors are ignored so applying a preset is not undone by logging.
            try {
                // Log
                owner.owner.player.getTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("Audio Preset")
                        .setAction("Audio Preset: " + preset.name)
                        .setLabel(preset.name)
                        .build());
            }catch(Exception e){};
        }
    }

}
