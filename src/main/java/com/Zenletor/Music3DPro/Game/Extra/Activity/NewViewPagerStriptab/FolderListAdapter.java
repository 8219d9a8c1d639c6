/*
 * Adapter for folder rows that keeps two lists: items, the list handed to ArrayAdapter and drawn,
 * and originalItems, a full copy. filterByName rebuilds items from the copy. addItem and
 * removeItem change both lists, so later filters see the change. Each row's settings button
 * reports its folder to the listener set through setListener.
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

import com.Zenletor.Music3DPro.Game.Extra.media.Label;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FolderListAdapter extends ArrayAdapter {

    protected Activity activity;
    protected List items;
    protected List originalItems;
    FolderMenuListener listener;

    /**
     * Routing add and remove through addItem and removeItem keeps both lists changing together;
     * like ArrayAdapter's own, they then tell the list to redraw.
     */
    @Override
    public void add(Object object) {
        addItem((Label) object);
        notifyDataSetChanged();
    }

    @Override
    public void remove(Object object) {
        removeItem((Label) object);
        notifyDataSetChanged();
    }

    public FolderListAdapter(Context context, List items) {
        super(context, 0, items);

        // The context must be an Activity, because rows are inflated through its layout inflater.
        activity = (Activity) context;
        this.items = items;
        // The list passed in must be an ArrayList, or the cast throws ClassCastException. clone
        // makes a shallow copy, so both lists hold the same Label objects.
        originalItems = (List) ((ArrayList) this.items).clone();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // convertView is a recycled row when the list reuses one. A new row is inflated only when
        // it is null, and the holder saved as its tag avoids repeated findViewById calls.
        if (v == null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            v = layoutInflater.inflate(R.layout.fragment_list_view_item, null);
            FolderViewHolder viewHolder = new FolderViewHolder();
            viewHolder.icon = (ImageView) v.findViewById(R.id.list_view_image);
            viewHolder.title = (TextView) v.findViewById(R.id.list_view_text);
            viewHolder.subtitle = (TextView) v.findViewById(R.id.list_view_sub_text);
            viewHolder.settingsButton = (ImageView) v.findViewById(R.id.list_view_item_image_settings);
            v.setTag(viewHolder);
        }

        FolderViewHolder holder = (FolderViewHolder) v.getTag();
        Label folder = (Label) items.get(position);
        holder.title.setText(folder.label);
        holder.subtitle.setText(folder.items.size() + " songs");
        holder.icon.setImageResource(R.drawable.dir48);
        // A new click listener is attached on every bind, so a recycled row reports the folder it
        // currently shows.
        holder.settingsButton.setOnClickListener(new FolderMenuClickListener(this, folder));

        return v;
    }

    public void removeItem(Label item) {
        items.remove(item);
        originalItems.remove(item);
    }

    public void addItem(Label item) {
        items.add(item);
        originalItems.add(item);
    }

    public void setListener(FolderMenuListener listener) {
        this.listener = listener;
    }

    public void filterByName(String needle) {
        // An empty filter restores the full list
        if (needle.length() == 0) {
            items.clear();
            items.addAll(originalItems);
        } else {
            // The match is a case-insensitive substring test in the default locale. For example,
            // with labels Rock and Pop, the needle ro keeps only Rock.
            needle = needle.toLowerCase(Locale.getDefault());
            items.clear();
            for (int i = 0; i < originalItems.size(); i++) {
                if (((Label) originalItems.get(i)).label.toLowerCase(Locale.getDefault()).contains(needle)) {
                    items.add(originalItems.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }
}
