/*
 * List adapter for tracks that keeps two lists: tracks, which is shown, and allTracks, which is
 * the unfiltered copy. filterTracks rebuilds tracks from allTracks, and the add and remove methods
 * change both lists so a later filter still sees every track. getView binds title, mm:ss duration
 * and artist, and wires each row's settings button to the action listener.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.JokerN.BestMusicPlayer3D.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrackListAdapter extends ArrayAdapter {
    protected Activity activity;
    /**
     * Full, unfiltered copy of the tracks; filterTracks reads from it and never shrinks it.
     */
    protected List allTracks;
    TrackActionListener listener;
    /**
     * The same list object given to the superclass, so changing it in place changes the rows the
     * adapter shows.
     */
    protected List tracks;

    @Override
    public void add(Object object) {
        addTrack((Track) object);
    }

    @Override
    public void remove(Object object) {
        removeTrack((Track) object);
    }

    public TrackListAdapter(Context context, List list) {
        super(context, 0, list);
        this.activity = (Activity) context;
        this.tracks = list;
        // Requires an ArrayList, or the cast throws. clone makes a new list holding the same Track
        // objects.
        this.allTracks = (List) ((ArrayList) this.tracks).clone();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = view;
        // Inflates and caches the child views only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (view2 == null) {
            view2 = this.activity.getLayoutInflater().inflate(R.layout.fragment_list_view_item, null);
            TrackViewHolder trackViewHolder = new TrackViewHolder();
            trackViewHolder.image = (ImageView) view2.findViewById(R.id.list_view_image);
            trackViewHolder.title = (TextView) view2.findViewById(R.id.list_view_text);
            trackViewHolder.duration = (TextView) view2.findViewById(R.id.list_view_text_2);
            trackViewHolder.subtitle = (TextView) view2.findViewById(R.id.list_view_sub_text);
            trackViewHolder.settingsButton = (ImageView) view2.findViewById(R.id.list_view_item_image_settings);
            view2.setTag(trackViewHolder);
        }
        TrackViewHolder trackViewHolder2 = (TrackViewHolder) view2.getTag();
        Track track = (Track) this.tracks.get(i);
        trackViewHolder2.title.setText(track.title);
        int i2 = track.duration / 1000;
        // duration in seconds shown as mm:ss
        trackViewHolder2.duration.setText(((("" + (i2 / 60) / 10) + ((i2 / 60) % 10)) + ":" + ((i2 % 60) / 10)) + ((i2 % 60) % 10));
        trackViewHolder2.subtitle.setText(track.artist);
        trackViewHolder2.image.setImageResource(R.drawable.new_track48);
        // A new listener is set on every bind, so a recycled row reports the track now shown
        // rather than an earlier one.
        trackViewHolder2.settingsButton.setOnClickListener(new TrackActionClickListener(this, track));
        return view2;
    }

    public void removeTrack(Track track) {
        this.tracks.remove(track);
        this.allTracks.remove(track);
    }

    public void addTrack(Track track) {
        this.tracks.add(track);
        this.allTracks.add(track);
    }

    public void setTrackActionListener(TrackActionListener trackActionListener) {
        this.listener = trackActionListener;
    }

    public void addTracks(List list) {
        this.tracks.addAll(list);
        this.allTracks.addAll(list);
    }

    public List getAllTracks() {
        return this.allTracks;
    }

    /**
     * An empty query restores every track. Any other query keeps the tracks whose title contains
     * it, ignoring case in the default locale; for example, "lo" keeps "Hello". Order follows
     * allTracks.
     */
    public void filterTracks(String str) {
        if (str.length() == 0) {
            this.tracks.clear();
            this.tracks.addAll(this.allTracks);
        } else {
            String toLowerCase = str.toLowerCase(Locale.getDefault());
            this.tracks.clear();
            for (int i = 0; i < this.allTracks.size(); i++) {
                if (((Track) this.allTracks.get(i)).title.toLowerCase(Locale.getDefault()).contains(toLowerCase)) {
                    this.tracks.add(this.allTracks.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }
}
