/*
 * Shows genre entries in a list and filters them by name. It keeps two lists. items is the list
 * handed to ArrayAdapter and shown on screen. allItems is a copy made at construction, and
 * filter() rebuilds items from it. add and remove go through addItem and removeItem, so both lists
 * change together.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Filterable adapter for the genre list.
public class CategoryAdapter extends ArrayAdapter {

	protected Activity activity;
	/**
	 * Every entry, whatever the current filter; filter() reads from this list and never writes to
	 * it.
	 */
	protected List allItems;
	/**
	 * The same list object the superclass displays, so changing it changes the rows.
	 */
	protected List items;

	public void add(Object obj) {
		addItem((AlbumEntry) obj);
	}

	public void remove(Object obj) {
		removeItem((AlbumEntry) obj);
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		if (view == null) {
			// Each new row gets a ViewHolder tag, so recycled rows skip the view lookups.
			view = activity.getLayoutInflater().inflate(R.layout.list_item, null);
			LinearLayout linearlayout = (LinearLayout) view
					.findViewById(R.id.layout_view);
			ViewHolder viewholder = new ViewHolder();
			viewholder.icon = (ImageView) view.findViewById(R.id.image);
			viewholder.title = (TextView) linearlayout
					.findViewById(R.id.text);
			viewholder.subtitle = (TextView) linearlayout
					.findViewById(R.id.sub_text);
			view.setTag(viewholder);
		}
		ViewHolder holder = (ViewHolder) view.getTag();
		AlbumEntry genre = (AlbumEntry) items.get(i);
		holder.title.setText(genre.name);
		holder.subtitle.setText(genre.trackCount + " songs");
		holder.icon.setImageResource(R.drawable.genre48);
		return view;
	}

	public CategoryAdapter(Context context, int i, List list) {
		super(context, i, list);
		activity = (Activity) context;
		items = list;
		// The constructor needs an ArrayList, or the cast fails. The clone is shallow: both lists
		// share the same entries.
		allItems = (List) ((ArrayList) list).clone();
	}

	public void removeItem(AlbumEntry albumentry) {
		items.remove(albumentry);
		allItems.remove(albumentry);
	}

	public void addItem(AlbumEntry albumentry) {
		items.add(albumentry);
		allItems.add(albumentry);
	}

	/**
	 * An empty query restores every entry. Otherwise a row matches when its name contains the
	 * query, ignoring case in the default locale: "ro" keeps "Rock" and "Metro". The order of
	 * allItems is kept.
	 */
	public void filter(String s) {
		if (s.length() == 0) {
			items.clear();
			items.addAll(allItems);
		} else {
			String s1 = s.toLowerCase(Locale.getDefault());
			items.clear();
			for (int i = 0; i < allItems.size(); i++) {
				if (((AlbumEntry) allItems.get(i)).name.toLowerCase(
						Locale.getDefault()).contains(s1))
					items.add(allItems.get(i));
			}

		}
		// items was changed in place, so the list must be told to redraw.
		notifyDataSetChanged();
	}
}
