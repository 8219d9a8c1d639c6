/*
 * Adapter for a list of artists that can be narrowed by a text filter. It holds two lists: items,
 * the list the base ArrayAdapter shows and that filter rewrites in place, and allItems, a copy
 * taken at construction that filter rebuilds from. The add and remove overrides route to addItem
 * and removeItem, so both lists change together. Each row's settings icon gets an
 * ArtistsMenuClickListener that forwards the artist to the callback set through setActionListener.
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

import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArtistsListAdapter extends ArrayAdapter {
@Override
public void add(Object object) {

	addItem((com.Zenletor.Music3DPro.Game.Extra.media.Artist) object);
}

@Override
public void remove(Object object) {

	removeItem((com.Zenletor.Music3DPro.Game.Extra.media.Artist) object);
}
    protected List items;
    protected List allItems;
    protected Activity activity;
    ArtistsActionCallback actionListener;

    public ArtistsListAdapter(Context context, List items) {
        super(context, 0, items);
        // The context must be an Activity, because rows are inflated with its layout inflater.
        this.activity=(Activity)context;
        this.items=items;
        // The passed list must be an ArrayList for this cast. The clone is shallow, so both lists
        // share the same Artist objects.
        allItems=(List)((ArrayList)this.items).clone();

    }

   @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder viewHolder=null;
	View view=convertView;
        // Recycling: a new row is inflated and its four child views are cached in a GridItemHolder
        // tag, while a reused row takes its holder from the tag.
        if(view==null){
            LayoutInflater inflater=activity.getLayoutInflater();
            view=inflater.inflate(R.layout.fragment_list_view_item, null);

            viewHolder=new GridItemHolder();
	viewHolder.artView=(ImageView)view.findViewById(R.id.list_view_image);
            viewHolder.titleView=(TextView)view.findViewById(R.id.list_view_text);
	viewHolder.subtitleView=(TextView)view.findViewById(R.id.list_view_sub_text);
	viewHolder.settingsButton=(ImageView)view.findViewById(R.id.list_view_item_image_settings);
	view.setTag(viewHolder);
        }
        else{
            viewHolder=(GridItemHolder)view.getTag();
        }


        com.Zenletor.Music3DPro.Game.Extra.media.Artist artist=(com.Zenletor.Music3DPro.Game.Extra.media.Artist)items.get(position);

viewHolder.titleView.setText(artist.artistName);
viewHolder.subtitleView.setText(artist.trackCount+" songs");
viewHolder.artView.setImageResource(R.drawable.artist48);
// A fresh listener is set on each bind, so a recycled row's icon always refers to the artist it
// now shows.
viewHolder.settingsButton.setOnClickListener(new ArtistsMenuClickListener(this,artist));
        return view;

    }

	public void removeItem(com.Zenletor.Music3DPro.Game.Extra.media.Artist object) {

		// List.remove drops only the first equal entry, once from each list.
		items.remove(object);
allItems.remove(object);
	}
	public void addItem(com.Zenletor.Music3DPro.Game.Extra.media.Artist object) {

		items.add(object);
allItems.add(object);
	}
    
    public void setActionListener(ArtistsActionCallback listener) {
        actionListener = listener;
        
    }
	  /**
	   * text must not be null, because length() is called on it first.
	   */
	  public void filter(String text) {
		  
  	    // An empty query restores every artist from allItems.
  	    if (text.length() == 0) {
		    items.clear();
		items.addAll(allItems );
	    }
	    else {
			    // Matching is a case-insensitive substring test in the default locale, so "be"
			    // keeps "The Beatles".
			    text = text.toLowerCase(Locale.getDefault());

		  items.clear();
		    // Matches are appended in allItems order, so the filtered rows keep their original
		    // order.
		    for (int i = 0; i < allItems.size(); i++) {
			    
			if (((com.Zenletor.Music3DPro.Game.Extra.media.Artist)allItems.get(i)).artistName.toLowerCase(Locale.getDefault())
			    .contains(text))
			    items.add(allItems.get(i));
		    }
	    }
	    notifyDataSetChanged();
    }

}
