package com.Zenletor.Music3DPro.Game.ads;

/**
 * Default no-op; subclass and override onClosed to react when a listener's onAdClosed() fires.
 */
public class AdCallback {
    public void onClosed(){}
}
