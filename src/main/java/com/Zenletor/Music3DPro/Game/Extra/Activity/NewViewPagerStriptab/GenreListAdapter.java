/*
 * Backs the genre list with AlbumEntry rows and lets the user filter them by name. It keeps two
 * lists. displayedGenres is the list handed to ArrayAdapter, so it is what the view shows.
 * allGenres is the full set that filter rebuilds from. add and remove are rerouted so that both
 * lists change together. Each row's settings icon gets its own GenreItemClickListener, which
 * reports that row's genre to selectListener.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Game.Extra.media.AlbumEntry;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GenreListAdapter extends ArrayAdapter {

    protected Activity activity;
    protected List allGenres;
    protected List displayedGenres;
    GenreSelectListener selectListener;

    /**
     * The context must be an Activity, because it is cast and used for its layout inflater. The
     * list must be an ArrayList, because it is cast and cloned. Either mismatch throws
     * ClassCastException.
     */
    public GenreListAdapter(Context context, List list) {
        super(context, 0, list);
        activity = (Activity) context;
        displayedGenres = list;
        // Unfiltered copy used to rebuild the displayed list in filter()
        allGenres = (List) ((ArrayList) displayedGenres).clone();
    }

    @Override
    public void add(Object obj) {
        addGenre((AlbumEntry) obj);
    }

    @Override
    public void remove(Object obj) {
        removeGenre((AlbumEntry) obj);
    }

    public View getView(int position, View convertView, ViewGroup container) {
        View view2;
        View rootView = convertView;
        // A row is inflated, and its child views cached in a GenreViewHolder tag, only when
        // convertView is null. A recycled view keeps its holder, so no lookups are repeated.
        if (rootView == null) {
            rootView = this.activity.getLayoutInflater().inflate(R.layout.fragment_list_view_item, null);
            GenreViewHolder viewHolder = new GenreViewHolder();
            viewHolder.icon = (ImageView) rootView.findViewById(R.id.list_view_image);
            viewHolder.title = (TextView) rootView.findViewById(R.id.list_view_text);
            viewHolder.subtitle = (TextView) rootView.findViewById(R.id.list_view_sub_text);
            viewHolder.settingsButton = (ImageView) rootView.findViewById(R.id.list_view_item_image_settings);
            rootView.setTag(viewHolder);
            view2 = rootView;
        } else {
            view2 = rootView;
        }

        GenreViewHolder holder = (GenreViewHolder) view2.getTag();
        AlbumEntry genre = (AlbumEntry) this.displayedGenres.get(position);
        holder.title.setText(genre.name);
        // For example, a genre with trackCount 12 shows "12 songs".
        holder.subtitle.setText(genre.trackCount + " songs");
        holder.icon.setImageResource(R.drawable.genre48);
        // A fresh listener is attached on every bind, so a recycled row reports the genre now at
        // this position and not the one it showed before.
        holder.settingsButton.setOnClickListener(new GenreItemClickListener(this, genre));
        return view2;
    }

    /**
     * Neither removeGenre nor addGenre calls notifyDataSetChanged, so the caller must refresh the
     * view after using them.
     */
    public void removeGenre(AlbumEntry albumentry) {
        displayedGenres.remove(albumentry);
        allGenres.remove(albumentry);
    }

    public void addGenre(AlbumEntry albumentry) {
        displayedGenres.add(albumentry);
        allGenres.add(albumentry);
    }

    public void setOnGenreSelectListener(GenreSelectListener genreselectlistener) {
        selectListener = genreselectlistener;
    }

    /**
     * An empty query restores every genre. Any other query keeps the names that contain it,
     * ignoring case in the default locale, and keeps their order from allGenres. For example, "RO"
     * keeps "Rock" and "Progressive Rock" but drops "Jazz". A null query throws
     * NullPointerException.
     */
    public void filter(String s) {
        if (s.length() == 0) {
            displayedGenres.clear();
            displayedGenres.addAll(allGenres);
        } else {
            String s1 = s.toLowerCase(Locale.getDefault());
            displayedGenres.clear();
            for (int i = 0; i < allGenres.size(); i++) {
                if (((AlbumEntry) allGenres.get(i)).name.toLowerCase(Locale.getDefault()).contains(s1)) {
                    displayedGenres.add(allGenres.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }
}
