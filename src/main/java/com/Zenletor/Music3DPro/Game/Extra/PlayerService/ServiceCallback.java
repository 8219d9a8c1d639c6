package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

/**
 * A Callback that gets triggered when the service is READY
 *
 */
public interface ServiceCallback {
    /**
     * Is called when the service is ready
     *
     * @param service The service that got started
     */
    public void onServiceReady(MusicPlayer service);
}
