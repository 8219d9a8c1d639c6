package com.Zenletor.Music3DPro.Enginer;

/**
 * Both fields start null and nothing in this class assigns them.
 */
public class SceneHandle {
	org.jbox2d.callbacks.DebugDraw sceneNode;
	org.jbox2d.dynamics.World transform;
	public SceneHandle(){
		
	}
	
	public org.jbox2d.callbacks.DebugDraw getSceneNode(){
		return this.sceneNode;
	}
	
	public org.jbox2d.dynamics.World getTransform(){
		return this.transform;
	}
}
