/* Stand-in for the OpenSL media player library's basic media player (not served by any registry): the
 * calls the app makes, each handed on to android.media.MediaPlayer. The library's interface is a class
 * here, made only by StandardMediaPlayerFactory. */
package com.h6ah4i.android.media;

import android.media.MediaPlayer;

import java.io.IOException;

public class IBasicMediaPlayer {
    public interface OnPreparedListener {
        void onPrepared(IBasicMediaPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(IBasicMediaPlayer player);
    }

    final MediaPlayer player = new MediaPlayer();

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(IBasicMediaPlayer.this);
            }
        });
    }

    /**
     * No error listener can be set on this stub, unlike the library's player, so a framework
     * playback error with no error listener set also ends in this completion listener, as
     * android.media.MediaPlayer does.
     */
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IBasicMediaPlayer.this);
            }
        });
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    /** Ends in the prepared listener. */
    public void prepareAsync() {
        player.prepareAsync();
    }

    public void release() {
        player.release();
    }

    public void reset() {
        player.reset();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    public void attachAuxEffect(int effectId) {
        player.attachAuxEffect(effectId);
    }

    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }

    public void setAuxEffectSendLevel(float level) {
        player.setAuxEffectSendLevel(level);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }
}
