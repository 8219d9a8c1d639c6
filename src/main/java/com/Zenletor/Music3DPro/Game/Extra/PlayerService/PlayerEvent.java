/*
 * Events sent to clients, where each ordinal travels as Message.what.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

public enum PlayerEvent {
    STARTED, STOPPED, CHANGED
    ;
}
