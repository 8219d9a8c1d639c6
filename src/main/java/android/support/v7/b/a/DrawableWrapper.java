/*
 * Wraps one Drawable and passes every drawing, sizing, state and tint call straight to it. The
 * held drawable's callback points at the wrapper, so its invalidate and schedule requests travel
 * up through the wrapper's own callback to whatever hosts the wrapper. setWrappedDrawable is the
 * only place where the held drawable and that callback link change, and the constructor goes
 * through it, so the link exists from the start. Bounds and level reach the held drawable through
 * the onBoundsChange and onLevelChange hooks, which Drawable invokes from setBounds and setLevel.
 */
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
public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * The single delegate; it changes only through setWrappedDrawable, which also keeps its
     * callback pointing at this wrapper.
     */
    private Drawable wrapped;

    public DrawableWrapper(Drawable drawable) {
        // Going through the setter registers this wrapper as the drawable's callback at
        // construction time.
        setWrappedDrawable(drawable);
    }

    public void draw(Canvas canvas) {
        // The wrapper paints nothing of its own; the held drawable draws within the bounds passed
        // on by onBoundsChange.
        this.wrapped.draw(canvas);
    }

    /**
     * Keeps the wrapped drawable exactly the same size as this wrapper.
     */
    protected void onBoundsChange(Rect rect) {
        this.wrapped.setBounds(rect);
    }

    public void setChangingConfigurations(int i) {
        this.wrapped.setChangingConfigurations(i);
    }

    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    public void setDither(boolean z) {
        this.wrapped.setDither(z);
    }

    public void setFilterBitmap(boolean z) {
        this.wrapped.setFilterBitmap(z);
    }

    public void setAlpha(int i) {
        this.wrapped.setAlpha(i);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    public boolean setState(int[] iArr) {
        // Returns the held drawable's answer on whether the new state changed its look, which the
        // caller uses to decide on a redraw.
        return this.wrapped.setState(iArr);
    }

    public int[] getState() {
        return this.wrapped.getState();
    }

    public void jumpToCurrentState() {
        // DrawableCompat is used for calls the platform Drawable added at later API levels, so the
        // same code runs on older ones.
        android.support.v4.graphics.drawable.DrawableCompat.jumpToCurrentState(this.wrapped);
    }

    public Drawable getCurrent() {
        // For a container drawable this returns the held drawable's chosen child, not the wrapper.
        return this.wrapped.getCurrent();
    }

    public boolean setVisible(boolean z, boolean z2) {
        return super.setVisible(z, z2) || this.wrapped.setVisible(z, z2);
    }

    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    public Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    public int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    public int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    public boolean getPadding(Rect rect) {
        return this.wrapped.getPadding(rect);
    }

    /**
     * This wrapper is registered as the wrapped drawable's callback, so the wrapped drawable's
     * redraw requests come out as this wrapper's own invalidation.
     */
    public void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    public void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // Runnables the held drawable schedules are posted through the wrapper's callback, and
        // their time value is passed through unchanged.
        scheduleSelf(runnable, j);
    }

    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    /**
     * The wrapped drawable's return value reports whether the new level changed how it looks.
     */
    protected boolean onLevelChange(int i) {
        return this.wrapped.setLevel(i);
    }

    public void setAutoMirrored(boolean z) {
        android.support.v4.graphics.drawable.DrawableCompat.setAutoMirrored(this.wrapped, z);
    }

    public boolean isAutoMirrored() {
        return android.support.v4.graphics.drawable.DrawableCompat.isAutoMirrored(this.wrapped);
    }

    public void setTint(int i) {
        // Tint lives only on the held drawable, because the wrapper stores none, so a drawable set
        // later through setWrappedDrawable does not inherit it.
        android.support.v4.graphics.drawable.DrawableCompat.setTint(this.wrapped, i);
    }

    public void setTintList(ColorStateList colorStateList) {
        android.support.v4.graphics.drawable.DrawableCompat.setTintList(this.wrapped, colorStateList);
    }

    public void setTintMode(PorterDuff.Mode mode) {
        android.support.v4.graphics.drawable.DrawableCompat.setTintMode(this.wrapped, mode);
    }

    public void setHotspot(float f, float f2) {
        android.support.v4.graphics.drawable.DrawableCompat.setHotspot(this.wrapped, f, f2);
    }

    public void setHotspotBounds(int i, int i2, int i3, int i4) {
        android.support.v4.graphics.drawable.DrawableCompat.setHotspotBounds(this.wrapped, i, i2, i3, i4);
    }

    public Drawable getWrappedDrawable() {
        return this.wrapped;
    }

    /**
     * Replaces the wrapped drawable. The old one is detached first so it no longer calls back into
     * this wrapper. Every forwarding method dereferences the wrapped drawable, so it must be
     * non-null before the wrapper is drawn or queried.
     */
    public void setWrappedDrawable(Drawable drawable) {
        if (this.wrapped != null) {
            // Clearing the old drawable's callback stops its invalidations from redrawing this
            // wrapper after it is replaced.
            this.wrapped.setCallback(null);
        }
        this.wrapped = drawable;
        if (drawable != null) {
            // From here on, invalidateDrawable, scheduleDrawable and unscheduleDrawable of this
            // wrapper receive the new drawable's requests.
            drawable.setCallback(this);
        }
    }
}
