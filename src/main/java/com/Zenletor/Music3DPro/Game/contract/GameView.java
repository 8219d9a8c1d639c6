/*
 * Contract for a view that receives resume and pause lifecycle calls.
 */
package com.Zenletor.Music3DPro.Game.contract;

public interface GameView {
    void onResume();
    void onPause();
}
