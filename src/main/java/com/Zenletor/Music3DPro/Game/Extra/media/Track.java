/*
 * Plain data holder for one track's ids, title, artist, path and duration.
 */
package com.Zenletor.Music3DPro.Game.Extra.media;

public class Track
{
	public long id;
	public long audioId;
	public String title = "";
	public long artistId;
	public long albumId;
	public String artist;
	public String path;
	public int duration;
}
