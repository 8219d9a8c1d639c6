/*
 * Single-method command that a caller performs against a MusicPlayer instance.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

public	interface PlayerAction {
    void perform(MusicPlayer predecendor);
}
