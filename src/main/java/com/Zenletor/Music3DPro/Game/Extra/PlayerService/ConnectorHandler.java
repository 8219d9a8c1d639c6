package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.os.Handler;
import android.os.Message;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;

/**
 * Handler that deals with the actual PlayerEvent and calls the corresponding methods on the
 * <code>PlayerServiceConnector</code> instance
 *
 */
class ConnectorHandler extends Handler {
    final PlayerServiceConnector connector;

    ConnectorHandler(PlayerServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what is a PlayerEvent ordinal set by broadcastEvent(); an out-of-range value throws
        // here. With all three constants handled, default is reached only if constants are added.
        PlayerEvent event = PlayerEvent.values()[msg.what];

        switch (event) {
            case STARTED:
                // when the player has started we notify the waiting
                // delegate
                connector.onClosed();
                break;
            case STOPPED:
                // when the player has been stopped we notify the connector
                connector.notifyStopped();
                break;
            case CHANGED:
                // get data from bundle and notify the waiting class
                Track song = new Track();
                int milis = msg.getData().getInt("song_milis");
                song.title = msg.getData().getString("song_name");
                song.artist = msg.getData().getString("song_artist");
                song.path = msg.getData().getString("song_url");
                song.duration = msg.getData().getInt("song_duration");
                connector.notifySongChanged(song, milis);
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
