/*
 * Base class for an AndroidGame screen. It holds the game, the activity, a copy of the title, an
 * optional parent and the world taken from the game at construction. It also keeps untyped lists
 * of entities and buttons. Subclasses supply the update, render, command and lifecycle behaviour;
 * activity results and permission results are ignored unless overridden.
 */
package com.Zenletor.Music3DPro.Game.contract;

import android.app.Activity;
import android.content.Intent;

import com.Zenletor.Music3DPro.Enginer.AndroidGame;
import com.Zenletor.Music3DPro.Game.Extent.GameState;

import java.util.ArrayList;
import java.util.List;

public abstract class GameScreen {
    public final AndroidGame game;
    public final Activity activity;
    protected GameScreen parent = null;
    protected String title = "";
    public GameState world = null;
    private List entities = new ArrayList();
    private List buttons = new ArrayList();
    public void onActivityResult(int requestCode, int resultCode, Intent data)  {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    /**
     * Returns the live list, so changes made by callers change this screen's list.
     */
    public List getEntities() {return entities;}
    public List getButtons() {return buttons;}
    public abstract void update(float deltaTime);
    public abstract void onCommand(String command);
    public abstract void render(float deltaTime);
    public abstract void pause();
    public abstract void resume();
    public abstract void dispose();
    public abstract void onBackPressed();
    public GameScreen(AndroidGame game, Activity activity, String title) {
        this.game = game;
        this.activity = activity;
        this.title = new String(title);
        // The world is read only once, so a later change to game.getWorld() does not reach this
        // screen.
        world = game.getWorld();
    }
}
