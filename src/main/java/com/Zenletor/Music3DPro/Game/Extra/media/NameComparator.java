package com.Zenletor.Music3DPro.Game.Extra.media;

/**
 * Orders ArtistEntry objects by name, ignoring case; both arguments must be ArtistEntries or null.
 */
final class NameComparator implements ItemComparator {
	@Override
	public int compare(Object item1, Object item2) {
		return compareNames((ArtistEntry) item1, (ArtistEntry) item2);
	}

	/**
	 * Compares two ArtistEntries on the name field of objects, ignoring case
	 * 
	 * @return a negative value if the first name is lower, a positive value if
	 *         the second is, 0 if they are equal or either object is null
	 */
	public int compareNames(ArtistEntry item1, ArtistEntry item2) {
		if (item1 == null || item2 == null)
			return 0;
		// Both names must be non-null; they start as empty strings.
		return item1.name.compareToIgnoreCase(item2.name);
	}
}
