package com.Zenletor.Music3DPro.Game.Extra.media;

/**
 * Orders AlbumEntry objects by name, ignoring case; both arguments must be AlbumEntries or null.
 */
final class FolderNameComparator implements ItemComparator {

	@Override
	public int compare(Object item1, Object item2) {
		return compareFolderNames((AlbumEntry) item1, (AlbumEntry) item2);
	}

	/**
	 * Compares two AlbumEntries on the name field of objects, ignoring case
	 * 
	 * @return a negative value if the first name is lower, a positive value if
	 *         the second is, 0 if they are equal or either object is null
	 */
	public int compareFolderNames(AlbumEntry item1, AlbumEntry item2) {
		if (item1 == null || item2 == null)
			return 0;
		// Both names must be non-null; they start as empty strings.
		return item1.name.compareToIgnoreCase(item2.name);
	}
}
