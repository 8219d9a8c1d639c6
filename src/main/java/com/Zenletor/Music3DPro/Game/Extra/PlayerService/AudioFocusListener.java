package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.media.AudioManager;

/**
 * Listener that reacts to audio focus changes
 *
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final ProPlayerService service;

    AudioFocusListener(ProPlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int change) {
        // Transient loss calls pause() without clearing playing, so on AUDIOFOCUS_GAIN start() runs again
        // only if playing is still set. Permanent loss stops output as an unplugged headset does,
        // then drops the remote control and focus.
        if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            service.getMediaPlayer().pause();
        } else if (change == AudioManager.AUDIOFOCUS_GAIN) {
            if (service.playing) {
                service.getMediaPlayer().start();
            }
        } else if (change == AudioManager.AUDIOFOCUS_LOSS) {
            service.pause();
            service.unregisterRemoteControl();
            service.audioManager.abandonAudioFocus(service.focusListener);
        }
    }
}
