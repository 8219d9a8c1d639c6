package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.OnDataChangedListener;

class PermissionGrantedCallback implements OnDataChangedListener {
    final LoadingScreen screen;

    PermissionGrantedCallback(LoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDataChanged() {
        // Replays the intro: its next frame, on the GL thread, continues the handover now that the
        // permissions are granted.
        screen.pause();
    }
}
