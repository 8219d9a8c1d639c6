/* Stand-in for the OpenSL media player library (not served by any registry): its basic media player,
 * under the obfuscated names the app calls, handing every call on to android.media.MediaPlayer.
 * a() start, b() pause, c() prepare (ends in the prepared listener), d() release, e() reset,
 * f() current position, a(int) seek, b(int) attach aux effect, c(int) stream type,
 * a(float) aux send level, a(float,float) and setVolume volume, a(String) data source. */
package com.h6ah4i.android.media;

import android.media.MediaPlayer;

import java.io.IOException;

public class a_2 {
    final MediaPlayer player = new MediaPlayer();

    public void a(final f listener) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.a(a_2.this);
            }
        });
    }

    public void a(final c_2 listener) {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.a(a_2.this);
            }
        });
    }

    public void a() {
        player.start();
    }

    public void b() {
        player.pause();
    }

    public void c() {
        player.prepareAsync();
    }

    public void d() {
        player.release();
    }

    public void e() {
        player.reset();
    }

    public int f() {
        return player.getCurrentPosition();
    }

    public void a(int msec) {
        player.seekTo(msec);
    }

    public void b(int effectId) {
        player.attachAuxEffect(effectId);
    }

    public void c(int streamType) {
        player.setAudioStreamType(streamType);
    }

    public void a(float level) {
        player.setAuxEffectSendLevel(level);
    }

    public void a(float left, float right) {
        player.setVolume(left, right);
    }

    public void setVolume(float left, float right) {
        a(left, right);
    }

    public void a(String path) throws IOException {
        player.setDataSource(path);
    }

    int session() {
        return player.getAudioSessionId();
    }
}
