/*
 * Builds the main library screen: a six-tab pager of list fragments under a tab strip, an optional
 * ad banner and interstitial, and a mini player bar for the current song. onCreate wires the
 * pager, its adapter and the tab strip in that order, then reads the application-wide Player for
 * settings and the playback service. The interstitial can only appear from onBackPressed after
 * onCreate has set adReady. Song details, the play/pause icon and the album-art background are
 * filled only when the service already has a current track.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.media.Track;
import com.Zenletor.Music3DPro.Game.ads.ViewAdManager;
import com.JokerN.BestMusicPlayer3D.R;
import com.google.android.gms.ads.AdView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class DemoActivity extends AppCompatActivity
{
    /**
     * Created only in the ads branch of onCreate, so it stays null when ads are off; onBackPressed
     * checks for that.
     */
    ViewAdManager adManager;
    boolean adReady = false;
    /**
     * The application object cast to Player; it supplies settings, the playback service, album art
     * loading and the action dispatcher used below.
     */
    private Player player;

    @Override
    public void onBackPressed()
    {
        // The interstitial is shown only if onCreate requested one and it has finished loading;
        // going back still happens right after, whether or not an ad appeared.
        if (adReady && (adManager != null) && adManager.isInterstitialLoaded())
            adManager.showInterstitial(null);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        //TRANSLUCENT TOP HEADER BAR
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // ***********************
        // Change Tab Color Trick 1
        ViewGroup tab = (ViewGroup) findViewById(R.id.tab);
        // Inflated without attaching and then added by hand, so the indicator view gets layout
        // params from the tab container before it joins it.
        tab.addView(LayoutInflater.from(this).inflate(R.layout.demo_indicator_trick1, tab, false));


        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setOnPageChangeListener(new AlbumArtPageListener(this));

        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        // Tabs appear in the order they are added: Albums, Songs, Folders, Artists, Genres,
        // Playlists; the adapter creates each page from its fragment class.
        FragmentPagerItems pages = new FragmentPagerItems(
                this);
        pages.add(FragmentPagerItem.of("Albums", AlbumsListFragment.class));
        pages.add(FragmentPagerItem.of("Songs", SongsListFragment.class));
        pages.add(FragmentPagerItem.of("Folders", FoldersListFragment.class));
        pages.add(FragmentPagerItem.of("Artists", ArtistsListFragment.class));
        pages.add(FragmentPagerItem.of("Genres", GenresListFragment.class));
        pages.add(FragmentPagerItem.of("Playlists", PlaylistsListFragment.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);

        player = (Player) DemoActivity.this.getApplicationContext();
        pager.setAdapter(adapter);

        // Follows setAdapter because the tab strip builds its tabs from the pager's adapter
        // titles.
        viewPagerTab.setViewPager(pager);
        // ads
        if (player.autoPlay)
        {
            // Ads are set up only when the player's autoPlay flag is set; the banner is refreshed
            // at once.
            AdView adView = (AdView) findViewById(R.id.adView);
            adManager = new ViewAdManager(this, adView, "", "");
            adManager.refreshBanner();
            // load an interstitial with the configured probability
            float density = (Float) player.settings.get(PrefKeys.densityAds);
            // densityAds works as a probability: with 0.25, Math.random() in [0,1) falls below it
            // about one time in four, so roughly a quarter of screen creations request an
            // interstitial.
            if (Math.random() < density) {
                // Flagged as for the list activity, so back and the mini player show it once loaded.
                adReady = true;
                adManager.loadInterstitial(null);
            }
        }

        //Music Player Layer
        if ((player != null) && (player.service != null) && (player.service.getCurrentSong() != null))
        {
            // Registers a callback on Player for when art is ready, then loads whatever art is
            // available now.
            showSongInfo(player.service.getCurrentSong());
            player.setArtReadyCallback(new DemoPlayerListener(this));
            bindAlbumArt();
        }
    }

    final void bindAlbumArt()
    {
        // Bind album art
        ImageView iv = (ImageView) findViewById(R.id.viewpager_album_art_bg);
        // Player does the loading; this only picks the background image view behind the pager as
        // the target.
        player.loadArtInto(iv);
    }

    public void showSongInfo(Track selected)
    {
        // A null track leaves every mini player view untouched.
        if (selected != null)
        {
            TextView tv_title = (TextView) findViewById(R.id.playsong_title);
            TextView tv_artist = (TextView) findViewById(R.id.playsong_artist);
            ImageView iv = (ImageView) findViewById(R.id.media_button_toggle);
            LinearLayout mi = (LinearLayout) findViewById(R.id.media_box_mini);

            // Selection is what lets a TextView set to marquee ellipsizing scroll a long title.
            tv_title.setSelected(true);
            tv_title.setText(selected.title);
            // The second line shows the track's artist.
            tv_artist.setText(selected.artist);

            // Change Play/Pause icon accordingly
            player.actionDispatcher.perform(new PlayPauseIconListener(this,iv));

            // Tapping the mini player box goes to DemoCloseClickListener; the listener is set
            // again on every call.
            mi.setOnClickListener(new DemoCloseClickListener(this));
        }
    }
}
