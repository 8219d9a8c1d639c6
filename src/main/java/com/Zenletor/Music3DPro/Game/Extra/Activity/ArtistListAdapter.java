/*
 * Backs an artist list with two lists: items, the rows currently shown, which is the same list
 * handed to the ArrayAdapter base, and allItems, the full set. addArtist and removeArtist change
 * both lists. filterArtists rebuilds items from allItems by a case-insensitive substring match on
 * the artist name. getView fills recycled rows through an ArtistViewHolder kept as the view's tag.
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
import com.Zenletor.Music3DPro.Game.Extra.media.Artist;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * ArtistListAdapter
 *		need input "List<Artist>"
 */
public class ArtistListAdapter extends ArrayAdapter{
	protected Activity activity;
	protected List items;
	protected List allItems;
	
	@Override
	public void add(Object object) {
		addArtist((Artist)object);
		notifyDataSetChanged();
	}
	
	@Override
	public void remove(Object object) {
		removeArtist((Artist)object);
		notifyDataSetChanged();
	}
	
	public ArtistListAdapter(Context context,int textViewResourceId,List allItems) {
		super(context,textViewResourceId,allItems);
		activity = (Activity)context;
		this.items = allItems;
		// allItems must be a separate copy because filterArtists clears items and then refills it
		// from allItems. The list passed in must be an ArrayList, or the cast throws.
		this.allItems = (List)((ArrayList)this.items).clone();
	}

	public View getView(int position,View convertView,ViewGroup parent) {
		View vi = convertView;
		ArtistViewHolder holder;
		
		// A new row is inflated and its views are looked up once. A recycled row reuses the holder
		// stored in its tag.
		if(convertView == null) {
			vi = activity.getLayoutInflater().inflate(R.layout.list_item,null);
			LinearLayout linearLayout = (LinearLayout)vi.findViewById(R.id.layout_view);
			
			holder = new ArtistViewHolder();
			holder.image = (ImageView)vi.findViewById(R.id.image);
			holder.title = (TextView)linearLayout.findViewById(R.id.text);
			holder.subtitle = (TextView)linearLayout.findViewById(R.id.sub_text);
			vi.setTag(holder);
		}
		else {
			holder = (ArtistViewHolder)vi.getTag();
		}
		
		Artist artist = (Artist)items.get(position);
		holder.title.setText(artist.artistName);
		// For example, a trackCount of 12 shows "12 songs".
		holder.subtitle.setText(artist.trackCount + " songs");
		holder.image.setImageResource(R.drawable.artist48);
		
		return vi;
	}

	/**
	 * These change both lists but do not call notifyDataSetChanged; add and remove do.
	 */
	public void removeArtist(Artist artist) {
		items.remove(artist);
		allItems.remove(artist);
	}
	
	public void addArtist(Artist artist) {
		items.add(artist);
		allItems.add(artist);
	}

	public void filterArtists(String text) {
		// Empty text restores every artist. Otherwise "bea" keeps an artist named "The Beatles",
		// since both sides are lower-cased with the default locale.
		if (text.length() == 0) {
			items.clear();
			items.addAll(allItems);
		} 
		else {
			text = text.toLowerCase(Locale.getDefault());
			items.clear();
			for (int i = 0; i < allItems.size(); i++) {
				if(((Artist)allItems.get(i)).artistName.toLowerCase(Locale.getDefault()).contains(text)) {
						items.add(allItems.get(i));
				}
			}
		}
		notifyDataSetChanged();
	}

}
