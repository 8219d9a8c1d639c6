/*
 * Supplies the six library pages to the view pager. All six PageFragments are built once in the
 * constructor, each with a page type from 1 to 6 and a title. getItem and getPageTitle then return
 * those same instances by index. getFragment also records the last requested page as a 1-based
 * position.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

// Tabs adapter.
public class FragmentsPagerAdapter extends FragmentPagerAdapter {
	final NewListActivity activity;
	List fragments;
	/**
	 * 1-based, so it matches the page type numbers given to the fragments.
	 */
	public int currentPosition;
	public Object currentItem;
	private NewListActivity owner;

	final String titles[] = { "Songs", "Folders", "Artists", "Albums",
			"Genres", "Playlists" };

	public CharSequence getPageTitle(int i) {
		return ((NewListActivity.PageFragment) fragments.get(i)).getTitle();
	}

	public NewListActivity.PageFragment getFragment(int i) {
		// getFragment(0) sets currentPosition to 1, the Songs page type.
		currentPosition = i + 1;
		return (NewListActivity.PageFragment) fragments.get(i);
	}

	@Override
	public Fragment getItem(int i) {
		return getFragment(i);
	}

	public int getCount() {
		return fragments.size();
	}

	/**
	 * The fragment manager comes from activity. Every page is built with ownerActivity and its
	 * player.
	 */
	public FragmentsPagerAdapter(final NewListActivity activity, NewListActivity ownerActivity) {
		super(activity.getSupportFragmentManager());
		fragments = new ArrayList();
		currentPosition = 0;
		this.activity = activity;
		this.owner = ownerActivity;

		// One page per library category
		fragments.add(new NewListActivity.PageFragment(owner, this.owner.player, 1, titles[0], this));
		fragments.add(new NewListActivity.PageFragment(owner, this.owner.player, 2, titles[1], this));
		fragments.add(new NewListActivity.PageFragment(owner, this.owner.player, 3, titles[2], this));
		fragments.add(new NewListActivity.PageFragment(owner, this.owner.player, 4, titles[3], this));
		fragments.add(new NewListActivity.PageFragment(owner, this.owner.player, 5, titles[4], this));
		fragments.add(new NewListActivity.PageFragment(owner, this.owner.player, 6, titles[5], this));
	}
}
