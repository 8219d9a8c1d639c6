package com.Zenletor.Music3DPro.Game.Extra.media;

/**
 * Orders Label objects by their label text, ignoring case; both arguments must be Labels or null.
 */
final class LabelComparator implements ItemComparator {

	@Override
	public int compare(Object item1, Object item2) {
		return compareLabels((Label) item1, (Label) item2);
	}

	/**
	 * Compares two Labels on the label field of objects, ignoring case
	 * 
	 * @return a negative value if the first label is lower, a positive value
	 *         if the second is, 0 if they are equal or either object is null
	 */
	public int compareLabels(Label item1, Label item2) {
		if (item1 == null || item2 == null)
			return 0;
		// Both label strings must be non-null; they start as empty strings.
		return item1.label.compareToIgnoreCase(item2.label);
	}
}
