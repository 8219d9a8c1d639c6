/*
 * Player action that passes its track to the music player's enqueueSong. The track is fixed at
 * construction, so a later change of selection does not alter which song is queued.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

class SongsServiceCallback implements com.Zenletor.Music3DPro.Game.Extra.PlayerService.PlayerAction {
    final SongsSubList songsList;
    final com.Zenletor.Music3DPro.Game.Extra.media.Track song;

    SongsServiceCallback(SongsSubList songsSubList, com.Zenletor.Music3DPro.Game.Extra.media.Track track) {
        this.songsList = songsSubList;
        this.song = track;
    }

    @Override
    public void perform(com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer musicPlayer) {
        musicPlayer.enqueueSong(this.song);
    }
}
