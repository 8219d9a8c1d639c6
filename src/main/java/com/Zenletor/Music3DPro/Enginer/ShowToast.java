/*
 * Shows a toast with the stored message and duration in the stored context. AndroidGame posts it
 * through runOnUiThread, since toasts need a thread with a looper.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.content.Context;
import android.widget.Toast;

class ShowToast implements Runnable {

	final AndroidGame game;
	private Context context;
	private String message;
	private int duration;

	ShowToast(AndroidGame game, Context context, String message, int duration){
		this.game = game;
		this.context = context;
		this.message = message;
		this.duration = duration;
	}
	
	public void run() {
		Toast.makeText(context, message, duration).show();
	}
}
