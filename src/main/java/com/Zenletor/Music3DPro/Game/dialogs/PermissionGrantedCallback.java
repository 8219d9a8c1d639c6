package com.Zenletor.Music3DPro.Game.dialogs;

import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.OnDataChangedListener;

class PermissionGrantedCallback implements OnDataChangedListener {
    final GameScreen screen;

    PermissionGrantedCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDataChanged() {
        // Continues the intro handover once the permission activity reports back.
        screen.startPlayback();
    }
}
