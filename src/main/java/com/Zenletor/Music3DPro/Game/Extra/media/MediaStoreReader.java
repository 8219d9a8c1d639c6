/*
 * Creates a PlayerQueue from the given ContentResolver when constructed and carries an initially
 * empty Bundle of extras.
 */
package com.Zenletor.Music3DPro.Game.Extra.media;

import android.content.ContentResolver;
import android.os.Bundle;

public class MediaStoreReader {

	public PlayerQueue queue;
	public Bundle extras = new Bundle();

	public MediaStoreReader(ContentResolver contentResolver) {
		queue = new PlayerQueue(contentResolver);
	}

}
