/*
 * A base TextWatcher whose only active hook is onTextChanged, which passes the entire current text
 * to the subclass's filter on every edit.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters a list as the user types in its search box; each list supplies its own filter.
 */
public abstract class SearchWatcher implements TextWatcher {

	/**
	 * Receives the full text of the box, never only the changed part.
	 */
	protected abstract void filter(String text);

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		filter(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
