/*
 * Subclasses the app's Player so the Robolectric tests run it against a prepared environment;
 * onCreate builds that environment first and then hands over to the Player. Subclasses change only
 * installStore, which is how PlayerScreenTest.WithStore gives billing a store to answer its bind.
 */
package com.Zenletor.Music3DPro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.ProPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import standin.MediaStoreProvider;

/**
 * The app's Player as a device would run it. Before the Player starts, the host grants the
 * permissions, registers the media store, lets a bind to the playback service reach the service,
 * and has no store for billing to bind to, as on a device without one.
 */
public class HostedPlayer extends Player {
    /**
     * The action billing binds with; installStore keys on it, refusing the bind here and answering
     * it in WithStore.
     */
    protected static final String BILLING_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    /**
     * Built before super.onCreate so that its binder can be registered, but created only
     * afterwards.
     */
    ProPlayerService service;
    MediaStoreProvider mediaStore;

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        installStore();
        // Registered under the media authority before the Player starts, so the Player's first
        // queries reach it.
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Intent bind = new Intent(this, ProPlayerService.class);
        // The service is built first only to get its binder: onBind's result is what a bindService
        // with this intent receives.
        ServiceController<ProPlayerService> controller = Robolectric.buildService(ProPlayerService.class, bind);
        service = controller.get();
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(this, ProPlayerService.class), service.onBind(bind));
        super.onCreate();
        // The service's onCreate runs only after the Player's onCreate has finished.
        controller.create();
    }

    /** No store to bind to: billing's bind fails, as on a device without one. */
    protected void installStore() {
        shadowOf(this).declareActionUnbindable(BILLING_BIND);
    }
}
