/*
 * Draws with OpenGL ES 1.x fixed-function calls into a logical space of the given width and
 * height. The GL handle arrives through setGl on the GL thread, and texture loading and sprite
 * drawing need it set. Each frame, prepareFrame sets the viewport, clears and installs an
 * orthographic projection. drawSprite then draws one textured, tinted, rotated quad positioned
 * from the middle of that space.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.Zenletor.Music3DPro.Game.contract.Graphics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class AndroidGraphics implements Graphics {
     
    AssetManager assets;
    protected GL10 gl = null;
    protected GLSurfaceView view;
    /**
     * Logical size given at construction; AndroidGame passes the 1024 framebuffer size, not the
     * screen size.
     */
    protected int width;
    protected int height;

    AndroidGraphics (AssetManager assets, GLSurfaceView view, int screenWidth, int screenHeight) {
        this.width = screenWidth;
        this.height = screenHeight;
        this.view = view;
        this.assets = assets;
    }

    /**
     * Viewport
     */

    @Override
    public void setGl(GL10 gl) {
    	this.gl = gl;
    }
    
    @Override
    public GL10 getGl() {
    	return gl;
    }
    
	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public boolean prepareFrame(float left, float right, float bottom,
			float top, float near, float far) {
		if (gl==null) { return false; }
			
		// The viewport uses the view's real pixel size while the projection uses the given bounds,
		// so the logical space is stretched to fill the view.
		gl.glViewport(0, 0, view.getWidth(), view.getHeight());
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Setting the clear color after glClear affects the next clear, not this one.
		gl.glClearColor(0,0,0,0);
		gl.glMatrixMode(GL10.GL_PROJECTION); 
		gl.glLoadIdentity();  
		gl.glOrthof(left, right, bottom, top, near, far); 

		gl.glEnable(GL10.GL_BLEND);
	 
	    gl.glEnable(GL10.GL_LINE_SMOOTH);
	    gl.glEnable(GL10.GL_POINT_SMOOTH);
		
		return true;
	}
	
	@Override
	public int[] loadTexture (String filename) {
		int[] temp_tex = new int[1];
		int tex_id = -1;
		try {
			InputStream in = assets.open(filename);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			
			// GL names are unsigned but stored in a Java int, so a name above Integer.MAX_VALUE
			// reads as negative and is deleted and replaced. The first pass deletes name 0, which
			// GL ignores.
			while (tex_id < 0) {
				gl.glDeleteTextures(temp_tex.length, temp_tex, 0);
				gl.glGenTextures(1, temp_tex, 0);
				tex_id = temp_tex[0];
				
				gl.glBindTexture(GL10.GL_TEXTURE_2D, tex_id);
				// Uploads the bitmap to the bound texture with linear filtering, then unbinds it
				// so later texture calls leave it alone.
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				
				gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			}
			// The pixels now live in GL, so the bitmap's memory is released.
			bitmap.recycle();
		} catch (IOException e) {
			// An unreadable asset becomes an unchecked exception naming the file.
			throw new RuntimeException("couldn't load asset '" + filename + "'");
		}
		// Returns a one-element array holding the texture name.
		return temp_tex;
	}

	@Override
	public void setMatrix(org.jbox2d.common.Color3f projectionMatrix) {
	}

	private float toScreenX(float worldX) {
		// Puts the world origin at the center: with width 1024, worldX -100 maps to 512 - 100 =
		// 412.
		return (getWidth() / 2) + worldX;
	}
	
	private float toScreenY(float worldY) {
		return (getHeight() / 2) + worldY;
	}
	
	@Override
    public void drawSprite(int textureID, float x, float y, float w, float h, float u1, float v1, float u2, float v2, float r, org.jbox2d.common.Vec2 offset, float alpha, org.jbox2d.common.Color3f color)
    {
        // Four vertices of four floats (x, y, u, v) at four bytes each make 64 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4*4*4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
     
        org.jbox2d.common.Vec2  bl = new org.jbox2d.common.Vec2(-w/2,-h/2),
                    br = new org.jbox2d.common.Vec2( w/2,-h/2),
                    tl = new org.jbox2d.common.Vec2(-w/2, h/2),
                    tr = new org.jbox2d.common.Vec2( w/2, h/2);
     
        // Bottom corners take v2 and top corners take v1, so v1 maps to the top edge of the quad.
        floatBuffer.put(new float[] {
        bl.x, bl.y, u1, v2,
        br.x, br.y, u2, v2,
        tl.x, tl.y, u1, v1,
        tr.x, tr.y, u2, v1 });
        floatBuffer.flip();

	    gl.glEnable(GL10.GL_COLOR_MATERIAL);
		// Tints the texture by color and applies alpha through the current vertex color.
		gl.glColor4f(color.x, color.y, color.z, alpha);
        gl.glEnable(GL10.GL_TEXTURE_2D);
     
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureID);
     
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
     
        
        floatBuffer.position(0);
        // A 16-byte stride steps over one whole vertex; positions start at float 0 and texture
        // coordinates at float 2.
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, floatBuffer);
        floatBuffer.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, floatBuffer);
     
        // Resetting the modelview for each sprite starts its transform fresh instead of stacking
        // it on the previous sprite's.
        gl.glMatrixMode (GL10.GL_MODELVIEW);
        gl.glLoadIdentity ();
        gl.glTranslatef(toScreenX(x), toScreenY(y), 0);

        // Rotates by r degrees about offset, measured from the sprite's center, by shifting there,
        // rotating and shifting back.
        gl.glTranslatef(offset.x, offset.y, 0);
        gl.glRotatef (r, 0, 0, 1);
        gl.glTranslatef(-offset.x, -offset.y, 0);

       
       	// Two triangles cover the quad: vertices 1 to 3 are br, tl and tr, and vertices 0 to 2 are
       	// bl, br and tl.
       	gl.glDrawArrays(GL10.GL_TRIANGLES, 1, 3);  
       	gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3);  
     
	    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
 
        floatBuffer.clear();
        byteBuffer.clear();
    }
}
