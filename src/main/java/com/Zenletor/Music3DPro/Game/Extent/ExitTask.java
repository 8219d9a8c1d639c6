/*
 * Ad callback that ends the app when the ad closes: it finishes the activity, kills background
 * processes, then calls System.exit, which does not return.
 */
package com.Zenletor.Music3DPro.Game.Extent;

import com.Zenletor.Music3DPro.Game.ads.AdCallback;

class ExitTask extends AdCallback {
	final ExitListener listener;
	ExitTask(ExitListener listener) { this.listener = listener; }
	@Override
	public void onClosed() {
		System.out.println("Exit!");
		listener.activity.finish();
		listener.activity.killBackgroundApps();
		System.exit(0);
		System.out.println("Bye!");	
	}
}
