/*
 * Glide target that saves a finished cover bitmap on the Player and sets artLoaded. It applies the
 * bitmap to each queued ImageView and clears pendingViews. It then notifies artReadyCallback when
 * one is present, toggles the art and refreshes the widget.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class CoverLoadTarget extends SimpleTarget
{
    final Player player;

    CoverLoadTarget(Player player, int x, int y){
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
        player.pendingViews.clear();
        if (player.artReadyCallback != null)
            player.artReadyCallback.onFinished();
        // toggleArt runs only after artBitmap and artLoaded are set, so the new cover is already
        // in place when it runs.
        player.toggleArt();
        player.updateWidget(false);
    }

}
