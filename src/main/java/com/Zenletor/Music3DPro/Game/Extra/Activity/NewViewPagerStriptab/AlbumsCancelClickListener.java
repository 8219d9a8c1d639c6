/*
 * Cancel button for an albums dialog: a click cancels the dialog passed to the constructor and
 * does nothing else.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Dialog;
import android.view.View;

class AlbumsCancelClickListener implements View.OnClickListener {
    final AlbumsListFragment fragment;
    final Dialog dialog;

    AlbumsCancelClickListener(AlbumsListFragment albumsListFragment, Dialog dialog) {
        this.fragment = albumsListFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
