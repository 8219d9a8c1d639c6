/*
 * Lists Track rows with two lists: items, the shown rows, which is the same list handed to the
 * ArrayAdapter base, and allItems, every song. The add, remove and addSongs methods change both
 * lists. filterSongs rebuilds items from allItems by a case-insensitive title match. getSongs
 * returns allItems itself rather than a copy.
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
import com.Zenletor.Music3DPro.Game.Extra.media.Track;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * SongListAdapter
 *	song list with a case-insensitive title filter
 */
public class SongListAdapter extends ArrayAdapter{
	protected Activity activity;
	protected List items;
	protected List allItems;
	
	public SongListAdapter(Context context,List objects) {
		// Resource id 0 is passed because getView inflates its own layout.
		super(context,0,objects);
		activity = (Activity)context;
		items = objects;
		// Kept separate because filterSongs clears items and refills it from allItems. The passed
		// list must be an ArrayList for the cast to succeed.
		allItems = (List)((ArrayList)items).clone();
	}
	
	public View getView(int position,View convertView,ViewGroup parent) {
		View vi = convertView;
		
		if(convertView == null) {
			vi = activity.getLayoutInflater().inflate(R.layout.list_item,null);
			LinearLayout linearLayout = (LinearLayout)vi.findViewById(R.id.layout_view);
			
			SongViewHolder holder = new SongViewHolder();
			holder.image = (ImageView)vi.findViewById(R.id.image);
			holder.title = (TextView)linearLayout.findViewById(R.id.text);
			holder.subtitle = (TextView)linearLayout.findViewById(R.id.sub_text);
			
			vi.setTag(holder);
		}
		// Both branches end here. A fresh row got its holder tagged just above, and a recycled row
		// already has one.
		SongViewHolder holder = (SongViewHolder)vi.getTag();
		
		Track song = (Track)items.get(position);
		holder.title.setText(song.title);
		// The subtitle shows the track's artist.
		holder.subtitle.setText(song.artist);
		holder.image.setImageResource(R.drawable.new_track48);
		
		return vi;
	}
	
	@Override
	public void add(Object object) {
		addSong((Track)object);
	}
	
	@Override
	public void remove(Object object) {
		removeSong((Track)object);
	}

	public void removeSong(Track song) {
		items.remove(song);
		allItems.remove(song);
	}
	
	public void addSong(Track song) {
		items.add(song);
		allItems.add(song);
	}
	
	/**
	 * Appends the whole batch to both lists in the given order.
	 */
	public void addSongs(List songs) {
		items.addAll(songs);
		allItems.addAll(songs);
	}
	
	public List getSongs() {
		return allItems;
	}

	public void filterSongs(String text) {
		// Empty text shows every song again. Otherwise "love" matches a title such as "Lovely
		// Day".
		if (text.length() == 0) {
			items.clear();
			items.addAll(allItems);
		} else {
			text = text.toLowerCase(Locale.getDefault());
			items.clear();
			for (int i = 0; i < allItems.size(); i++) {
				if(((Track)allItems.get(i)).title.toLowerCase(Locale.getDefault()).contains(text)) {
						items.add(allItems.get(i));
					}
				}
			}
			notifyDataSetChanged();
	}
}
