/*
 * Art-ready callback that puts the service in the foreground with a notification that always
 * includes artwork.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

class ForegroundStarterSimple implements PlayerFinishedCallback {
    final ProPlayerService service;

    ForegroundStarterSimple(ProPlayerService service) {
        this.service = service;
    }

    @Override
    public void onFinished() {
        service.startForeground(22, service.buildNotification(false));
    }
}
