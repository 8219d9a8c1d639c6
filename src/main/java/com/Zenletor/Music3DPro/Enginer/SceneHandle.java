package com.Zenletor.Music3DPro.Enginer;

/**
 * Both fields start null and nothing in this class assigns them.
 */
public class SceneHandle {
	org.a.a.d sceneNode;
	org.a.d.k transform;
	public SceneHandle(){
		
	}
	
	public org.a.a.d getSceneNode(){
		return this.sceneNode;
	}
	
	public org.a.d.k getTransform(){
		return this.transform;
	}
}
