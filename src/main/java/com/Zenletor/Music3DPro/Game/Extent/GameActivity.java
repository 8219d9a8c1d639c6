/*
 * Activity that uses a loading screen as its start screen and shows it again when a new intent
 * with data arrives. exitGame sends running-time analytics, saves data and the shuffle and repeat
 * modes, and pauses and releases any active visualizer. It then hands an ExitListener to the
 * player's dispatcher, which fades the music out and ends the process through ExitTask.
 */
package com.Zenletor.Music3DPro.Game.Extent;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.Zenletor.Music3DPro.Enginer.AndroidGame;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.contract.GameScreen;
import com.google.android.gms.analytics.HitBuilders;


public class GameActivity extends AndroidGame {
	
	public GameActivity() {
		super();
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** A file opened while the app runs: the intro plays again, and its handover plays the file. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getData() != null) {
			setIntent(intent);
			// The loading screen is shown and then paused, the same state getStartScreen leaves it
			// in.
			setScreen(getWorld().loadingScreen);
			getWorld().loadingScreen.pause();
		}
	}

	@Override
	public GameScreen getStartScreen() {		 
		// A new loading screen is created and stored on the world, where onNewIntent and exitGame
		// reach it again.
		getWorld().loadingScreen =  new com.Zenletor.Music3DPro.Game.dialogs.LoadingScreen (this,this,"LoadingScreen");		
		getWorld().loadingScreen.pause();
		return getWorld().loadingScreen;
	}

	@Override
	public void initScene() {		
		setBusy(false);
		setToastEnabled(true);
	}
	
	@Override
	public void exitGame() {
		try{
			// One open or fewer counts as a new user. Later runs send the "Running" category with
			// the open count added to the action text.
			if(getPlayer().getOpenTimes() <=1){
				getPlayer().getTracker().send(new HitBuilders.EventBuilder()
			      .setCategory("New User")
			      .setAction("Running time: "+ getPlayer().getRunningTime())
			      .setValue(getPlayer().getRunningTime()).build());	    
			}else{
				getPlayer().getTracker().send(new HitBuilders.EventBuilder()
			      .setCategory("Running")
			      .setAction("Running time: "+ getPlayer().getRunningTime()+"\n"+"Open times: "+ getPlayer().getOpenTimes())
			      .setValue(getPlayer().getRunningTime()).build());
			}
		}catch(Exception e){

		}
		getWorld().loadingScreen.resume();
		getPlayer().dataStore.save();
		getPlayer().settings.set(PrefKeys.randomMode, getPlayer().playlistProvider.queue.shuffle);
		getPlayer().settings.set(PrefKeys.repeatMode, getPlayer().playlistProvider.queue.repeatMode);
		setVisualizerEnabled(true);
		
		// There may be no active visualizer, so it is checked for null before pausing and
		// releasing it.
		if (getWorld().activeVisualizer != null) {
			getWorld().activeVisualizer.pause();
			getWorld().activeVisualizer.release();
		}
		
		Log.d("season", "Gameexit1!");
		getPlayer().actionDispatcher.perform(new ExitListener(this));
	}		
	
	/**
	 * Called from ExitTask after finish(). It asks the player to kill other apps, then kills the
	 * named service process and this package's background processes.
	 */
	final void killBackgroundApps() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		getPlayer().killOtherApps();
		am.killBackgroundProcesses("com.Zenletor.Music3DPro.Game.Extra.ProPlayerService.ProPlayerService");
		am.killBackgroundProcesses(getPackageName());
	}
}
