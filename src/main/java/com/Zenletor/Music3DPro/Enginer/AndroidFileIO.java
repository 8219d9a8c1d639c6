/*
 * Holds the asset manager and an app-specific external directory named Data, with a trailing
 * separator. The directory is resolved once here, and any exception while resolving it is caught
 * and a fallback value is stored.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.content.res.AssetManager;

import com.Zenletor.Music3DPro.Game.contract.FileIO;

import java.io.File;

public class AndroidFileIO implements FileIO {
	AssetManager assets;
	String dataPath;
	AndroidGame game;
	
	public AndroidFileIO(AndroidGame game) {
		this.assets = game.getAssets();
		try {
			dataPath = game.getExternalFilesDir("Data").getAbsolutePath() + File.separator ;
		} catch (Exception e) {
			dataPath = "";
		}
		this.game = game;
	}
}
