/*
 * A GL surface that measures square: after the normal measure pass, its height is forced to its
 * measured width, so a width of 480 gives a 480 by 480 surface.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class SquareGLSurfaceView extends GLSurfaceView {

	public SquareGLSurfaceView(Context context) { 
		super(context);
	}

	public SquareGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMSpec, int heightMSpec) {
		super.onMeasure(widthMSpec, heightMSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}

}
