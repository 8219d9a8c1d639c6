package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows only its first child, square. At least one child is required; any others are neither
 * measured nor placed.
 */
public class SquareView extends ViewGroup {
	
	public SquareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SquareView(Context context, AttributeSet attrs) {
		super(context, attrs);	
	}
	
	public SquareView(Context context) {
		super(context);
	}
	
	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        // The first child fills the whole view.
        child.layout(0, 0, r - l, b - t);
	}

	@Override
    protected void onMeasure(int widthMSpec, int heightMSpec) {
        // The width spec is used for both axes. For example, an exact width of 300 px gives a
        // 300x300 result.
        View child = getChildAt(0);
        // Do the measurement to get the actual dimensions.
        child.measure(widthMSpec, widthMSpec);
        // Find out a size that works for us and our child
        int size = resolveSize(child.getMeasuredWidth(), widthMSpec);
        // Measure again for the actual size, exactly
        child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        // Same size for width and height
        setMeasuredDimension(size, size);
	}

}
