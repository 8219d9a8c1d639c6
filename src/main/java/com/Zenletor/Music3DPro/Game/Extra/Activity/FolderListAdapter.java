/*
 * Lists folders, each a Label with a name and a list of songs. items holds the shown rows and is
 * the same list handed to the ArrayAdapter base, while allItems holds every folder. filterFolders
 * rebuilds items from allItems by a case-insensitive match on the folder name. getView fills
 * recycled rows through a FolderViewHolder kept as the row tag.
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
import com.Zenletor.Music3DPro.Game.Extra.media.Label;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * FolderListAdapter
 *	folder list with a case-insensitive name filter
 */
public class FolderListAdapter extends ArrayAdapter
{
	protected Activity activity;
	protected List items;
	protected List allItems;
	
	@Override
	public void add(Object object) {
		// Changes both lists without calling notifyDataSetChanged, so the shown list refreshes on
		// the next notify.
		addFolder((Label)object);
	}
	
	@Override
	public void remove(Object object) {
		removeFolder((Label)object);
	}
	
	public FolderListAdapter(Context context,int textViewResourceId,List objects) {
		super(context,textViewResourceId,objects);
		activity = (Activity)context;
		items = objects;
		// A separate copy is needed because filterFolders clears items before refilling it from
		// allItems. A list that is not an ArrayList makes the cast throw.
		allItems = (List)((ArrayList)this.items).clone();
	}
	
	public View getView(int position,View convertView,ViewGroup parent) {
		View vi = convertView;
		FolderViewHolder holder;
		
		if(convertView == null) {
			vi = activity.getLayoutInflater().inflate(R.layout.list_item,null);
			
			LinearLayout linearLayout = (LinearLayout)vi.findViewById(R.id.layout_view);
			holder = new FolderViewHolder();
			holder.image = (ImageView)vi.findViewById(R.id.image);
			holder.title = (TextView)linearLayout.findViewById(R.id.text);
			holder.subtitle = (TextView)linearLayout.findViewById(R.id.sub_text);
			
			vi.setTag(holder);
		}
		else {
			holder = (FolderViewHolder)vi.getTag();
		}
		
		Label label = (Label)items.get(position);
		holder.title.setText(label.label);
        // For example, a folder holding 5 tracks shows "5 songs".
        holder.subtitle.setText(label.items.size() + " songs");
        holder.image.setImageResource(R.drawable.dir48);
		
		return vi;
	}
	
	public void removeFolder(Label folder) {
		items.remove(folder);
		allItems.remove(folder);
	}
	
	public void addFolder(Label folder) {
		items.add(folder);
		allItems.add(folder);
	}
	
	public void filterFolders(String filterText) {
		// Case-insensitive
		if (filterText.length() == 0) {
			items.clear();
			items.addAll(allItems);
		} else {
			
			filterText = filterText.toLowerCase(Locale.getDefault());
			items.clear();
			for (int i = 0; i < allItems.size(); i++) {
				if(((Label)allItems.get(i)).label.toLowerCase(Locale.getDefault()).contains(filterText)) {
						items.add(allItems.get(i));
				}
			}
		}
		notifyDataSetChanged();
	}
}
