/*
 * Runs one PlayerAction against the playback service. doInBackground holds the connector's lock,
 * starts a bind when no binder is stored, and waits on the lock until ConnectionListener stores
 * the binder and calls notifyAll. wait gives up the lock while it sleeps, which lets that callback
 * enter. onPostExecute then hands the service to the action.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Binds the playback service when it is not bound yet, waits for the binding in the background,
 * then runs the action on the UI thread, since actions touch views.
 */
class BindServiceTask extends AsyncTask<Void, Void, Void> {
    final PlayerServiceConnector connector;
    final PlayerAction action;

    BindServiceTask(PlayerServiceConnector connector, PlayerAction action) {
        this.connector = connector;
        this.action = action;
    }

    @Override
    protected Void doInBackground(Void... params) {
        synchronized (connector.lock) {
            if (connector.service == null) {
                connector.context.bindService(new Intent(connector.context, ProPlayerService.class),
                        connector.connection, Context.BIND_AUTO_CREATE);
            }
            // A loop rather than a single wait, so a wakeup that comes before service is set just
            // waits again.
            while (connector.service == null) {
                try {
                    connector.lock.wait();
                } catch (InterruptedException e) {
                    // An interrupt gives up; service stays null, so onPostExecute skips the
                    // action.
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (connector.service != null)
            action.perform(connector.service.getService());
    }
}
