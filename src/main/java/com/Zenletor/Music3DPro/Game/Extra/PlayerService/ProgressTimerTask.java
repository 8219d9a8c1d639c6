/*
 * Timer task that runs on the Timer's background thread every second. It posts a ProgressUpdater
 * to the service handler, so the change listener fires on that handler's thread.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import java.util.TimerTask;

/**
 * Posts the progress update to the service handler
 *
 */
class ProgressTimerTask extends TimerTask {
    final TimerStarter starter;

    ProgressTimerTask(TimerStarter starter) {
        this.starter = starter;
    }

    @Override
    public void run() {
        ProgressUpdater progressUpdater = new ProgressUpdater(this);
        starter.service.handler.post(progressUpdater);
    }
}
