package com.Zenletor.Music3DPro.Enginer;

/**
 * The physics scene: a JBox2D world with earth's gravity, and the debug draw whose camera maps
 * world positions to the screen.
 */
public class SceneHandle {
	org.jbox2d.callbacks.DebugDraw sceneNode;
	org.jbox2d.dynamics.World transform;
	public SceneHandle(){
		sceneNode = new SceneCamera();
		transform = new org.jbox2d.dynamics.World(new org.jbox2d.common.Vec2(0.0f, -9.8f));
		transform.setDebugDraw(sceneNode);
	}
	
	public org.jbox2d.callbacks.DebugDraw getSceneNode(){
		return this.sceneNode;
	}
	
	public org.jbox2d.dynamics.World getTransform(){
		return this.transform;
	}
}
