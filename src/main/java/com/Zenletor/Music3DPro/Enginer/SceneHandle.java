package com.Zenletor.Music3DPro.Enginer;

/**
 * The physics scene: a JBox2D world with earth's gravity, and the debug draw whose camera maps
 * world positions to the screen.
 */
public class SceneHandle {
	org.jbox2d.callbacks.DebugDraw camera;
	org.jbox2d.dynamics.World physics;
	public SceneHandle(){
		camera = new SceneCamera();
		physics = new org.jbox2d.dynamics.World(new org.jbox2d.common.Vec2(0.0f, -9.8f));
		physics.setDebugDraw(camera);
	}
	
	public org.jbox2d.callbacks.DebugDraw getCamera(){
		return this.camera;
	}
	
	public org.jbox2d.dynamics.World getPhysics(){
		return this.physics;
	}
}
