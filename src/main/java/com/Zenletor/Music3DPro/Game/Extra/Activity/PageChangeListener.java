/*
 * Reacts when the pager settles on a page by rebuilding that page's list adapter; scroll events
 * are ignored.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.support.v4.view.ViewPager;

// Updates tab fragment when user has selected it.
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final NewListActivity activity;
	final FragmentsPagerAdapter pagerAdapter;

	@Override
	public void onPageSelected(int i) {
		// getFragment also sets the pager adapter's currentPosition to i + 1.
		pagerAdapter.getFragment(i).setupAdapter();
	}

	@Override
	public void onPageScrolled(int i, float f, int j) {
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	PageChangeListener(NewListActivity activity, FragmentsPagerAdapter pagerAdapter) {
		this.activity = activity;
		this.pagerAdapter = pagerAdapter;
	}
}
