package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Album adapter with a text filter. visibleItems is what is shown, and allItems keeps every album
 * so that clearing the filter restores them.
 */
public class AlbumListAdapter extends ArrayAdapter {

	protected Activity activity;
	protected List visibleItems;
	protected List allItems;

	/**
	 * Adds and removes go to both lists, so a later filter neither drops nor revives an album;
	 * like ArrayAdapter's own, they then tell the list to redraw.
	 */
	@Override
	public void add(Object object) {
		addAlbum((Album) object);
		notifyDataSetChanged();
	}

	@Override
	public void remove(Object object) {
		removeAlbum((Album) object);
		notifyDataSetChanged();
	}

	/**
	 * objects must be an ArrayList, because it is cast for clone(). The clone is shallow: it
	 * shares the Album objects but not the list itself.
	 */
	public AlbumListAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
		activity = (Activity) context;
		visibleItems = objects;
		// make a copy for filtering purposes
		allItems = (List) ((ArrayList) visibleItems).clone();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = activity.getLayoutInflater().inflate(R.layout.list_item, null);
			LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.layout_view);
			ListItemViewHolder holder = new ListItemViewHolder();
			holder.image = (ImageView) rowView.findViewById(R.id.image);
			holder.title = (TextView) layout.findViewById(R.id.text);
			holder.subtitle = (TextView) layout.findViewById(R.id.sub_text);
			// in order to avoid re-parsing the layout all the time, we're
			// keeping the sub-view and all its children in a tag,
			// so we can display re-usable list items fast.
			rowView.setTag(holder);
		}

		ListItemViewHolder holder = (ListItemViewHolder) rowView.getTag();
		Album item = (Album) visibleItems.get(position);
		holder.title.setText(item.albumName);
		holder.subtitle.setText(item.songCount + " songs");
		// Albums without art fall back to the album48 drawable.
		if (item.albumArt != null)
			holder.image.setImageURI(Uri.parse(item.albumArt));
		else
			holder.image.setImageResource(R.drawable.album48);
		return rowView;
	}

	public void removeAlbum(Album album) {
		visibleItems.remove(album);
		allItems.remove(album);
	}

	public void addAlbum(Album album) {
		visibleItems.add(album);
		allItems.add(album);
	}

	/**
	 * An empty query shows every album again. Otherwise matching is a case-insensitive substring
	 * test in the default locale, so "abb" matches "Abbey Road".
	 */
	public void filterAlbums(String query) {
		if (query.length() == 0) {
			visibleItems.clear();
			visibleItems.addAll(allItems);
		}
		else {
			query = query.toLowerCase(Locale.getDefault());
			visibleItems.clear();
			for (int i = 0; i < allItems.size(); i++) {
				if (((Album) allItems.get(i)).albumName.toLowerCase(Locale.getDefault())
						.contains(query)) {
					visibleItems.add(allItems.get(i));
				}
			}
		}
		notifyDataSetChanged();
	}

}
