/*
 * Shows VisualizerItem entries as numbered rows, each with a flag icon taken from the resource id
 * passed in. The flag is visible only for enabled items. For those items a ChoiceItemTouchListener
 * records in touchActive whether the flag is being pressed.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.JokerN.BestMusicPlayer3D.R;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.VisualizerItem;

import java.util.List;

public class ChoiceItemAdapter extends BaseAdapter{
	Context context;
	List items;
	LayoutInflater inflater;
	/**
	 * ChoiceItemTouchListener sets this to true on a press of a flag and to false on any other
	 * touch event.
	 */
	boolean touchActive = false;
	private int flagResId = 0;
	
	public ChoiceItemAdapter(Context context,List items, int flag) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater)this.context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		this.flagResId = flag;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	public VisualizerItem getItemAt(int position) {
		return (VisualizerItem)items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The row position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VisualizerItem item = null;
		View view = convertView;
		if (view == null) {
			// Only a missing row is inflated; a recycled one is refilled below.
			view = inflater.inflate(R.layout.new_single_choice_items, parent, false);
		}
		item = (VisualizerItem)items.get(position);
		TextView itemId = (TextView)view.findViewById(R.id.singleitemId);
		// For example, position 3 with the name "Wave" reads "3. Wave".
		itemId.setText(position + ". "+item.name);
		
		ImageView flag = (ImageView)view.findViewById(R.id.btn_flag);
		flag.setImageResource(flagResId);
		
		// Disabled items keep their layout space, because INVISIBLE rather than GONE hides the
		// flag.
		if(item.enabled){
			flag.setVisibility(View.VISIBLE);
			flag.setOnTouchListener(new ChoiceItemTouchListener(this));
		}
		else{
			flag.setVisibility(View.INVISIBLE);
		}
	
		return view;
	}
}
