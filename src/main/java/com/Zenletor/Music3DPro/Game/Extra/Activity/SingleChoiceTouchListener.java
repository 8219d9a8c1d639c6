package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records in SingleChoiceAdapter.touchActive whether the flag is pressed. It is true on a down
 * event and false on any later event, such as a move or a release.
 */
class SingleChoiceTouchListener implements View.OnTouchListener{
	final SingleChoiceAdapter owner;
	
	SingleChoiceTouchListener(SingleChoiceAdapter outer) { owner = outer; }
	
	public boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN) {
			owner.touchActive = true;
		}
		else {
			owner.touchActive = false;
		}
		
		return false;
	}
}
