package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

/**
 * Notifies the change listener of the service
 *
 */
class ProgressUpdater implements Runnable {
    final ProgressTimerTask task;

    ProgressUpdater(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Reads changeListener at run time, so a later setChangeListener() takes effect.
        task.starter.service.changeListener.onClosed();
    }
}
