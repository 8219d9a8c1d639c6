/*
 * Shows Preset entries as numbered rows with a flag icon. Presets with an id of 8 or higher get a
 * visible flag wired to a SingleChoiceTouchListener, which records presses in touchActive.
 * consumeTouchState reads that field and then clears it.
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
import com.Zenletor.Music3DPro.Game.Extra.equalizer.Preset;

import java.util.List;

public class SingleChoiceAdapter extends BaseAdapter {

	Context context;
	List items;
	LayoutInflater inflater;
	boolean touchActive = false;
	private int flagResId = 0;
	
	public SingleChoiceAdapter(Context context, List items, int flag){

	   this.context = context;
	   this.items = items;
	   inflater = (LayoutInflater) this.context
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

	 public Preset getItemAt(int position) {
	
	  return (Preset) items.get(position);
	 }

	 @Override
	 public long getItemId(int position) {
	
	  return position;
	 }

	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
	
	  Preset item = null;
	  View view = convertView;
	  if (view == null) {
	   // A row is inflated only when no recycled row is supplied.
	   view = inflater.inflate(R.layout.new_single_choice_items, parent, false);

	  }
	  item = (Preset) items.get(position);
	  TextView itemId = (TextView) view.findViewById(R.id.singleitemId);
	  // For example, position 2 with the name "Custom" reads "2. Custom".
	  itemId.setText(position + ". "+item.name);
	  
	  ImageView flag = (ImageView)view.findViewById(R.id.btn_flag);
	  flag.setImageResource(flagResId);
	  
	  // For example, a preset with id 7 hides its flag, and one with id 8 shows it.
	  if(item.id>=8){
		  flag.setVisibility(View.VISIBLE);
		  flag.setOnTouchListener(new SingleChoiceTouchListener(this));
	  }
	  else{
		  flag.setVisibility(View.INVISIBLE);
	  }
	
	  return view;
	 }
	 
	 /**
	  * Returns whether a press was recorded and then resets it, so each press is reported once.
	  * After a down event the first call gives true and the next call gives false.
	  */
	 public boolean consumeTouchState() {
		 boolean state = this.touchActive;
		 this.touchActive = false;
		 return state;
	 }
}
