/*
 * Plain data holder for an artist's id, name, track count and track list.
 */
package com.Zenletor.Music3DPro.Game.Extra.media;

import java.util.List;

public class ArtistEntry
{
	public long id;
	public String name = "";
	public int trackCount;
	public List tracks = null;
}
