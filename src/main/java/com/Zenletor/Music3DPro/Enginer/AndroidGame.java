/*
 * Base Activity that builds and owns the game's services and views and forwards Android lifecycle
 * events to the current screen. onCreate links the Player application back to this activity, sets
 * a fullscreen portrait window and lets the subclass prepare its scene. It then creates the GL
 * view, graphics, file, audio, scene, state and ad objects. The busy and visualizer flags decide
 * whether the surface-view loop syncs bodies and steps physics. Swaps between album art and the
 * game view run as posted tasks.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Zenletor.Music3DPro.Game.Extent.GameState;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.ads.AdManager;
import com.Zenletor.Music3DPro.Game.contract.FileIO;
import com.Zenletor.Music3DPro.Game.contract.GameContext;
import com.Zenletor.Music3DPro.Game.contract.GameScreen;
import com.Zenletor.Music3DPro.Game.contract.GameView;
import com.Zenletor.Music3DPro.Game.contract.Graphics;
import com.Zenletor.Music3DPro.Game.contract.Audio;
import com.JokerN.BestMusicPlayer3D.R;

@SuppressWarnings("deprecation")
public abstract class AndroidGame extends Activity implements
		GameContext {
	Graphics graphics;
	Audio audio;
	FileIO fileIO;
	View glView;
	GameScreen screen;
	GameState world;
	SceneHandle scene;
	ViewGroup.LayoutParams viewParams;
	RelativeLayout.LayoutParams glParams;
	RelativeLayout glLayout;
	LinearLayout adLayout;
	ImageView albumArt;
	AdManager ads;
	Player player;
	/**
	 * Starts false, so actors do not sync from their bodies until setBusy(true).
	 */
	boolean busy = false;
	boolean toastEnabled = false;
	int screenWidth = 0;
	int screenHeight = 0;
	/**
	 * Starts true, which keeps the surface-view loop from stepping physics.
	 */
	boolean visualizerEnabled = true;
	private Bitmap background = null;

    public abstract void initScene();
    
    public abstract void exitGame();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Requires the application object to be a Player; the back-reference lets the player reach
		// this activity.
		player = (Player) getApplication();
		player.game = this;

		/**
		 * fullscreen setting
		*/
		this.getWindow().setFlags(
		WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		/**
		 * Screen always on
		 */
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		/**
		 * Screen / ViewGL resolution setting
		 */
		boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		if (!isLandscape) {
		}	
		
		// Both orientations use a 1024 by 1024 logical framebuffer, which becomes the graphics
		// width and height used for projection.
		int frameBufferWidth = isLandscape ? 1024: 1024;
		int frameBufferHeight = isLandscape ? 1024: 1024;

	    WindowManager wm = this.getWindowManager();
		 
	    Display d = wm.getDefaultDisplay();
	    // Display size in pixels, reused below for the GL view's layout parameters.
	    screenWidth = d.getWidth();
	    screenHeight = d.getHeight();	    

		float scaleX = (float) frameBufferWidth / screenWidth;
		float scaleY = (float) frameBufferHeight / screenHeight;
		
		// The subclass hook runs before the layout is set and before any service below exists, so
		// it cannot rely on graphics, audio or the scene.
		initScene();

        // The layout must provide gl_layout, AdLayout and image_album, or the lookups below return
        // null.
        setContentView(R.layout.main_activity);
        
        viewParams = new ViewGroup.LayoutParams(screenWidth, screenHeight);
        
        glLayout = (RelativeLayout) findViewById(R.id.gl_layout);
        adLayout = (LinearLayout) findViewById (R.id.AdLayout);
		
		/**
		 * Game Interface setting
		 */
		glView = new AndroidGLRenderView(this);
		// Requires glView to be a GLSurfaceView. The renderer calls game.getGraphics() once its
		// surface exists, so graphics is assigned before the view is attached below.
		graphics = new AndroidGraphics(getAssets(), (GLSurfaceView)glView, frameBufferWidth, frameBufferHeight);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		scene = new SceneHandle();
		world = new GameState(this);
		ads = new AdManager(this, "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_1", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_2");
		
		// The GL view takes the full display size and is pinned to the bottom of its parent.
		glParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
		glParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

	    glLayout.addView(glView, glParams);  
	    
		albumArt = (ImageView) findViewById(R.id.image_album);
		// Album art starts hidden; ShowAlbumArt and ShowGameView toggle it against the GL view.
		albumArt.setVisibility(View.INVISIBLE);

	}

	/**
	 * Show Album Art
	 */

    @Override
    public void showAlbumArt() {
        // Posts to the player's handler, so the swap runs on that handler's thread instead of the
        // caller's.
        player.handler.post(new ShowAlbumArt(this));
    }

    public void showGameView() {
        player.handler.post(new ShowGameView(this));
    }

    @Override
    public void reset() {
        
        ImageView albumArtBG = ((ImageView) findViewById(R.id.album_art_bg));
        // Loads the current art into both the background image and the album art view.
        player.loadArtInto(albumArtBG);

        player.loadArtInto(albumArt);

    }

    @Override
    public Player getPlayer() {
    	return player;
    }

	/**
	 * Events
	 */
	@Override
	public void onStart(){
	    super.onStart();
	}
	  
	@Override
	public void onStop(){
		super.onStop();
	}
	  
	@Override
	public void onResume() {
		super.onResume();
		// The screen resumes before the view sets running. A null screen is skipped because the GL
		// thread installs one when the surface is created.
		if (screen != null) {
			screen.resume();
		}
		((GameView) glView).onResume();
		ads.resumeBanner();
	}
	  
	@Override
	public void onPause() {
		super.onPause();
		((GameView) glView).onPause();
		if (screen != null) {
			screen.pause();
		}
			ads.pauseBanner();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	  
	@Override
	public void onDestroy(){
	    super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
		if (screen != null) {
        screen.onActivityResult(requestCode, resultCode, data);
		}
	}

    @Override
    public void onRequestPermissionsResult(
		int requestCode, String[] permissions, int[] grantResults) {
		if (screen != null) {
			screen.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
    }	  
	  
	@Override
	public void onBackPressed() {
		// With no screen, the subclass cleans up and the default back action runs; otherwise the
		// screen receives a Back command and decides what to do.
		if (screen == null) {
			exitGame();
			super.onBackPressed();
			return;
		}
		screen.onCommand("Back");
	}
	  
	@Override
	public GameState getWorld() {
		return world;
	}

	public AdManager getAds() {
		return ads;
	}

	public void setBusy(boolean value) {
		// Read by Actor.updateBody and by the surface-view loop before stepping physics.
		busy = value;
	}
	
	@Override
	public boolean isBusy() {
		return busy;
	}
	
	public void setToastEnabled(boolean value) {
		toastEnabled = value;
	}
	
	/**
	  * Shows a toast from the UI thread when toasts are enabled.
	  */
	public void showToast(String message, int duration) {
		// Drops the message silently while toasts are disabled, which is the default.
		if (toastEnabled)
	    runOnUiThread(new ShowToast(this, this, message, duration));
	}
	
	/**
	 * Draw
	 */
	@Override
	public Graphics getGraphics() {
		return graphics;
	}
	
	/**
	 * Scene
	 */
	@Override
	public SceneHandle getScene() {
		return scene;
	}
	
	/**
	 * Game Screen
	 */
	public void setScreen(GameScreen newScreen) {
		// Needs a current screen, since that screen is paused and disposed with no null check. The
		// new screen is resumed and given a zero-time update before it becomes current.
		if (newScreen == null ) {
			throw new IllegalArgumentException("Screen must not be null");
		}
		screen.pause();
        screen.dispose();
		newScreen.resume();
		newScreen.update(0);
		this.screen = newScreen;
	}
	
	public GameScreen getCurrentScreen() {
		return screen;
	}

	public void AddSubView(View view) {
		// Added views share the GL view's full-size, bottom-aligned layout parameters.
		glLayout.addView(view, glParams);  			
	}
	
	public void RemoveSubView(View view) {
		
	}
	
	/**
	 * Visualizer
	 */
	public void setVisualizerEnabled(boolean value) {
		visualizerEnabled = value;
	}
    
}
