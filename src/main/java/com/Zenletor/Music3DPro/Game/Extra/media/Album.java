/*
 * Holds one album's id, title, cover-art path and song count.
 */
package com.Zenletor.Music3DPro.Game.Extra.media;

import java.util.List;

public class Album {
	
	public long albumId;
	public String albumArt;
	public String albumName = "";
	public int songCount;
	public List songs = null;

}
