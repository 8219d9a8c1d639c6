/*
 * Connection callbacks for the playback service. They write the connector's shared service field
 * under the same lock that BindServiceTask waits on.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Hands the bound service's binder to the connector, subscribes the connector's messenger to the
 * service's events and wakes the BindServiceTask that waits for the binding.
 */
class ConnectionListener implements ServiceConnection {
    final PlayerServiceConnector connector;

    ConnectionListener(PlayerServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (connector.lock) {
            connector.service = (PlayerBinder) binder;
            connector.service.addClient(connector.messenger);
            // notifyAll wakes every task waiting on the lock, not just one.
            connector.lock.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (connector.lock) {
            // Later actions see null here and start a new bind in BindServiceTask.
            connector.service = null;
        }
    }
}
