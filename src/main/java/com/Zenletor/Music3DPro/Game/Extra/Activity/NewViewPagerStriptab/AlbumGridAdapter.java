/*
 * Feeds a grid of albums. Each cell shows the album name, its song count, cover art that Glide
 * loads from the album's file path, and a settings button that opens an album menu. Two lists are
 * kept: items, which the grid shows, and originalItems, a full copy. Add and remove change both
 * lists, and filterItems rebuilds items from originalItems.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Game.Extra.media.Album;
import com.JokerN.BestMusicPlayer3D.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumGridAdapter extends ArrayAdapter {

	protected Activity activity;
	/**
	 * The same list object handed to ArrayAdapter, so changing it in place changes what the grid
	 * shows.
	 */
	protected List items;
	/**
	 * Full set of albums; filterItems reads only from it, so clearing items loses nothing.
	 */
	protected List originalItems;
	ItemSelectListener listener;

    /**
     * Both add and remove route through the Album methods so originalItems stays in step; a
     * non-Album argument fails the cast.
     */
    @Override
    public void add(Object object) {
        addItem((Album) object);
    }

    @Override
    public void remove(Object object) {
        removeItem((Album) object);
    }

	public AlbumGridAdapter(Context context, List items) {
		super(context, 0, items);

		activity = (Activity) context;
		this.items = items;
		// Needs an ArrayList and an Activity context. The clone is shallow, so both lists share
		// the same Album objects.
		this.originalItems = (List) ((ArrayList) items).clone();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// Only new views are inflated; recycled views reuse the holder stored in their tag.
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.fragment_grid_view_item, null);

			SongItemViewHolder viewHolder = new SongItemViewHolder();
			viewHolder.image = ((ImageView) view
					.findViewById(R.id.grid_view_item_image));
			viewHolder.title = ((TextView) view
					.findViewById(R.id.grid_view_item_text));
			viewHolder.subtitle = ((TextView) view
					.findViewById(R.id.grid_view_item_sub_text));
			viewHolder.settingsButton = ((ImageView) view
					.findViewById(R.id.grid_view_item_image_settings));

			view.setTag(viewHolder);
		}

		final SongItemViewHolder holder = (SongItemViewHolder) view.getTag();
		final Album album = (Album) items.get(position);

		holder.title.setText(album.albumName);
		holder.subtitle.setText(album.songCount + " songs");

		Glide.with(activity).load("file:///" + album.albumArt).placeholder(R.drawable.logo_art).into(holder.image);

		System.out.println("file:///" + album.albumArt);

		// A new listener is set on each bind, since a recycled cell may now show a different
		// album.
		holder.settingsButton.setOnClickListener(new AlbumMenuClickListener(this, album));

		return view;
	}

	// item manipulation

	public void removeItem(Album item) {
		items.remove(item);
		originalItems.remove(item);
	}

	public void setListener(ItemSelectListener listeners) {
		listener = listeners;
	}

	public void addItem(Album item) {
		items.add(item);
		originalItems.add(item);
	}

	// filter items

	public void filterItems(String query) {
		if (query.length() == 0) {
			items.clear();
			items.addAll(originalItems);

		} else {
			// Both sides are lowercased with the default locale, so the query "ROCK" matches
			// "Classic Rock".
			query = query.toLowerCase(Locale.getDefault());
			items.clear();

			for (int i = 0; i < originalItems.size(); i++) {
				if (((Album) originalItems.get(i)).albumName.toLowerCase(
						Locale.getDefault()).contains(query)) {
					items.add(originalItems.get(i));
				}
			}
		}

		// Needed so the grid redraws with the filtered list.
		notifyDataSetChanged();
	}

}
