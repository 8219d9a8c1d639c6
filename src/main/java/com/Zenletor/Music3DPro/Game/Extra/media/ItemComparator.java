/*
 * ArraySorter moves second ahead of first only when compare returns a positive value.
 */
package com.Zenletor.Music3DPro.Game.Extra.media;

public interface ItemComparator {

	int compare(Object first, Object second);
}
