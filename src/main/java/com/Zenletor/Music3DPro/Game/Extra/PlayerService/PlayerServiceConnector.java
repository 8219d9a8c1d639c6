package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.content.ContextWrapper;
import android.content.ServiceConnection;
import android.os.Messenger;
import android.util.Log;

/**
 * This class deals with binding to our music service and providing notifications of song changes
 * and so on to the interested caller
 *
 */
public class PlayerServiceConnector extends PlayerControllerBase {
    /**
     * Guards service and the binding so reset() and binding do not interleave.
     */
    final Object lock = new Object();
    final Messenger messenger = new Messenger(new ConnectorHandler(this));
    PlayerBinder service = null;
    ServiceConnection connection = new ConnectionListener(this);
    final ContextWrapper context;

    public PlayerServiceConnector(ContextWrapper context) {
        this.context = context;
    }

    /**
     * Unbinds from the service if connected
     */
    @Override
    public void reset() {
        // The client is removed before unbinding so the service stops messaging it.
        // settings.onClosed() runs whether or not a binding existed.
        synchronized (lock) {
            if (service != null) {
                Log.i("NightSky", "PlayerServiceConnector.doUnbindService() called");
                // unsubscribe from service
                service.removeClient(messenger);
                // detach our existing connection.
                context.unbindService(connection);
                service = null;
            }
            settings.onClosed();
        }
    }

    @Override
    public void perform(PlayerAction action) {
        // Each call starts a new BindServiceTask with the given action.
        new BindServiceTask(this, action).execute();
    }
}
