/*
 * Applies one saved preset to the audio effects when run. It first switches off every effect the
 * device reports, calls killOtherApps, then sets the equalizer, dispatches an ApplyCallback to the
 * player, and sets bass boost, virtualizer and reverb from the snapshot. Each effect is touched
 * only when its has-check is true. Only after all of that does it record the snapshot as the
 * manager's current preset and save the presets.
 */
package com.Zenletor.Music3DPro.Game.Extra.equalizer;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;

class PresetApplier implements Runnable {
    /**
     * Supplies the audioEffect, the player and the preset storage that every step reads or
     * updates.
     */
    final PresetManager manager;
    /**
     * Holds the values applied by run; nothing here changes it.
     */
    final Preset snapshot;

    PresetApplier(PresetManager manager, Preset snapshot) {
        this.manager = manager;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        // Switch every available effect off before the new preset is applied
        if (manager.audioEffect.hasEqualizer()) {
            manager.audioEffect.setEqualizerEnabled(false, true);
        }

        if (manager.audioEffect.hasBassBoost()) {
            manager.audioEffect.setBassBoostEnabled(false, true);
        }

        if (manager.audioEffect.hasVirtualizer()) {
            manager.audioEffect.setVirtualizerEnabled(false, true);
        }

        if (manager.audioEffect.hasReverb()) {
            manager.audioEffect.setReverbEnabled(false, true);
        }

        Player.getInstance().killOtherApps();
        if (manager.audioEffect.hasEqualizer()) {
            manager.audioEffect.setEqualizerEnabled(snapshot.enabled, true);
            // The preset id is set even when it is -1; the band loop below then sets the levels
            // itself.
            manager.audioEffect.setCurrentPreset(snapshot.eqPresetId);
            // -1 means no built-in preset: the band levels are set one by one
            if (snapshot.eqPresetId == -1) {
                // Bands 0 to 4 are set, so bandLevels needs at least five entries or run throws.
                for (short i=0; i<5; i++)
                    manager.audioEffect.setBandLevel(i,snapshot.bandLevels[i],true);
            }
        }

        // Dispatched after the equalizer is set and before the other effects.
        manager.player.actionDispatcher.perform(new ApplyCallback(this));

        if (manager.audioEffect.hasBassBoost()) {
            manager.audioEffect.setBassBoostEnabled(snapshot.bassBoostActive, true);
            manager.audioEffect.setBassBoostStrength(snapshot.bassBoostStrength, true);
        }

        if (manager.audioEffect.hasVirtualizer()) {
            manager.audioEffect.setVirtualizerEnabled(snapshot.virtualizerActive, true);
            manager.audioEffect.setVirtualizerStrength(snapshot.virtualizerStrength, true);
        }

        // Every reverb parameter is copied from the snapshot even when reverbActive is false.
        if(manager.audioEffect.hasReverb()) {
            manager.audioEffect.setReverbEnabled(snapshot.reverbActive,true);
            manager.audioEffect.setReverbDiffusion(snapshot.diffusion, true);
            manager.audioEffect.setReverbLevel(snapshot.reverbLevel,true);
            manager.audioEffect.setReverbDecayTime(snapshot.decayTime,true);
            manager.audioEffect.setReverbDecayHFRatio(snapshot.decayHfRatio,true);
            manager.audioEffect.setReverbReflectionsLevel(snapshot.reflectionLevel,true);
            manager.audioEffect.setReverbDelay(snapshot.reverbDelay,true);
            manager.audioEffect.setReverbDensity(snapshot.density,true);
            manager.audioEffect.setReverbReflectionsDelay(snapshot.reflectionDelay,true);
            manager.audioEffect.setReverbRoomLevel(snapshot.roomLevel,true);
            manager.audioEffect.setReverbRoomHFLevel(snapshot.roomHfLevel,true);
        }

        // If any setter above throws, currentPreset stays as it was and nothing is saved.
        manager.currentPreset = snapshot;
        // The applied preset and the user presets come back at the next start.
        manager.savePresets();
    }
}
