/*
 * Receiver of PlayerAction commands, with a reset hook; PlayerControllerBase implements it.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

public	interface PlayerCommandTarget {
    void perform(PlayerAction action);
    void reset();
}
