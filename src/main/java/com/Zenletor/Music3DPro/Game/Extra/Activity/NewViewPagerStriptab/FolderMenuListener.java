/*
 * Callback through which FolderListAdapter reports a click on a folder row's settings button.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Music3DPro.Game.Extra.media.Label;

public interface FolderMenuListener {
    public void onFolderMenuClick(Label folder);
}
