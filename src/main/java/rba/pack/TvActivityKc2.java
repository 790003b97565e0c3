/*
 * Plays one TV stream in a VideoView, with a poster, a play/pause/refresh button and a
 * portrait/fullscreen toggle, above a one-tab description pager and beside a navigation drawer.
 * onCreate binds the views and builds a one-entry channel map from the stream link saved in shared
 * preferences. When a video_ID extra is present, it takes a stored video's url and title instead,
 * then wires the player callbacks. Those callbacks and the click handler share playback state
 * through the playButton tag, which holds "play", "pause" or "refresh". enterFullscreen saves the
 * portrait video height that exitFullscreen later restores. Drawer choices launch other screens
 * and, except for the website link, finish this one.
 */
package rba.pack;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.AppUtils;
import app.media.TvDescriptionFragment;
import app.media.TvLoader;
import app.media.VideoDao;
import app.media.VideoEntry;

public class TvActivityKc2 extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    private ViewPager viewPager;
    /**
     * Assigned with the other view fields in bindViews, which onCreate calls before wiring any
     * listener that reads them.
     */
    VideoView videoView;
    // The player's portrait height, kept while fullscreen makes it fill the screen.
    int portraitVideoHeight;
    ImageView posterImage;
    ProgressBar progressBar;
    TextView errorText;
    /**
     * Its tag doubles as player state: "play" after onPrepared or a resume, "pause" after a user
     * pause, and "refresh" after a load or playback error.
     */
    ImageView playButton;
    /**
     * The click handler reads its tag, "Portrait" or "Landscape", to pick a direction. Only
     * enterFullscreen and exitFullscreen set that tag, so before either runs the tag is whatever
     * the layout assigned.
     */
    ImageView orientationButton;
    ImageView exitFullscreenButton;
    RelativeLayout playerContainer;
    /**
     * Created in onCreate but attached to the VideoView only by enterFullscreen, so controls
     * appear in fullscreen alone.
     */
    MediaController mediaController;
    /**
     * Stored by both the prepared and error callbacks, so it holds whichever player last reported.
     */
    MediaPlayer mediaPlayer;

    DrawerLayout drawerLayout;

    private TvPagerAdapter pagerAdapter;

    private String tvLabel = "Tv";
    TextView titleText;
    Toolbar toolbar = null;
    NavigationView navigationView = null;

    String tvId = "1";

    private SeekBar volumeSeekBar = null;
    private AudioManager audioManager = null;
    /**
     * The single channel map from buildTvList. It must be assigned before the pager adapter is
     * set, because getItem reads its tv_ID.
     */
    HashMap tvData = null;

    /**
     * Supplies the single "ABOUT" tab. That tab is a TvDescriptionFragment whose arguments carry
     * the current channel's tv_ID.
     */
    public class TvPagerAdapter extends FragmentPagerAdapter {

        public TvPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // There is only one page. getPageTitle and getItem handle position 0 only and return
            // null for any other position.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "ABOUT";

            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment targetFragment = null;
            // The bundle and fragment are built before the switch, so for any position other than
            // 0 they are simply dropped.
            Bundle bundle = new Bundle();
            targetFragment = new TvDescriptionFragment();


            switch (position) {
                case 0:
                    // For the one channel buildTvList makes, this passes "1".
                    bundle.putString("tv_ID", (String) tvData.get("tv_ID"));
                    targetFragment.setArguments(bundle);
                    return targetFragment;


            }
            return null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware volume keys then adjust the music stream, the same stream the volume seek bar
        // drives.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_tv_kc2);

        // Store this activity as the shared app context
        AppUtils.appContext = this;
        // appContext is set just above before anything else, because buildTvList reads shared
        // preferences through it further down.
        AppUtils.stopPlayer();
        TvLoader.fetchTvLinks();

        // Allows network operations in main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Setup volume control
        setupVolumeControl();
        // Every view field is null until this runs, so it must come before the poster load and
        // listener setup below.
        bindViews();

        // Use the toolbar as action bar in this activity
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden; titleText shows the video title instead when one is
        // loaded.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set up the drawer toggle
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle( this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        // With the hamburger indicator off, the drawer is opened through the menu_item1 action in
        // onOptionsItemSelected.
        toggle.setDrawerIndicatorEnabled(false);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Style the header item in navigation drawer
        MenuItem item = navigationView.getMenu().findItem(R.id.video_item);
        SpannableString boldHeader = new SpannableString(item.getTitle());
        // The span covers the whole title, from 0 to its length, with no span flags.
        boldHeader.setSpan(new TextAppearanceSpan(this, R.style.menu_font), 0, boldHeader.length(), 0);
        item.setTitle(boldHeader);
        navigationView.setNavigationItemSelectedListener(this);

        titleText = findViewById(R.id.titleId);

        // buildTvList always returns a one-element list, so the get(0) below cannot go out of
        // range.
        ArrayList<HashMap<String, String>> tvList = buildTvList();
        VideoEntry videoEntry = new VideoEntry();

        Bundle extras = getIntent().getExtras();
        String strTvID = null;
        if (extras != null ) {
            if (extras.containsKey("uniqueID")){
                strTvID = extras.getString("uniqueID");
            }
        }
        String videoId = null;
        // A video_ID extra switches the source from the channel link to a stored video entry,
        // whose url and title are used below.
        if (extras != null && extras.containsKey("video_ID")) {
            videoId = extras.getString("video_ID");
            VideoDao videoDao = new VideoDao(this);
            videoEntry = videoDao.findByVideoId(videoId);
        }

        tvData = tvList.get(0);
        // buildTvList always fills ten keys in its map, so this branch runs on every launch.
        if (tvData.size() != 0) {
            //Set Poster Image for a Tv
            Integer intTvPhoto = Integer.valueOf((String) tvData.get("tv_photo"));
            Picasso.get().load(intTvPhoto).into(posterImage);
            String vUrl = null;
            if (videoId != null) {
                // The stored entry's title goes to titleText only on this path; the live-channel
                // path leaves titleText as the layout set it.
                vUrl = videoEntry.url;
                titleText.setText(videoEntry.title);
                AppUtils.installTrustedCertificate(AppUtils.appContext);
            } else {
                // This is the kc2_link preference value, which is null if that preference was
                // never saved.
                vUrl = (String) tvData.get("tv_url");
            }
            mediaController = new MediaController(this);
            try {
                // The controller is left off in portrait. enterFullscreen attaches the
                // MediaController created above. A null or malformed path shows the error and
                // the refresh button, as onError does.
                videoView.setMediaController(null);
                videoView.setVideoPath(vUrl);
            } catch (Exception e) {
                titleText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_refresh);
                playButton.setTag("refresh");
            }
            videoView.requestFocus();

            // Playback starts as soon as the stream is ready. The loading, error and poster views
            // are then hidden, and the button shows pause with tag "play".
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    progressBar.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    posterImage.setVisibility(View.GONE);
                    titleText.setVisibility(View.VISIBLE);
                    mediaPlayer = mp;
                    playButton.setImageResource(R.drawable.ic_pause);
                    playButton.setTag("play");
                }
            });


            // Returning true reports the error as handled, so VideoView shows no dialog of its own
            // and does not go on to call a completion listener.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    titleText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    mediaPlayer = mp;
                    playButton.setImageResource(R.drawable.ic_refresh);
                    playButton.setTag("refresh");
                    return true;
                }
            });

            // The three branches check in order: if playing, it pauses and sets tag "pause". With
            // tag "refresh", it starts a fresh instance of this activity without finishing the
            // current one. Otherwise it resumes and sets tag "play".
            playButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        playButton.setImageResource(R.drawable.ic_play);
                        playButton.setTag("pause");
                        return;
                    } else if (playButton.getTag().equals("refresh")) {
                        Intent intent = new Intent(TvActivityKc2.this, TvActivityKc2.class);
                        intent.putExtra("uniqueID", "tvRwanda");
                        startActivity(intent);
                        // This tag is set after startActivity, so a return to this instance with a
                        // stalled player lands in the resume branch on the next click.
                        playButton.setTag("pause");
                    } else {
                        videoView.start();
                        playButton.setImageResource(R.drawable.ic_pause);
                        playButton.setTag("play");
                    }
                }
            });
            orientationButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Tag "Portrait" means the player is not fullscreen yet, so the click goes
                    // fullscreen; any other tag goes back to portrait.
                    if (v.getTag().equals("Portrait")){
                        enterFullscreen();
                    }else {
                        exitFullscreen();
                    }
                }
            });

            exitFullscreenButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    exitFullscreen();
                }

            });
            TvLoader.loadCategory(this, drawerLayout, "Videos");
        }

        //ViewPager
        this.pagerAdapter = new TvPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(this.viewPager);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tv, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Toggles the left drawer, since the drawer indicator is disabled and this menu item is
        // the only toolbar way to open it.
        if( id ==  R.id.menu_item1) { // Menu icon was clicked
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        //close navigation drawer after selecting an item
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer starts closing at once. The navigation below runs from a Handler 500 ms
        // later, so the close begins before the next screen takes over.
        drawer.closeDrawer(GravityCompat.START);

        // refresh content after item has been selected
        final MenuItem myitem = item;
        final TvActivityKc2 activity = this;
        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int id = myitem.getItemId();
                Bundle bundle = new Bundle();
                if (AppUtils.isNetworkAvailable(activity)) {
                    bundle.putBoolean("sync", true);
                } else {
                    bundle.putBoolean("sync", false);
                }

                Intent intent;
                switch (id) {
                    case R.id.menu_tv_rwanda:
                        // This and the next three cases finish this activity after launching, so
                        // it does not stay in the back stack.
                        intent = new Intent(activity, TvActivity.class);
                        intent.putExtra("uniqueID", "tvRwanda");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                    case R.id.menu_kc2_tv:
                        intent = new Intent(activity, TvActivityKc2.class);
                        intent.putExtra("uniqueID", "tvKc2");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;

                    case R.id.menu_open_source:
                        Intent osIntent= new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.appOpenSourceUrl));
                        osIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(osIntent);
                        finish();
                        break;

                    case R.id.menu_radio_rwanda:
                        intent = new Intent(activity, RadioActivity.class);
                        intent.putExtra("uniqueID", "radioRwanda");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;

                    case R.id.menu_website:
                        // The website case alone leaves this activity open, so back returns here
                        // from the browser.
                        Intent webIntent= new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.websiteUrl));
                        startActivity(webIntent);
                        break;

                    default:
                        // Any other item hands its menu id to MainActivity as targeted_fragment,
                        // and that screen decides what to show for it.
                        intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("targeted_fragment", id);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        break;
                }
            }
        }, 500);
        return true;
    }

    /**
     * Handling "back button" pressed
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // Back is handled in priority order: close an open drawer, else leave fullscreen, else pop
        // a fragment, else return to MainActivity with a fade.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else { // navigation drawer is not visible
            // The exit button is visible only between enterFullscreen and exitFullscreen, so it
            // serves as the fullscreen flag here.
            if (exitFullscreenButton.getVisibility() == View.VISIBLE) {
                exitFullscreen();
            } else {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }

        }
    }

    /**
     * Build a list of Tv List
     */
    public static ArrayList<HashMap<String, String>> buildTvList() {
        // The loop runs eight times, but only i == 0 adds an entry, so the result always holds
        // exactly one map.
        ArrayList<HashMap<String, String>> tmpList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = null;

        // Reads AppUtils.appContext, so a caller must set it before calling this static method.
        Context myContext = AppUtils.appContext;
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                map = new HashMap<String, String>();
                map.put("tv_ID", "1");
                map.put("tv_name", "KC2 TV");
                map.put("flag", "Kc2Tv");
                // Resource ids are stored as strings because the map holds String values; onCreate
                // parses tv_photo back with Integer.valueOf.
                map.put("tv_photo", String.valueOf(R.drawable.tv_kc2));
                map.put("tv_photoThumb", String.valueOf(R.drawable.tv_kc2_thumb));
                SharedPreferences tvSettings = myContext.getSharedPreferences("TVDATA", Context.MODE_PRIVATE);
                // This defaults to null when the "TVDATA" preferences have no kc2_link entry, and
                // that null becomes tv_url.
                String kc2TvLink = tvSettings.getString("kc2_link",null);
                map.put("tv_url", kc2TvLink);
                map.put("description", "");
                map.put("frequency", "");
                map.put("color", "");
                tmpList.add(map);
            }
        }
        return tmpList;
    }

    /**
     * setupVolumeControl.
     */
    private void setupVolumeControl() {
        // The bar's range is 0 to the music stream's maximum, and it starts at the current level.
        // Each progress change writes that level straight to the stream with flags 0, so no system
        // volume UI appears.
        try {
            // initialize
            this.volumeSeekBar = findViewById(R.id.VolumeSeekBar);
            this.audioManager = (AudioManager)this.getSystemService(AUDIO_SERVICE);
            // The maximum is set before the progress, so the starting volume is not clamped to the
            // bar's default range.
            this.volumeSeekBar.setMax( audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) );
            this.volumeSeekBar.setProgress( audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) );
            this.volumeSeekBar.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener()
                    {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar)   {    }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar)  {    }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                        }
                    }
            );
        }
        catch (Exception ex) {
            // Any failure during setup is printed and ignored, leaving the seek bar without a
            // listener.
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the player, poster, status and control views that onCreate and the fullscreen
     * methods use.
     */
    private void bindViews() {
        viewPager = findViewById(R.id.viewpager);
        videoView = findViewById(R.id.videoView);
        posterImage = findViewById(R.id.posterImage);
        progressBar = findViewById(R.id.progressBar);
        errorText = findViewById(R.id.errorText);
        playButton = findViewById(R.id.playButton);
        orientationButton = findViewById(R.id.orientationButton);
        exitFullscreenButton = findViewById(R.id.exitFullscreenButton);
        playerContainer = findViewById(R.id.playerContainer);
    }

    /**
     * Takes a View so it can be bound from a layout's onClick attribute. It opens
     * AppUtils.privacyUrl in whatever app handles ACTION_VIEW, and this activity stays open.
     */
    public void openPrivacy(View v) {
        Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.privacyUrl));
        startActivity(privacyIntent);
    }

    /**
     * Works like openPrivacy, but opens AppUtils.termsUrl.
     */
    public void openTerms(View v) {
        Intent termsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.termsUrl));
        startActivity(termsIntent);
    }

    /**
     * Attaches the media controller and forces landscape. It hides the scroll view, tabs and
     * toolbar, stretches the video to full height and switches the window to fullscreen. It then
     * removes the container padding and shows the exit button.
     */
    public void enterFullscreen() {
        videoView.setMediaController(mediaController);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        orientationButton.setTag("Landscape");
        orientationButton.setImageResource(R.drawable.ic_portrait);

        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setVisibility(View.GONE);

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setVisibility(View.GONE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        // The current height is saved before being overwritten, so exitFullscreen can restore it.
        // Calling this twice in a row would save MATCH_PARENT as the portrait height.
        portraitVideoHeight = lp.height;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;

        // FORCE_NOT_FULLSCREEN is cleared first, since it would otherwise keep the status bar
        // visible despite FLAG_FULLSCREEN.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        playerContainer.setPadding(0,0,0,0 );
        exitFullscreenButton.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes enterFullscreen step by step, but leaves the media controller attached.
     */
    public void exitFullscreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationButton.setTag("Portrait");
        orientationButton.setImageResource(R.drawable.ic_fullscreen);

        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setVisibility(View.VISIBLE);

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setVisibility(View.VISIBLE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        // This restores the height saved by enterFullscreen; if that never ran, the value written
        // is 0.
        videoView.getLayoutParams().height = portraitVideoHeight;

        // The flags are swapped in the reverse order of enterFullscreen, so the status bar comes
        // back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Padding is in pixels; the 150-pixel top offset replaces the zero padding set on entering
        // fullscreen.
        playerContainer.setPadding(0,150,0,0 );
        exitFullscreenButton.setVisibility(View.GONE);
    }
}
