package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import java.util.Timer;

/**
 * Starts the TimerTask that triggers the progress update every second
 *
 */
class TimerStarter implements Runnable {
    final ProPlayerService service;

    TimerStarter(ProPlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Timer proTimer = new Timer();
        // Kept so that the service can cancel it when it is destroyed.
        service.progressTimer = proTimer;
        // The first tick fires at once, then every 1000 ms on the Timer's own thread.
        proTimer.schedule(new ProgressTimerTask(this), 0L, 1000);
    }
}
