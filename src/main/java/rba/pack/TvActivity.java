/*
 * Plays one live TV stream, or a saved replay video when the intent carries a video_ID, in a
 * VideoView above a two-tab pager, with a navigation drawer that leads to other screens. onCreate
 * builds the channel map from loadTvList, whose stream URL is read from shared preferences, picks
 * the URL to play and wires the prepared and error callbacks and the play and fullscreen buttons,
 * then attaches TabPagerAdapter, which reads tvInfo. Fullscreen state is shared by
 * enterFullscreen, exitFullscreen and onBackPressed through the fullscreen button's tag, the exit
 * button's visibility and portraitVideoHeight. The play button's tag ("play", "pause" or
 * "refresh") decides what the next tap does.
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

import java.util.ArrayList;
import java.util.HashMap;

import app.media.AppUtils;
import app.media.TvDetailFragment;
import app.media.TvLoader;
import app.media.VideoDao;
import app.media.VideoEntry;
import app.media.VideoFragment;

public class TvActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate; onOptionsItemSelected opens and closes it, and TvLoader.loadCategory
     * receives it.
     */
    DrawerLayout drawerLayout;

    ImageView thumbnailView;
    ProgressBar progressBar;
    TextView errorView, titleView;
    /**
     * exitFullscreenButton is visible only while fullscreen, so onBackPressed reads its visibility
     * as the fullscreen flag.
     */
    ImageView playButton, fullscreenButton, exitFullscreenButton;
    VideoView videoView;
    // The player's portrait height, kept while fullscreen makes it fill the screen.
    int portraitVideoHeight;

    RelativeLayout playerContainer;
    /**
     * Holds the player handed to onPrepared or onError, whichever fired last.
     */
    MediaPlayer mediaPlayer;
    /**
     * Created in onCreate but attached to videoView only by enterFullscreen.
     */
    MediaController mediaController;

    private String category = "Tv";
    Toolbar toolbar = null;
    NavigationView navigationView = null;
    String tvId = "1";
    private TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private SeekBar volumeSeekBar = null;
    private AudioManager audioManager = null;
    /**
     * The channel map taken from loadTvList in onCreate; TabPagerAdapter.getItem reads its tv_ID,
     * so it must be set before the adapter builds any page.
     */
    HashMap tvInfo = null;

    /**
     * The loop makes 8 passes, but only pass 0 adds a map, so the returned list always holds
     * exactly one channel. Drawable ids are stored as decimal strings, and onCreate parses
     * tv_photo back to an int. AppUtils.appContext must already be set, which onCreate does before
     * calling this.
     */
    public static ArrayList loadTvList() {

        //We will put tv data here (Name, url, thumb)
        Context appContext = AppUtils.appContext;

        ArrayList list = new ArrayList();
        HashMap tvMap;

        //You need to loop on this
        for (int i = 0; i < 8; i++) {
            //Check if it's Rwanda Tv
            if (i == 0) {
                //RWANDA TV
                tvMap = new HashMap();
                tvMap.put("tv_ID", "1");
                tvMap.put("tv_name", "Tv Rwanda");
                tvMap.put("flag", "tvRubavu");
                tvMap.put("tv_photo", String.valueOf(R.drawable.rwandatv));
                tvMap.put("tv_photoThumb", String.valueOf(R.drawable.rwandatv_thumbail));


                //Tv live link
                //Retrieve latest link saved locally
                SharedPreferences prefs =
                        appContext.getSharedPreferences("TVDATA", Context.MODE_PRIVATE);
                // Null when no link has yet been stored under rtv_link in the TVDATA preferences;
                // the null is then passed on as tv_url.
                String savedUrl = prefs.getString("rtv_link", null);

                tvMap.put("tv_url", savedUrl);
                tvMap.put("description", "");
                tvMap.put("frequency", "");
                tvMap.put("color", "");


                list.add(tvMap);
            }


        }

        return list;
    }

    /**
     * Maps the seek bar's range 0..max one to one onto STREAM_MUSIC volume steps; for example,
     * with a device maximum of 15, dragging to 7 sets the volume to 7. The bar reads the stream's
     * volume only here, when the activity is created. Any exception is printed and ignored,
     * leaving the bar without a listener.
     */
    private void setupVolumeControl() {
        try {
            // Initialize SeekBar and AudioManager
            volumeSeekBar = findViewById(R.id.volumeSeekBar);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            // Set the maximum volume of SeekBar based on the device's maximum volume
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volumeSeekBar.setMax(maxVolume);

            // Set the initial volume of SeekBar based on the device's current volume
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumeSeekBar.setProgress(currentVolume);

            // Set up SeekBar change listener to control music volume
            volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Change the music volume based on the SeekBar progress
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Do something when the user starts touching the SeekBar (optional)
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Do something when the user stops touching the SeekBar (optional)
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, or every lookup returns null; titleView is looked up
     * separately in onCreate.
     */
    private void bindViews() {
        viewPager = findViewById(R.id.viewpager);
        videoView = findViewById(R.id.videoView);
        thumbnailView = findViewById(R.id.thumbnailView);
        progressBar = findViewById(R.id.progressBar);
        errorView = findViewById(R.id.errorView);
        playButton = findViewById(R.id.playButton);
        fullscreenButton = findViewById(R.id.fullscreenButton);
        exitFullscreenButton = findViewById(R.id.exitFullscreenButton);
        playerContainer = findViewById(R.id.playerContainer);
    }

    /**
     * The drawer starts closing at once, and the chosen screen opens 500 ms later through a
     * Handler on this thread's looper. Returning true marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        final int index = item.getItemId();
        final TvActivity tvActivity = this;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int id = item.getItemId();

                Intent intent;
                Bundle dataBundle = new Bundle();

                if (AppUtils.isNetworkAvailable(tvActivity)) {
                    dataBundle.putBoolean("sync", true);
                } else {
                    dataBundle.putBoolean("sync", false);
                }

                switch (id) {
                    // The channel cases and the default case start their target with CLEAR_TOP and
                    // then finish this activity, so it does not stay on the back stack.
                    case R.id.tvKc2:
                        intent = new Intent(tvActivity, TvActivityKc2.class);
                        intent.putExtra("uniqueID", "tvKc2");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                    case R.id.radioRwanda:
                        intent = new Intent(tvActivity, RadioActivity.class);
                        intent.putExtra("uniqueID", "radioRwanda");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                    case R.id.tvRwanda:
                        intent = new Intent(tvActivity, TvActivity.class);
                        intent.putExtra("uniqueID", "tvRwanda");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                    // Opens the website in a browser without finishing this activity, so Back
                    // returns here.
                    case R.id.about:
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(AppUtils.websiteUrl));
                        startActivity(intent);
                        break;
                    case R.id.openSource:
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(AppUtils.appOpenSourceUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                    // Any other item id, such as a category entry, is passed to MainActivity as
                    // targeted_fragment so that it can pick which fragment to show.
                    default:
                        //Perform transition for different categories
                        intent = new Intent(tvActivity, MainActivity.class);
                        intent.putExtra("targeted_fragment", index);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.right_enter, R.anim.left_out);
                        break;
                }

            }
        }, 500);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (exitFullscreenButton.getVisibility() == View.VISIBLE) {
            exitFullscreen();
        } else {
            //Check first if there is opened fragment then close it
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                //We have an opened fragment
                getSupportFragmentManager().popBackStack();
            } else {
                //Go back to mainActivity
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.right_enter, R.anim.left_out);
                finish();
            }

        }
    }

    /**
     * The order matters: the layout must be inflated before any view lookup, and appContext must
     * be set before loadTvList reads preferences through it. The player, buttons and list are set
     * up only inside the tvInfo branch, while the tabs are set up in every case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Volume buttons to adjust media ONLY
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.activity_tv);
        // loadTvList reads its SharedPreferences through this static field, so this assignment has
        // to come first.
        AppUtils.appContext = this;

        //Stop audio player
        AppUtils.stopPlayer();

        //Fetch tv links
        TvLoader.fetchTvLinks();

        // permitAll lifts StrictMode's thread checks for work that runs later on this thread,
        // including network access.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //Volume control
        setupVolumeControl();

        bindViews();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //Open the menu from the activity
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);

        toggle.syncState();
        // The hamburger indicator is hidden, so the drawer is opened through the sidemenutoggle
        // menu item in onOptionsItemSelected.
        toggle.setDrawerIndicatorEnabled(false);

        // Initialize NavigationView, set up the listener and style the categories title
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Styles the drawer's categories header with the AppCompat Title appearance, applied
        // across the whole title from 0 to its length.
        Menu m = navigationView.getMenu();
        MenuItem mi = m.findItem(R.id.menu_categories);

        SpannableString spanString = new SpannableString(mi.getTitle());
        spanString.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_AppCompat_Title), 0, spanString.length(), 0);
        mi.setTitle(spanString);
        navigationView.setNavigationItemSelectedListener(this);

        titleView = findViewById(R.id.titleView);

        //Let load player preview and show item on the list below
        //Load video
        ArrayList list = null;

        String uniqueID = "tvRwanda";//Defaults
        String videoId = null; //get it from intent, null by default
        // Stays an empty entry unless the intent carries video_ID, in which case it is replaced by
        // the entry the DAO finds.
        VideoEntry videoEntry = new VideoEntry(); //New empty entry

        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey("uniqueID") == true)
            uniqueID = bundle.getString("uniqueID");

        if (bundle != null && bundle.containsKey("video_ID") == true) {
            videoId = bundle.getString("video_ID");

            //Load videoEntry from dao if videoId exist
            VideoDao videoDao = new VideoDao(this);
            videoEntry = videoDao.findByVideoId(videoId);
        }

        String finalUrl = null;
        // Index 0 is the only entry loadTvList returns.
        int index = 0;
        list = loadTvList();


        tvInfo = (HashMap) list.get(index);

        // loadTvList always puts nine keys into the map it returns, so this branch runs whenever
        // that list is used.
        if (tvInfo.size() != 0) {

            // Parses the drawable id back from its decimal string so that Picasso can load it as a
            // resource; it shows until onPrepared hides it.
            Integer thumbnailId = Integer.valueOf((String) tvInfo.get("tv_photo"));
            com.squareup.picasso.Picasso.get()
                    .load(thumbnailId)
                    .into(thumbnailView);

            //Play the selected video if any, else the live tv link
            if (videoId != null) {
                // Replay mode takes the URL and title from the stored VideoEntry; live mode below
                // uses the saved stream link and leaves the title as it is.
                finalUrl = videoEntry.url;

                titleView.setText(videoEntry.title);
                AppUtils.installTrustedCertificate(AppUtils.appContext);
            } else
                finalUrl = (String) tvInfo.get("tv_url");

            //region ::Initialize Mediacontroler and VideoView - Full screen
            mediaController = new MediaController(this);

            try {
                // The controller is detached in portrait and attached only by enterFullscreen().
                // A null or malformed path shows the error and the reload button, as onError
                // does, and the listeners below are still attached.
                videoView.setMediaController(null);
                videoView.setVideoPath(finalUrl);
            } catch (Exception e) {
                titleView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_restart);
                playButton.setTag("refresh");
            }

            videoView.requestFocus();
            // When video is ready to play
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();

                    //Hide other views
                    progressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    thumbnailView.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);

                    //Set video player
                    mediaPlayer = mp;
                    playButton.setImageResource(R.drawable.ic_pause);
                    playButton.setTag("play");
                }
            });

            // When video loading fails
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    // Show error message and reload button again
                    titleView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);

                    mediaPlayer = mp;
                    playButton.setImageResource(R.drawable.ic_restart);
                    playButton.setTag("refresh");

                    return true;
                }
            });

            //PlayButton
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        playButton.setImageResource(R.drawable.ic_play);
                        playButton.setTag("pause");
                    } else {
                        if (playButton.getTag().equals("refresh")) {
                            //Force refresh Tv link
                            Intent intent = new Intent(TvActivity.this, TvActivity.class);
                            intent.putExtra("uniqueID", "tvRwanda");
                            startActivity(intent);
                            playButton.setTag("pause");
                        } else {
                            videoView.start();
                            playButton.setImageResource(R.drawable.ic_pause);
                            playButton.setTag("play");
                        }
                    }
                }
            });
            //FullscreenButton
            fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // enterFullscreen sets the tag to "Landscape" and exitFullscreen sets it to
                    // "Portrait", so each tap flips the state.
                    if (v.getTag().equals("Portrait")) {
                        enterFullscreen();
                    } else {
                        exitFullscreen();
                    }
                }
            });
            //ExitFullscreen
            exitFullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitFullscreen();
                }
            });
            //endregion

            //Load the category of videos, to be shown on the list
            TvLoader.loadCategory(this, drawerLayout, "Videos");
        }

        //Show tabs
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        TabLayout alltabs = findViewById(R.id.alltabs);
        alltabs.setupWithViewPager(viewPager);
    }

    /**
     * This method initializes the contents of the Activity's options menu.
     *
     * @param menu The options menu in which you place your items.
     * @return You must return true for the menu to be displayed; if you return false it will not be shown.
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle drawer toggle
        if (item.getItemId() == R.id.sidemenutoggle) {

            if (drawerLayout.isDrawerOpen(Gravity.LEFT))
                drawerLayout.closeDrawer(Gravity.LEFT);
            else
                drawerLayout.openDrawer(Gravity.LEFT);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes a View so it matches the signature a layout onClick attribute requires; it opens the
     * privacy page in a browser.
     */
    public void openPrivacy(View v) {
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse(AppUtils.privacyUrl));
        startActivity(viewIntent);
    }

    /**
     * Same pattern as openPrivacy, for the terms URL.
     */
    public void openTerms(View v) {
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse(AppUtils.termsUrl));
        startActivity(viewIntent);
    }

    /**
     * Attaches the media controller, locks landscape, hides the scroll view, tabs and toolbar,
     * stretches the video to the full height, hides the status bar and removes the container
     * padding. Undo each step in exitFullscreen.
     */
    public void enterFullscreen() {
        // Set the video fullscreen mode and initialize mediacontroler
        videoView.setMediaController(mediaController);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fullscreenButton.setTag("Landscape");
        fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit);

        //Hide other views mainly the tab layout
        NestedScrollView nestedScrollView = findViewById(R.id.nested_scroll_view);
        nestedScrollView.setVisibility(View.GONE);
        TabLayout tabLayout = findViewById(R.id.alltabs);
        tabLayout.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        // Saves the portrait height before overwriting it; a second call without exitFullscreen in
        // between would save MATCH_PARENT (-1) and restore that instead.
        portraitVideoHeight = layoutParams.height;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        //Hide statusbar
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Hide all paddings from PlayerContainer
        playerContainer.setPadding(0, 0, 0, 0);
        exitFullscreenButton.setVisibility(View.VISIBLE);

    }

    /**
     * Restores the portrait layout in the reverse of enterFullscreen's steps. The video height
     * comes from portraitVideoHeight, which is 0 until enterFullscreen has run once. The media
     * controller is not detached here.
     */
    public void exitFullscreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fullscreenButton.setTag("Portrait");
        fullscreenButton.setImageResource(R.drawable.ic_fullscreen);

        //Show other views mainly the tab layout
        NestedScrollView nestedScrollView = findViewById(R.id.nested_scroll_view);
        nestedScrollView.setVisibility(View.VISIBLE);
        TabLayout tabLayout = findViewById(R.id.alltabs);
        tabLayout.setVisibility(View.VISIBLE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        // Changes the existing LayoutParams in place; the orientation change set above leads to a
        // new layout pass.
        videoView.getLayoutParams().height = portraitVideoHeight;

        //Unhide statusbar
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Restores a top padding of 150 pixels, since setPadding takes raw pixels, not dp.
        playerContainer.setPadding(0, 150, 0, 0);

        //Hide buttons
        exitFullscreenButton.setVisibility(View.GONE);
    }

    /**
     * This adapter has two fixed pages: 0 is VideoFragment ("Replay") and 1 is TvDetailFragment
     * ("ABOUT"). The titles in getPageTitle must stay in the same order as the cases in getItem.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Bundle bundle = new Bundle();
            Fragment fragment = null;
            // Both fragments are created on every call, but only the one for the requested
            // position is returned.
            Fragment detailFragment = new TvDetailFragment();
            Fragment videoFragment = new VideoFragment();

            switch (position) {
                case 0:
                    // Both pages receive the same channel id from tvInfo.
                    bundle.putString("tv_ID", (String) tvInfo.get("tv_ID"));
                    fragment = videoFragment;
                    break;
                case 1:
                    bundle.putString("tv_ID", (String) tvInfo.get("tv_ID"));
                    fragment = detailFragment;
                    break;
            }

            // Positions other than 0 and 1 leave fragment null; getCount returns 2, so the pager
            // never asks for them.
            if (fragment != null) {
                fragment.setArguments(bundle);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Replay";
                case 1:
                    return "ABOUT";
            }
            // Positions outside 0..1 have no title.
            return null;
        }
    }
}
