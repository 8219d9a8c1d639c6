package com.Zenletor.Music3DPro.Game.Extra.media;

/**
 * Orders Track objects by title, ignoring case; both arguments must be Tracks or null.
 */
final class TitleComparator implements ItemComparator {

	@Override
	public int compare(Object item1, Object item2) {
		return compareTitles((Track) item1, (Track) item2);
	}

	/**
	 * Compares two Tracks on the title field, ignoring case
	 * 
	 * @return a negative value if the first title is lower, a positive value
	 *         if the second is, 0 if they are equal or either track is null
	 */
	public int compareTitles(Track item1, Track item2) {
		if (item1 == null || item2 == null)
			return 0;
		// Both titles must be non-null; they start as empty strings.
		return item1.title.compareToIgnoreCase(item2.title);
	}
}
