/*
 * Drives the game from a GLSurfaceView renderer, so the GL thread calls onDrawFrame rather than a
 * private loop. Each frame measures elapsed time, prepares the projection and, while running,
 * updates and renders the current screen. onSurfaceCreated gives the GL context to the graphics
 * object, and until then prepareFrame reports false. It then installs the start screen. Actors are
 * ordered by angle, as in the surface-view loop.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.opengl.GLSurfaceView;

import com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab.SquareGLSurfaceView;
import com.Zenletor.Music3DPro.Game.contract.GameView;

import java.util.Comparator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AndroidGLRenderView extends SquareGLSurfaceView implements GLSurfaceView.Renderer, GameView, Comparator {

	AndroidGame game;
	long lastFrameTime;
	/**
	 * Set by lifecycle calls and read on the GL thread, hence volatile. It gates only updates;
	 * frames are still prepared while it is false.
	 */
	volatile boolean running = false;
	
	/**
	 * Sort by drawing order
	 */
	@Override
	public int compare(Object obj1, Object obj2) {
		return compareDepth((Actor) obj1, (Actor) obj2);
	}
	
	/**
	 * GLSurfaceView Container
	 */
	public AndroidGLRenderView(AndroidGame game) {
		super(game);
		this.game = game;
		// Seeds the clock, so the first frame's delta spans construction to first draw and is then
		// capped.
		this.lastFrameTime = System.nanoTime();
		this.setRenderer(this);
	}
	
	/**
	 * Events
	 */
	@Override
	public void onResume() {
		running = true;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		//	GL Setup
			long currentTime = System.nanoTime();
			float deltaTime = (currentTime - lastFrameTime) / 1000000000.0f;
			int fps = (int)(1.0f/(deltaTime + 0.000001f));
	    	// A step is capped at 0.2 s, ten times the cap of the surface-view loop.
	    	if (deltaTime >= 0.2f) deltaTime = 0.2f;  
	    	lastFrameTime = System.nanoTime();

			// Projects the graphics width and height, not the view's pixel size, with 0 at the
			// left and bottom.
			boolean ready = game.getGraphics().prepareFrame(0.0f,
					game.getGraphics().getWidth(),0.0f,
					game.getGraphics().getHeight(),1.0f,-1.0f);  
				if (ready) {				
					if (running && game.getCurrentScreen() != null) {
						game.getCurrentScreen().update(deltaTime);
						game.getCurrentScreen().render(deltaTime);
					}
				}
	}

	@Override
	public void onPause() {
		running = false;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		game.getGraphics().setGl(gl);
		// Each surface creation fetches the start screen and assigns it directly rather than
		// through setScreen.
		game.screen = game.getStartScreen();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	public int compareDepth(Actor lhs, Actor rhs) {
		return (lhs.angle < rhs.angle) ? 1 : (lhs.angle == rhs.angle ) ? 0 : -1;
	}

}
