/*
 * Runs the game on its own thread and draws into a SurfaceView. Each pass measures elapsed time,
 * updates and renders the current screen, and drives each actor's hooks. It may then advance
 * physics, and it copies the framebuffer bitmap onto the surface canvas. onResume starts the
 * thread, and onPause stops it and waits for it to end. The class is also a Comparator that orders
 * actors by angle.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.Zenletor.Music3DPro.Game.contract.GameView;

import java.util.Comparator;
import java.util.List;

public class AndroidFastRenderView extends SurfaceView implements
		GameView, Runnable, Comparator {
	
	AndroidGame game;
	Bitmap framebuffer;
	Thread renderThread = null;
	SurfaceHolder holder;
	/**
	 * Written by onPause on another thread and read by the loop, so it is volatile and the stop
	 * becomes visible.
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
	 * Events
	 */
	@Override
	public void onResume() {
	        running = true;
	        renderThread = new Thread(this);
	        renderThread.start();
	}

	@Override
	public void run() {
	        Rect dstRect = new Rect();
	        long startTime = System.nanoTime();
	        while(running) {
	                if(!holder.getSurface().isValid())
	                        continue;			

	                // startTime is not reset while the surface is invalid, so time spent waiting
	                // lands in the next delta, where the clamp below limits it.
	                float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		        	// For 16,666,667 ns the delta is about 0.0167 s, printed as 59 f/s; the tiny
		        	// addend keeps the division finite when the delta is zero.
		        	System.out.println((int)(1.0f/(deltaTime + 0.000001f)) + "f/s" );
	                // A 0.1 s stall is simulated as a single 0.02 s step.
	                if(deltaTime >= 0.02f) deltaTime = 0.02f;
	                startTime = System.nanoTime();
	                
			game.getGraphics().setMatrix(new org.jbox2d.common.Color3f(0.0f, 0.0f, 0.0f));
					
        			// The loop ends for good once no screen is set, and only onResume starts a new
        			// thread.
        			if (game.getCurrentScreen() == null) break;

    					game.getCurrentScreen().update(deltaTime);
    					// Skips rendering if onPause cleared running during update.
    					if (running) game.getCurrentScreen().render(deltaTime);

        			List<Actor> entities = game.getCurrentScreen().getEntities();
        			if (!entities.isEmpty()) {
        				// size() is re-read on each pass, so actors added to the list during this
        				// loop are also visited in this frame.
        				for (int i=0; i<entities.size(); i++) {
                			Actor obj = entities.get(i);
            				// Live actors run their hooks in a fixed order and draw only when
            				// triggered. The body sync runs last, so when it applies, the body's
            				// position replaces whatever update set.
            				if (!obj.finished) {
                    			obj.preUpdate(deltaTime);
                    			obj.update(deltaTime);
                    			if (obj.triggered)
                    				obj.updateAndDraw(game, deltaTime);
                    			obj.lateUpdate(deltaTime);
                    			obj.updateBody(deltaTime);
            				}
            				else obj.onFinished(deltaTime);
                		}

            			// Forces are cleared whenever the game is busy, but the physics step runs
            			// only when the visualizer is also disabled. None of this happens when the
            			// list is empty.
            			if (game.isBusy()) {
            				game.getScene().getPhysics().clearForces();
            				if (!game.visualizerEnabled) game.getScene().getPhysics().step(deltaTime, 8, 3);
            			}
        			}

        			// Scales the framebuffer to fill the canvas clip bounds, then posts it.
        			Canvas canvas = holder.lockCanvas();
                    canvas.getClipBounds(dstRect);
                    canvas.drawBitmap(framebuffer, null, dstRect, null);
                    holder.unlockCanvasAndPost(canvas);

	        }
	}

	@Override
	public void onPause() {
	        running = false;
	        // Joins until the thread has exited, retrying if interrupted, so no frame runs after
	        // this returns.
	        while(true) {
	                try {
	                        renderThread.join();
	                        return;
	                } catch (InterruptedException e) {
	                        // retry
	                }
	        }
	}

	public int compareDepth(Actor lhs, Actor rhs) {
		// Sorts by angle in descending order: compare(actor with 2, actor with 5) returns 1, so
		// the actor with angle 5 comes first.
		return (lhs.angle < rhs.angle) ? 1 : (lhs.angle == rhs.angle ) ? 0 : -1;
	}

	protected AndroidFastRenderView() {
		super(null);
	}
}
