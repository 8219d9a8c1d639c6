/*
 * Service-ready callback that refreshes the widgets through My3DWidget.updateWidgets, passing the
 * Player and false, once the MusicPlayer service is available.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.Zenletor.Music3DPro.widget.My3DWidget;

class UpdateWidgetAction implements ServiceCallback {
    final Player player;

    UpdateWidgetAction(Player player){
        this.player = player;
    }

    @Override
    public void onServiceReady(MusicPlayer service) {
        My3DWidget.updateWidgets(player, false);
    }
}
