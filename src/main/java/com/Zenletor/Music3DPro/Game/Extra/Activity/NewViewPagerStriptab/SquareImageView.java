/*
 * An ImageView that keeps itself square. The parent's measure runs first, then the measured width
 * is reused as the height, so a 300-pixel-wide cell becomes 300 by 300 whatever the image's aspect
 * ratio or height spec.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

	
	public SquareImageView(Context context) {
		super(context);
	}
	
	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override
	protected void onMeasure(int widthMSpec, int heightMSpec) {
		super.onMeasure(widthMSpec, heightMSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}

}
