/*
 * Points the activity's volume keys at the music stream and keeps the asset manager and a
 * SoundPool that allows up to 256 simultaneous streams on that stream.
 */
package com.Zenletor.Music3DPro.Enginer;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.Zenletor.Music3DPro.Game.contract.Audio;

@SuppressWarnings("deprecation")
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(256, AudioManager.STREAM_MUSIC, 0);
	}
}
