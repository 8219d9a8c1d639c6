/*
 * Runs once album art is ready after a stop that happened before the art loaded. It requests
 * music-stream audio focus, registers the remote control only if focus is granted, and then pushes
 * metadata with artwork.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.media.AudioManager;

class AudioFocusStarter implements PlayerFinishedCallback {
    final ProPlayerService service;

    AudioFocusStarter(ProPlayerService service) {
        this.service = service;
    }

    @Override
    public void onFinished() {
        if (service.audioManager.requestAudioFocus(
                service.focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            service.registerRemoteControl();
        }
        service.updateMetadata(false);
    }
}
