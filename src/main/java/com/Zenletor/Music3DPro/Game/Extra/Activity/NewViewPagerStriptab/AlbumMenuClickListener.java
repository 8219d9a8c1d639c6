/*
 * Forwards a click on an album's menu button to the adapter's listener, passing the album fixed at
 * construction.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Music3DPro.Game.Extra.media.Album;

class AlbumMenuClickListener implements View.OnClickListener {

    final AlbumGridAdapter adapter;
    final Album album;

    AlbumMenuClickListener(AlbumGridAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time; when none is set, the click is dropped.
        if (adapter.listener != null)
            adapter.listener.onItemSelected(album);
    }
}
