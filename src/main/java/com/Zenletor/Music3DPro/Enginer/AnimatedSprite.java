/*
 * Draws one textured quad per call, either a single whole texture or one cell of a sprite-sheet
 * grid that advances with elapsed time. Public fields hold the sheet layout, animation clock,
 * transform, tint and alpha, and callers set them directly before calling updateAndDraw each
 * frame. Nothing is drawn while textureIds[0] is -1, the constructor's value. release deletes the
 * GL texture and logs whether GL reported an error.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.opengl.GLES20;
import android.util.Log;

import com.Zenletor.Music3DPro.Game.contract.GameContext;
import com.Zenletor.Music3DPro.Game.contract.Texture;

public class AnimatedSprite {
    public int[] textureIds = new int[1];
	public int width;
	public int height;
	public int frameCount;
	public int columns;
	
	public float frameTime;
	public float frameSpeed;
	
	public float posX;
	public float posY;	
	public float scaleX;
	public float scaleY;
	public float angle;
	public float rotation;
	public float alpha;
	
	public org.jbox2d.common.Color3f color;
	public org.jbox2d.common.Vec2 position = new org.jbox2d.common.Vec2(0.0f, 0.0f);
	public Texture texture = null;
	public AnimatedSprite(){
	  this.textureIds[0] = -1;
	  this.width = 0;
	  this.height = 0;
	  this.frameCount = 1;
	  this.columns = 1;
	  this.frameTime = 0;
	  this.frameSpeed = 0;
	  this.posX = 0;
	  this.posY = 0;
	  this.scaleX = 1;
	  this.scaleY = 1;
	  this.angle = 0;
	  this.rotation = 0;
	  this.alpha = 1;
	  this.color = new org.jbox2d.common.Color3f(1.0f, 1.0f, 1.0f);
	}
	
	public void updateAndDraw(GameContext g,float deltaTime){
		// The clock advances by frameSpeed times deltaTime and wraps at frameCount. The frame
		// index is then split into a column and a row, and the rows are frameCount/columns in
		// integer division. Example: frameCount 8, columns 4, frameSpeed 10, deltaTime 0.5 and
		// frameTime 0 give frameTime 5, column 1, row 1 and 2 rows, so u0=0.25, v0=0.5, u1=0.5,
		// v1=1.0.
		if( this.frameCount > 1){
			this.frameTime += this.frameSpeed * deltaTime;
			this.frameTime %= this.frameCount;
			int column = (int)this.frameTime % this.columns;
			int row = (int)this.frameTime / this.columns;
			float u0 = (float)column / this.columns;
			float v0 = (float)row / (this.frameCount / this.columns);
			float u1 = u0 + 1.0f / this.columns;
			float v1 = v0 + 1.0f / (this.frameCount / this.columns);
			if(this.textureIds[0] > -1) {
				// Alpha above 1 is clamped in the field itself, so the stored value changes.
				if(this.alpha > 1) this.alpha = 1;
				// The position vector is subtracted from posX/posY and is also passed to
				// drawSprite together with the rotation.
				g.getGraphics().drawSprite(this.textureIds[0], this.posX - this.position.x, this.posY - this.position.y, this.width * this.scaleX, this.height * this.scaleY, u0, v0, u1, v1, this.rotation, this.position, this.alpha,this.color);
			}
		}else{
			if(this.textureIds[0] > -1) {
				if(this.alpha > 1) this.alpha = 1;
				g.getGraphics().drawSprite(this.textureIds[0], this.posX - this.position.x, this.posY - this.position.y, this.width * this.scaleX, this.height * this.scaleY, 0.0f, 0.0f, 1.0f, 1.0f, this.rotation, this.position, this.alpha,this.color);
			}
		}
		
	}
	
	/**
	 * The Texture reference is dropped before the GL texture named in textureIds is deleted. The
	 * id is logged before and after the delete, and glGetError decides which result is logged.
	 */
	public void release(GameContext g){
		this.texture = null;
		Log.d("release-Pre",""+textureIds[0]);
		g.getGraphics().getGl().glDeleteTextures(this.textureIds.length, this.textureIds, 0);
		Log.d("release-Aft",""+textureIds[0]);
		if(g.getGraphics().getGl().glGetError() == GLES20.GL_NO_ERROR) Log.d("release","done!!!");
		else Log.d("release","can't!!!");
	}
}
