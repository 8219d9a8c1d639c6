package com.Zenletor.Music3DPro.Game.Extra.media;

/**
 * Orders Album objects by album name, ignoring case; both arguments must be Albums or null.
 */
final class AlbumNameComparator implements ItemComparator {

	@Override
	public int compare(Object item1, Object item2) {
		return compareAlbumNames((Album) item1, (Album) item2);
	}

	/**
	 * Compares two Albums on the albumName field of objects, ignoring case
	 * 
	 * @return a negative value if the first album name is lower, a positive
	 *         value if the second is, 0 if they are equal or either object is
	 *         null
	 */
	public int compareAlbumNames(Album item1, Album item2) {
		if (item1 == null || item2 == null)
			return 0;
		// Both album names must be non-null, or compareToIgnoreCase throws.
		return item1.albumName.compareToIgnoreCase(item2.albumName);
	}
}
