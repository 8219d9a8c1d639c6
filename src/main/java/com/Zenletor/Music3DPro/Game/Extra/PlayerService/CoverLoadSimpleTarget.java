/*
 * Glide target that stores a loaded cover bitmap on the Player and marks the art as loaded. It
 * shows the bitmap in every ImageView queued in pendingViews, then empties that queue. Finally it
 * runs artReadyCallback if one is set, calls toggleArt and refreshes the widget.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class CoverLoadSimpleTarget extends SimpleTarget
{
    final Player player;

    CoverLoadSimpleTarget(Player player, int x, int y){
        super(x,y);
        this.player = player;
    }

    @Override
    public void onResourceReady(Object bitmap, GlideAnimation anim) {
        applyBitmap((Bitmap)bitmap, anim);
    }

    public void applyBitmap(Bitmap bitmap, GlideAnimation anim)
    {
        player.artBitmap = bitmap;
        player.artLoaded = true;
        for (int i = 0; i < player.pendingViews.size(); i++)
        {
            ImageView view = (ImageView)player.pendingViews.get(i);
            view.setImageBitmap(player.artBitmap);
        }
        // Emptying the list after the loop means each waiting view receives the bitmap once per
        // load.
        player.pendingViews.clear();
        if (player.artReadyCallback != null)
            player.artReadyCallback.onFinished();
        player.toggleArt();
        player.updateWidget(false);
    }

}
