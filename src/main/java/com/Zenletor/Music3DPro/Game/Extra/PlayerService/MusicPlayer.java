/*
 * Playback interface that the PlayerAction commands drive. It covers transport control, the
 * current song and queue, listener hooks for start, stop, change and completion, and access to the
 * visualizer engine and the underlying IBasicMediaPlayer.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.Zenletor.Music3DPro.Enginer.AudioVisualizer;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.ads.AdCallback;
import com.h6ah4i.android.media.IBasicMediaPlayer;

public	interface MusicPlayer {
    void togglePlayback();
    void setPosition(int pos);
    void setSong(Track song);

    void setStartListener(AdCallback settings);
    void setCompletionListener(IBasicMediaPlayer.OnCompletionListener completionListener);
    void enqueueSong(Track song);
    void setStopListener(AdCallback settings);

    /**
     * pause and play report a boolean, which PauseAction and PlayAction discard.
     */
    boolean pause();
    void togglePlaybackQuietly();
    void setChangeListener(AdCallback settings);
    boolean play();
    void next();
    void previous();

    AudioVisualizer getEngine();
    IBasicMediaPlayer getEqualizer();

    int getPosition();
    Track getCurrentSong();
    boolean isPlaying();
}
