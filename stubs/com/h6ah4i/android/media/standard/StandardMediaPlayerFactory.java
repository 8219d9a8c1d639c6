/* Stand-in for the OpenSL media player library's standard factory (not served by any registry): each
 * product hands on to the Android framework. The effects sit on the player's audio session, the
 * environmental reverb on the output mix (an aux effect), the visualizer on the session of the last
 * player made. A failed creation throws, as the library's does. */
package com.h6ah4i.android.media.standard;

import android.content.Context;
import android.media.audiofx.BassBoost;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.media.audiofx.Visualizer;

import com.h6ah4i.android.media.IBasicMediaPlayer;
import com.h6ah4i.android.media.audiofx.IBassBoost;
import com.h6ah4i.android.media.audiofx.IEnvironmentalReverb;
import com.h6ah4i.android.media.audiofx.IEqualizer;
import com.h6ah4i.android.media.audiofx.IHQVisualizer;
import com.h6ah4i.android.media.audiofx.IVirtualizer;

public class StandardMediaPlayerFactory {
    private IBasicMediaPlayer lastPlayer;

    public StandardMediaPlayerFactory(Context context) {
    }

    public IBasicMediaPlayer createMediaPlayer() {
        lastPlayer = new IBasicMediaPlayer();
        return lastPlayer;
    }

    public IBassBoost createBassBoost(IBasicMediaPlayer player) {
        return new IBassBoost(new BassBoost(0, player.getAudioSessionId()));
    }

    public IEqualizer createEqualizer(IBasicMediaPlayer player) {
        return new IEqualizer(new Equalizer(0, player.getAudioSessionId()));
    }

    public IVirtualizer createVirtualizer(IBasicMediaPlayer player) {
        return new IVirtualizer(new Virtualizer(0, player.getAudioSessionId()));
    }

    public IEnvironmentalReverb createEnvironmentalReverb() {
        return new IEnvironmentalReverb(new EnvironmentalReverb(0, 0));
    }

    public IHQVisualizer createHQVisualizer() {
        return new IHQVisualizer(new Visualizer(lastPlayer == null ? 0 : lastPlayer.getAudioSessionId()));
    }

    public void release() {
    }
}
