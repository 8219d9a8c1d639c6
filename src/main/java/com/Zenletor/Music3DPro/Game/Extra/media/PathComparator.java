package com.Zenletor.Music3DPro.Game.Extra.media;

/**
 * Orders Track objects by folder nesting first and then by full path.
 */
final class PathComparator implements ItemComparator {

	@Override
	public int compare(Object item1, Object item2) {
		return comparePaths((Track) item1, (Track) item2);
	}

	/**
	 * Compares two Tracks by the folders of their paths: if the first folder
	 * contains the second one the first track comes first, if the second
	 * folder contains the first one the second track comes first, otherwise
	 * the full paths are compared ignoring case
	 * 
	 * @return a negative value if the first track comes first, a positive
	 *         value if the second does, 0 if either track is null
	 */
	public int comparePaths(Track item1, Track item2) {
		if (item1 == null || item2 == null) {
			return 0;
		} else {
			// Each path must contain a '/', or substring gets an end index of -1 and throws.
			String folder1 = item1.path.substring(0, item1.path.lastIndexOf("/"));
			String folder2 = item2.path.substring(0, item2.path.lastIndexOf("/"));

			// This is substring matching, not prefix matching. For "/m/rock/a.mp3" vs "/m/b.mp3"
			// the folders are "/m/rock" and "/m", so the result is -1. Tracks in the same folder
			// compare by path.
			if (folder1.equals(folder2)) {
				return item1.path.compareToIgnoreCase(item2.path);
			} else if (folder1.contains(folder2)) {
				return -1;
			} else if (folder2.contains(folder1)) {
				return 1;
			}
			return item1.path.compareToIgnoreCase(item2.path);
		}
	}
}
