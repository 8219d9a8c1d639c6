/*
 * Callback with no arguments, signalling that some data has changed.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

public interface OnDataChangedListener {
    public abstract void onDataChanged();
}
