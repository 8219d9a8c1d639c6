/*
 * Backs the playlist list with ArtistEntry rows and lets the user filter them by name.
 * displayedPlaylists is the list handed to ArrayAdapter, so it is what the view shows.
 * allPlaylists is the full set that filter rebuilds from. add and remove are rerouted so that both
 * lists change together, and each row's settings icon reports its playlist to selectListener
 * through a PlaylistItemClickListener.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Game.Extra.media.ArtistEntry;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaylistAdapter extends ArrayAdapter {

    protected Activity activity;
    protected List allPlaylists;
    protected List displayedPlaylists;
    PlaylistSelectListener selectListener;

    /**
     * The context is cast to Activity for its layout inflater, and the list is cast to ArrayList
     * to be cloned. Passing anything else throws ClassCastException.
     */
    public PlaylistAdapter(Context context, List list) {
        super(context, 0, list);
        activity = (Activity) context;
        displayedPlaylists = list;
        // Unfiltered copy used to rebuild the displayed list in filter()
        allPlaylists = (List) ((ArrayList) displayedPlaylists).clone();
    }

    @Override
    public void add(Object obj) {
        addPlaylist((ArtistEntry) obj);
    }

    @Override
    public void remove(Object obj) {
        removePlaylist((ArtistEntry) obj);
    }

    public View getView(int position, View convertView, ViewGroup container) {
        View rootView = convertView;
        // A row is inflated, with its child views cached in a PlaylistViewHolder tag, only when
        // there is no recycled view to reuse.
        if (rootView == null) {
            rootView = this.activity.getLayoutInflater().inflate(R.layout.fragment_list_view_item, null);
            PlaylistViewHolder viewHolder = new PlaylistViewHolder();
            viewHolder.icon = (ImageView) rootView.findViewById(R.id.list_view_image);
            viewHolder.title = (TextView) rootView.findViewById(R.id.list_view_text);
            viewHolder.subtitle = (TextView) rootView.findViewById(R.id.list_view_sub_text);
            viewHolder.settingsButton = (ImageView) rootView.findViewById(R.id.list_view_item_image_settings);
            rootView.setTag(viewHolder);
        }

        PlaylistViewHolder holder = (PlaylistViewHolder) rootView.getTag();
        ArtistEntry playlist = (ArtistEntry) displayedPlaylists.get(position);
        holder.title.setText(playlist.name);
        // For example, a playlist with trackCount 3 shows "3 songs".
        holder.subtitle.setText(playlist.trackCount + " songs");
        holder.icon.setImageResource(R.drawable.list64);
        // The listener is replaced on every bind, so a recycled row reports the playlist now at
        // this position.
        holder.settingsButton.setOnClickListener(new PlaylistItemClickListener(this, playlist));

        return rootView;
    }

    /**
     * removePlaylist and addPlaylist do not call notifyDataSetChanged, so the caller must refresh
     * the view afterwards.
     */
    public void removePlaylist(ArtistEntry artistentry) {
        displayedPlaylists.remove(artistentry);
        allPlaylists.remove(artistentry);
    }

    public void addPlaylist(ArtistEntry artistentry) {
        displayedPlaylists.add(artistentry);
        allPlaylists.add(artistentry);
    }

    public void setOnPlaylistSelectListener(PlaylistSelectListener playlistselectlistener) {
        selectListener = playlistselectlistener;
    }

    /**
     * An empty query restores every playlist. Any other query keeps the names containing it,
     * case-insensitively in the default locale, in their allPlaylists order. For example, "mix"
     * keeps "Summer Mix" but not "Chill". A null query throws NullPointerException.
     */
    public void filter(String s) {
        if (s.length() == 0) {
            displayedPlaylists.clear();
            displayedPlaylists.addAll(allPlaylists);
        } else {
            String s1 = s.toLowerCase(Locale.getDefault());
            displayedPlaylists.clear();
            for (int i = 0; i < allPlaylists.size(); i++) {
                if (((ArtistEntry) allPlaylists.get(i)).name.toLowerCase(Locale.getDefault()).contains(s1)) {
                    displayedPlaylists.add(allPlaylists.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }
}
