/*
 * Art-ready callback that puts the service in the foreground with a new notification. It passes
 * skipArt through, so artwork is left out when skipArt is true.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class ForegroundStarter implements PlayerFinishedCallback {
    final ProPlayerService service;
    final boolean skipArt;

    ForegroundStarter(ProPlayerService service, boolean skipArt) {
        this.service = service;
        this.skipArt = skipArt;
    }

    @Override
    public void onFinished() {
        service.startForeground(22, service.buildNotification(skipArt));
    }
}
