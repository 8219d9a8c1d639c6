package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Drawable that forwards drawing, bounds, state, level, tint and metrics to one wrapped drawable,
 * and relays that drawable's redraw and scheduling requests through its own callback.
 */
public class b extends Drawable implements Drawable.Callback {
    private Drawable a_3;

    public b(Drawable drawable) {
        a(drawable);
    }

    public void draw(Canvas canvas) {
        this.a_3.draw(canvas);
    }

    /**
     * Keeps the wrapped drawable exactly the same size as this wrapper.
     */
    protected void onBoundsChange(Rect rect) {
        this.a_3.setBounds(rect);
    }

    public void setChangingConfigurations(int i) {
        this.a_3.setChangingConfigurations(i);
    }

    public int getChangingConfigurations() {
        return this.a_3.getChangingConfigurations();
    }

    public void setDither(boolean z) {
        this.a_3.setDither(z);
    }

    public void setFilterBitmap(boolean z) {
        this.a_3.setFilterBitmap(z);
    }

    public void setAlpha(int i) {
        this.a_3.setAlpha(i);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.a_3.setColorFilter(colorFilter);
    }

    public boolean isStateful() {
        return this.a_3.isStateful();
    }

    public boolean setState(int[] iArr) {
        return this.a_3.setState(iArr);
    }

    public int[] getState() {
        return this.a_3.getState();
    }

    public void jumpToCurrentState() {
        android.support.v4.graphics.drawable.DrawableCompat.jumpToCurrentState(this.a_3);
    }

    public Drawable getCurrent() {
        return this.a_3.getCurrent();
    }

    public boolean setVisible(boolean z, boolean z2) {
        return super.setVisible(z, z2) || this.a_3.setVisible(z, z2);
    }

    public int getOpacity() {
        return this.a_3.getOpacity();
    }

    public Region getTransparentRegion() {
        return this.a_3.getTransparentRegion();
    }

    public int getIntrinsicWidth() {
        return this.a_3.getIntrinsicWidth();
    }

    public int getIntrinsicHeight() {
        return this.a_3.getIntrinsicHeight();
    }

    public int getMinimumWidth() {
        return this.a_3.getMinimumWidth();
    }

    public int getMinimumHeight() {
        return this.a_3.getMinimumHeight();
    }

    public boolean getPadding(Rect rect) {
        return this.a_3.getPadding(rect);
    }

    /**
     * This wrapper is registered as the wrapped drawable's callback, so the wrapped drawable's
     * redraw requests come out as this wrapper's own invalidation.
     */
    public void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    public void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        scheduleSelf(runnable, j);
    }

    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    /**
     * The wrapped drawable's return value reports whether the new level changed how it looks.
     */
    protected boolean onLevelChange(int i) {
        return this.a_3.setLevel(i);
    }

    public void setAutoMirrored(boolean z) {
        android.support.v4.graphics.drawable.DrawableCompat.setAutoMirrored(this.a_3, z);
    }

    public boolean isAutoMirrored() {
        return android.support.v4.graphics.drawable.DrawableCompat.isAutoMirrored(this.a_3);
    }

    public void setTint(int i) {
        android.support.v4.graphics.drawable.DrawableCompat.setTint(this.a_3, i);
    }

    public void setTintList(ColorStateList colorStateList) {
        android.support.v4.graphics.drawable.DrawableCompat.setTintList(this.a_3, colorStateList);
    }

    public void setTintMode(PorterDuff.Mode mode) {
        android.support.v4.graphics.drawable.DrawableCompat.setTintMode(this.a_3, mode);
    }

    public void setHotspot(float f, float f2) {
        android.support.v4.graphics.drawable.DrawableCompat.setHotspot(this.a_3, f, f2);
    }

    public void setHotspotBounds(int i, int i2, int i3, int i4) {
        android.support.v4.graphics.drawable.DrawableCompat.setHotspotBounds(this.a_3, i, i2, i3, i4);
    }

    public Drawable b() {
        return this.a_3;
    }

    /**
     * Replaces the wrapped drawable. The old one is detached first so it no longer calls back into
     * this wrapper. Every forwarding method dereferences the wrapped drawable, so it must be
     * non-null before the wrapper is drawn or queried.
     */
    public void a(Drawable drawable) {
        if (this.a_3 != null) {
            this.a_3.setCallback(null);
        }
        this.a_3 = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }
}
