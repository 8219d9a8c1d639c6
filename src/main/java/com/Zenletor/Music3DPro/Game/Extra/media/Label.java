/*
 * Plain holder pairing a label string and text with a list of items.
 */
package com.Zenletor.Music3DPro.Game.Extra.media;

import java.util.List;

public class Label {
	public String label = "";
	public List items = null;
	public String text;
}
