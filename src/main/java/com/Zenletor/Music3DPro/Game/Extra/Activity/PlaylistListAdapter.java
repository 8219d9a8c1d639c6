/*
 * Adapter for playlist rows, each an ArtistEntry shown with its name, its trackCount followed by
 * "songs", and a fixed list icon. It keeps the visible list, which is the one handed to
 * ArrayAdapter, and a full copy taken at construction. filterAlbums rebuilds the visible list from
 * that copy, while add and remove change both lists. Every change ends with notifyDataSetChanged.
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
import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Playlist adapter with a case-insensitive name filter.
 */
public class PlaylistListAdapter extends ArrayAdapter{
	/**
	 * Keeps the shared list invariant: items is the visible, filtered list and is the same list
	 * object given to ArrayAdapter; allItems holds every entry.
	 */
	protected Activity activity;
	protected List items;
	protected List allItems;
	
	public PlaylistListAdapter(Context context,int textViewResourceId,List objects) {
		super(context,textViewResourceId,objects);
		// The context must be an Activity or the cast throws ClassCastException; its inflater
		// builds the rows in getView.
		activity = (Activity)context;
		items = objects;
		// The list passed in must be an ArrayList, or the cast throws. The clone is shallow, so
		// both lists hold the same entries.
		allItems = (List)((ArrayList)items).clone();
		notifyDataSetChanged();
	}
	
	public View getView(int position,View convertView,ViewGroup parent) {
		
		View vi = convertView;
		AlbumViewHolder holder;
		
		// A null convertView means no row can be recycled: the layout is inflated and its views
		// are cached in a holder on the tag, which recycled rows reuse.
		if(convertView == null) {
			vi = activity.getLayoutInflater().inflate(R.layout.list_item,null);
			LinearLayout linearLayout = (LinearLayout)vi.findViewById(R.id.layout_view);
			
			holder = new AlbumViewHolder();
			holder.image = (ImageView)vi.findViewById(R.id.image);
			holder.title = (TextView)linearLayout.findViewById(R.id.text);
			holder.subtitle = (TextView)linearLayout.findViewById(R.id.sub_text);
			vi.setTag(holder);
		}
		else {
			holder = (AlbumViewHolder)vi.getTag();
		}
		
		// position indexes the filtered list, not allItems.
		ArtistEntry entry = ((ArtistEntry)items.get(position));
		holder.title.setText(entry.name);
		// The count is formatted as written, so a trackCount of 1 shows "1 songs".
		holder.subtitle.setText(entry.trackCount + " songs");
		holder.image.setImageResource(R.drawable.list64);
		
		return vi;
	}
	
	@Override
	public void add(Object object) {
		// Goes through addPlaylist so both lists change; the argument must be an ArtistEntry.
		addPlaylist((ArtistEntry)object);
	}
	
	@Override
	public void remove(Object object) {
		removePlaylist((ArtistEntry)object);
	}

	/**
	 * Removes from both lists so the entry stays gone after the next filter change.
	 */
	public void removePlaylist(ArtistEntry playlist) {
		items.remove(playlist);
		allItems.remove(playlist);
		notifyDataSetChanged();
	}
	
	/**
	 * Adds to both lists so the entry survives the next filter change.
	 */
	public void addPlaylist(ArtistEntry playlist) {
		items.add(playlist);
		allItems.add(playlist);
		notifyDataSetChanged();
	}

	/**
	 * Empty text restores every entry. Otherwise it keeps names containing the text, in their
	 * original order; "ro" keeps "Rock". Null text throws.
	 */
	public void filterAlbums(String filterText) {
		// Case-insensitive
		if (filterText.length() == 0) {
			items.clear();
			items.addAll(allItems);
		} else {
			
			// The text is lowered once with the default locale, the same way each name is lowered
			// below.
			filterText = filterText.toLowerCase(Locale.getDefault());
			items.clear();
			for (int i = 0; i < allItems.size(); i++) {
				// An entry with a null name throws here while filtering.
				if(((ArtistEntry)allItems.get(i)).name.toLowerCase(Locale.getDefault()).contains(filterText)) {
						items.add(allItems.get(i));
				}
			}
		}
		notifyDataSetChanged();
	}
}
