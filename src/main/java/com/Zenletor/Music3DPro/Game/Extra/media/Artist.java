/*
 * Holds one artist's id, name and track count.
 */
package com.Zenletor.Music3DPro.Game.Extra.media;

import java.util.List;

public class Artist {
	
	public long artistId;
	public String artistName = "";
	public int trackCount;
	public List songs = null;

}
