/*
 * Callback interface with a single no-argument onFinished notification.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

public	interface PlayerFinishedCallback {
    void onFinished();
}
