/*
 * Glide target that receives a decoded cover image and stores it on the Player as artBitmap with
 * artLoaded set. It then shows the image in each ImageView waiting in pendingViews and empties
 * that list. After that it runs the optional artReadyCallback and refreshes the widget. Unlike the
 * other cover targets, it prints a log line and never calls toggleArt.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class CoverLoadLoggingTarget extends SimpleTarget
{
    final Player player;

    CoverLoadLoggingTarget(Player player, int x, int y){
        super(x,y);
        this.player = player;
    }

    @Override
    public void onResourceReady(Object bitmap, GlideAnimation anim) {
        // The cast assumes Glide was asked to load a Bitmap; any other resource type throws
        // ClassCastException here.
        applyBitmap((Bitmap)bitmap, anim);
    }

    public void applyBitmap(Bitmap bitmap, GlideAnimation anim)
    {
        System.out.println("Image loaded");
        player.artLoaded = true;
        player.artBitmap = bitmap;
        for (int i = 0; i < player.pendingViews.size(); i++)
        {
            ImageView view = (ImageView)player.pendingViews.get(i);
            view.setImageBitmap(player.artBitmap);
        }
        player.pendingViews.clear();
        if (player.artReadyCallback != null)
            player.artReadyCallback.onFinished();

        player.updateWidget(false);
    }

}
