/*
 * Sorts count items from start of an object array in place with a stable merge sort: runs under
 * eight items use insertion sort, and larger runs sort each half and then merge them by shifting,
 * with no extra buffer.
 */
package com.Zenletor.Music3DPro.Game.Extra.media;

public final class ArraySorter {

	public static void sort(Object[] items, int start, int count, ItemComparator comparator) {
		if (count > 1) {
			int end = start + count;
			if (count < 8) {
				// insertion sort for short runs
				int pos = start;
				while (pos < end) {
					for (int k = pos; k > start; k--) {
						Object left = items[k - 1];
						Object right = items[k];
						if (comparator.compare(left, right) <= 0) {
							break;
						}
						items[k - 1] = right;
						items[k] = left;
					}
					pos++;
				}
			} else {
				// sort both halves, then merge them in place
				int half = count >> 1;
				sort(items, start, half, comparator);
				sort(items, start + half, count - half, comparator);
				int mid = start + half;
				Object left = items[start];
				Object right = items[mid];
				while (true) {
					if (comparator.compare(left, right) > 0) {
						mid++;
						// Rotates the right item in front of the unmerged part of the left run,
						// e.g. [3,5|1,4] at start 0 and mid 2 becomes [1,3,5|4] with mid 3.
						System.arraycopy(items, start, items, start + 1, mid - (start + 1));
						items[start] = right;
						if (mid >= end) {
							return;
						}
						int next = start + 1;
						if (next >= mid) {
							return;
						}
						right = items[mid];
						start = next;
					} else {
						start++;
						if (start >= mid) {
							return;
						}
						left = items[start];
					}
				}
			}
		}
	}
}
