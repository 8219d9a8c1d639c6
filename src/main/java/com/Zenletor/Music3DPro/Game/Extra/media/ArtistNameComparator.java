package com.Zenletor.Music3DPro.Game.Extra.media;

/**
 * Orders Artist objects by artist name, ignoring case; both arguments must be Artists or null.
 */
final class ArtistNameComparator implements ItemComparator {

	@Override
	public int compare(Object item1, Object item2) {
		return compareArtistNames((Artist) item1, (Artist) item2);
	}

	/**
	 * Compares two Artists on the name field of objects, ignoring case
	 * 
	 * @return a negative value if the first name is lower, a positive value if
	 *         the second is, 0 if they are equal or either object is null
	 */
	public int compareArtistNames(Artist item1, Artist item2) {
		if (item1 == null || item2 == null)
			return 0;
		// Both artist names must be non-null, or compareToIgnoreCase throws.
		return item1.artistName.compareToIgnoreCase(item2.artistName);
	}
}
