/*
 * Keeps the home-screen widgets in step with playback. Both the system's update callback and the
 * player go through updateWidgets. It builds one set of remote views from the service's current
 * song and play state and sends it to every widget of this provider.
 */
package com.Zenletor.Music3DPro.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.MusicPlayer;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

/**
 * Home-screen widget: shows the current song and whether it plays, on every placed widget.
 */
public class My3DWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
        // The application object is the app's Player, which holds the service reference read
        // below.
        updateWidgets((Player) context.getApplicationContext(), false);
    }

    /**
     * Called on every playback state change (stateChanged true) and when the art has loaded.
     */
    public static void updateWidgets(Player player, boolean stateChanged) {
        AppWidgetManager manager = AppWidgetManager.getInstance(player);
        int[] widgetIds = manager.getAppWidgetIds(new ComponentName(player, My3DWidget.class));
        // With no widget placed, nothing is built or sent.
        if (widgetIds.length == 0)
            return;
        MusicPlayer service = player.service;
        // The service may not be bound yet. Then there is no song, the default title shows and the
        // icon is play.
        Track song = service == null ? null : service.getCurrentSong();
        RemoteViews views = new RemoteViews(player.getPackageName(), R.layout.widget_player);
        views.setTextViewText(R.id.widget_title, song == null ? "Music 3D Pro" : song.title);
        views.setImageViewResource(R.id.widget_state,
                service != null && service.isPlaying() ? R.drawable.new_pause_bt : R.drawable.new_play_bt);
        // One RemoteViews goes to all ids, so every placed widget shows the same content.
        manager.updateAppWidget(widgetIds, views);
    }
}
