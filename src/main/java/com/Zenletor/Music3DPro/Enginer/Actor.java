/*
 * Base class for game objects that pairs an animated sprite with an optional physics body, the
 * game context and its owning screen. The surface-view frame loop runs preUpdate, update,
 * lateUpdate and updateBody while finished is false, and onFinished once it is true. Since
 * finished starts true, a new actor runs only after a subclass clears it.
 */
package com.Zenletor.Music3DPro.Enginer;

import org.jbox2d.dynamics.Body;

import com.Zenletor.Music3DPro.Game.ads.AdCallback;
import com.Zenletor.Music3DPro.Game.contract.GameContext;
import com.Zenletor.Music3DPro.Game.contract.GameScreen;

public abstract class Actor extends AnimatedSprite {
	protected GameContext game;
	public GameScreen screen;
	public Body body;
	public AdCallback behavior = new ActorBehavior(this);
	public int layer = 0;
	public String label = "";
	public boolean triggered = false;
	public boolean finished = true;

    public Actor(GameContext game, GameScreen screen) {
    	super();
        this.game = game;
        this.screen = screen;
    }
    
    public void updateBody(float deltaTime) {
    	// Syncs from the body only when the game reports isBusy() true and a body exists.
    	if (!game.isBusy() || body==null) return;
		org.jbox2d.common.Vec2 vec = body.getPosition();
		// The body's world position goes through the scene camera and becomes screen coordinates
		// in posX and posY.
		org.jbox2d.common.Vec2 pos = game.getScene().getCamera().getWorldToScreen(vec);
        posX = pos.x;
        posY = pos.y;
        // Converts radians to degrees using 3.14: a body angle of 1.57 gives 90.
        rotation = body.getAngle() / 3.14f * 180.0f;
        // Keeps the body asleep while the actor is not triggered, so physics steps leave it in
        // place.
        body.setAwake(triggered);
    }

    public void preUpdate(float deltaTime) {}

    public abstract void update(float deltaTime);

    public abstract void lateUpdate(float deltaTime);

    public abstract void onFinished(float deltaTime);
}
