/*
 * Plays one live radio station or one stored podcast episode, and shows its logo, color and two
 * detail tabs. onCreate picks the station from the launching intent. A "uniqueID" extra is matched
 * against each catalogue entry's "flag". A "podcast_ID" extra is looked up in the podcast store
 * and matched by that podcast's radio ID. The chosen map is kept in selectedRadio, which the
 * player setup and both pager tabs read, so it is filled before the adapter is created. Drawer
 * items and the back button route the user to this screen, the TV screen, MainActivity or a
 * browser.
 */
package rba.pack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.jean.jcplayer.model.JcAudio;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.AppUtils;
import app.media.RadioPodcast;
import app.media.RadioPodcastDao;
import app.media.PodcastListFragment;
import app.media.RadioListHelper;
import app.media.RadioDao;
import app.media.RadioDetailFragment;

public class RadioActivity extends AppCompatActivity  implements  NavigationView.OnNavigationItemSelectedListener {
    private ViewPager viewPager;
    private RadioPagerAdapter pagerAdapter;

    private String defaultTitle = "Radio";

    Toolbar toolbar = null;

    DrawerLayout drawerLayout;
    NavigationView navigationView = null;

    /**
     * Catalogue entry chosen in onCreate. It stays an empty map when no extra matches, which
     * onCreate detects with size(), and then both tabs receive a null radio_ID.
     */
    HashMap selectedRadio = new HashMap();

    /**
     * Builds the fixed station catalogue as a new list on every call: eight maps for indexes 0 to
     * 7, with radio_ID "1" to "8". Every map has the same string keys. radio_photo and
     * radio_photoThumb hold drawable resource IDs written as decimal strings, which onCreate turns
     * back into an int with Integer.valueOf.
     */
    public static ArrayList getRadios() {
        ArrayList screenItems = new ArrayList();
        HashMap map;

        // Each pass matches exactly one branch, so the list ends up in radio_ID order.
        for (int index = 0; index < 8; index++) {
            if(index == 0) {
                map = new HashMap();
                map.put("radio_ID", "1");
                map.put("radio_name", "Radio Rwanda");
                map.put("flag", "radioRwanda");
                map.put("radio_photo", String.valueOf(R.drawable.radiorwandalogo));
                map.put("radio_photoThumb", String.valueOf(R.drawable.radiorwandathumb));
                map.put("radio_url", "http://listen.broadcaster.example:8000/;");
                map.put("description", "");
                map.put("frequency", "");
                // A #RRGGBB string that onCreate passes to Color.parseColor for the player
                // background.
                map.put("color", "#0086d3");
                screenItems.add(map);
            }

            if(index == 1) {
                map = new HashMap();
                map.put("radio_ID", "2");
                map.put("radio_name", "Radio Rubavu");
                map.put("flag", "radioRubavu");
                map.put("radio_photo", String.valueOf(R.drawable.radiorubavulogo));
                map.put("radio_photoThumb", String.valueOf(R.drawable.radiorubavuthumb));
                map.put("radio_url", "http://listen.broadcaster.example:4000/;");
                map.put("description", "");
                map.put("frequency", "");
                map.put("color", "#3da8e0");
                screenItems.add(map);
            }
            if(index == 2) {
                map = new HashMap();
                map.put("radio_ID", "3");
                map.put("radio_name", "Radio Nyagatare");
                map.put("flag", "radioNyagatare");
                map.put("radio_photo", String.valueOf(R.drawable.radionyagatarelogo));
                map.put("radio_photoThumb", String.valueOf(R.drawable.radionyagatarethumb));
                map.put("radio_url", "http://listen.broadcaster.example:3050/rcnyagatare");
                map.put("description", "");
                map.put("frequency", "");
                map.put("color", "#fa9d1c");
                screenItems.add(map);
            }
            if(index == 3) {
                map = new HashMap();
                map.put("radio_ID", "4");
                map.put("radio_name", "Radio Musanze");
                map.put("flag", "radioMusanze");
                map.put("radio_photo", String.valueOf(R.drawable.radiomusanzelogo));
                map.put("radio_photoThumb", String.valueOf(R.drawable.radiomusanzethumb));
                map.put("radio_url", "http://listen.broadcaster.example:5000/;");
                map.put("description", "");
                map.put("frequency", "");
                map.put("color", "#85c340");
                screenItems.add(map);
            }
            if(index == 4) {
                map = new HashMap();
                map.put("radio_ID", "5");
                map.put("radio_name", "Radio Huye");
                map.put("flag", "radioHuye");
                map.put("radio_photo", String.valueOf(R.drawable.radiohuyelogo));
                map.put("radio_photoThumb", String.valueOf(R.drawable.radiohuyethumb));
                map.put("radio_url", "http://listen.broadcaster.example:5050/;");
                map.put("description", "");
                map.put("frequency", "");
                map.put("color", "#ac238d");
                screenItems.add(map);
            }
            if(index == 5) {
                map = new HashMap();
                map.put("radio_ID", "6");
                map.put("radio_name", "Radio Rusizi");
                map.put("flag", "radioRusizi");
                map.put("radio_photo", String.valueOf(R.drawable.radiorusizilogo));
                map.put("radio_photoThumb", String.valueOf(R.drawable.radiorusizithumb));
                map.put("radio_url", "http://203.0.113.35:9000/;");
                map.put("description", "");
                map.put("frequency", "");
                map.put("color", "#f2c831");
                screenItems.add(map);
            }
            if(index == 6) {
                map = new HashMap();
                map.put("radio_ID", "7");
                map.put("radio_name", "Magic FM");
                map.put("flag", "magicFm");
                map.put("radio_photo", String.valueOf(R.drawable.magicfmlogo));
                map.put("radio_photoThumb", String.valueOf(R.drawable.magicfmthumb));
                map.put("radio_url", "http://listen.broadcaster.example:8080/;");
                map.put("description", "");
                map.put("frequency", "");
                map.put("color", "#e91e63");
                screenItems.add(map);
            }
            if(index == 7) {
                map = new HashMap();
                map.put("radio_ID", "8");
                map.put("radio_name", "Radio Inteko");
                map.put("flag", "radioInteko");
                map.put("radio_photo", String.valueOf(R.drawable.radiointekologo));
                map.put("radio_photoThumb", String.valueOf(R.drawable.radiointekothumb));
                map.put("radio_url", "http://listen.broadcaster.example:7000/;");
                map.put("description", "");
                map.put("frequency", "");
                map.put("color", "#00bcd4");
                screenItems.add(map);
            }
        }

        return screenItems;
    }

    TextView titleView, nameView;
    ImageView logoView;
    ProgressBar progressBar;

    /**
     * Looks up views in the layout set by setContentView, so it must run after that call; before
     * it, findViewById returns null.
     */
    private void bindViews() {
        viewPager = findViewById(R.id.viewpager);

        logoView = findViewById(R.id.logoView);
        progressBar = findViewById(R.id.loadingIndicator);
        nameView = findViewById(R.id.nameView);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
        // Kept because, inside the Runnable below, this refers to the Runnable rather than the
        // activity.
        final Activity activity = this;
        //Close drawer
        ((DrawerLayout)findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Run the navigation after a 500 ms delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int id = item.getItemId();
                Intent intent = null;
                Bundle bundle = new Bundle();

                if(AppUtils.isNetworkAvailable(activity)) bundle.putBoolean("sync", true);
                else bundle.putBoolean("sync", false);

                // Choosing this screen's own entry restarts RadioActivity with the "radioRwanda"
                // flag, which onCreate matches against the catalogue; finish removes the current
                // instance.
                if(id == R.id.nav_radioRwanda) {
                    intent = new Intent(activity, RadioActivity.class);
                    intent.putExtra("uniqueID", "radioRwanda");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                else if(id == R.id.nav_tvRwanda) {
                    intent = new Intent(activity, TvActivity.class);
                    intent.putExtra("uniqueID","tvRwanda");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition( R.anim.slide_in_bottom, R.anim.slide_out_top );
                }
                else if(id == R.id.nav_homepage) {
                    // Web links open through ACTION_VIEW in whatever app handles the URI; unlike
                    // the other branches, this activity is not finished.
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://broadcaster.example"));
                    startActivity(webIntent);
                }
                else if(id == R.id.nav_opensource) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.appOpenSourceUrl));
                    startActivity(webIntent);
                }
                else {
                    // Any other item goes to MainActivity, passing the menu item's resource ID
                    // under targeted_fragment.
                    intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("targeted_fragment", id);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
                }
            }
        }, 500);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Order matters here: an open drawer takes the press first, the back stack check comes
        // second, and only then does it go to MainActivity. This path does not call finish, so this
        // activity stays on the stack beneath it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        Intent intent = null;

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0 ) {
            getSupportFragmentManager().popBackStack();
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle  savedInstanceState) {
        // Order matters here: setContentView comes before bindViews, and selectedRadio must be
        // filled before the pager adapter is set, because each tab reads its radio_ID.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);

        // A static field that later code reads, such as the RadioDao constructor here and
        // SplashScreen's intent; it points at this activity from now on.
        AppUtils.appContext = this;
        bindViews();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's built-in title is hidden; titleView shows the podcast title instead when
        // one is played.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        // syncState matches the toggle to the drawer's current state before the indicator is
        // disabled, so the toolbar shows no drawer icon; onOptionsItemSelected toggles the drawer
        // instead.
        toggle.setDrawerIndicatorEnabled(false);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        MenuItem Item = navigationView.getMenu().findItem(R.id.opensource);
        // Restyles the whole title of the open source item, spanning from 0 to its length.
        // findItem returns null when the menu has no item with that ID, and getTitle would then
        // throw.
        SpannableString s = new SpannableString(Item.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.redOpenSource), 0, s.length(), 0);
        Item.setTitle(s);

        navigationView.setNavigationItemSelectedListener(this);

        RadioListHelper.populateRadios(this, drawerLayout);

        titleView = findViewById(R.id.titleView);
        HashMap radioInfo = null;
        RadioListHelper.loadRadioList(this, drawerLayout, "Radios");

        ArrayList radios = getRadios();
        RadioPodcast podcast = new RadioPodcast();

        Bundle intentExtras = getIntent().getExtras();
        String uniqueID = null, podCastID  = null;
        String selectedRadioID = null;
        if (intentExtras != null && intentExtras.containsKey("uniqueID")) {
            uniqueID = intentExtras.getString("uniqueID");
        }

        // A podcast launch takes its station from the stored podcast's radioId. findByPodcastId
        // must return a record, since its fields are read at once.
        if (intentExtras != null && intentExtras.containsKey("podcast_ID")) {
            podCastID = intentExtras.getString("podcast_ID");
            podcast = new RadioPodcastDao(this).findByPodcastId(podCastID);
            selectedRadioID = String.valueOf(podcast.radioId);
        }

        // Scans every entry without breaking, so when both extras match different entries, the
        // later one in the list wins. Example: uniqueID "radioHuye" (index 4) together with a
        // podcast of radio 2 first selects index 1, then index 4, and index 4 is kept.
        for (int i = 0; i < radios.size(); i++) {
            radioInfo = (HashMap) radios.get(i);
            String flag = (String)radioInfo.get("flag");
            String radioID = (String)radioInfo.get("radio_ID");

            // equals returns false for a null uniqueID, so a launch without that extra never
            // matches here.
            if(flag.equals(uniqueID)) {
                selectedRadio = radioInfo;
            } else if(radioID.equals(selectedRadioID)  && selectedRadioID != null) {
                selectedRadio = radioInfo;
            }
        }

        // An empty map means neither extra matched; then no audio starts.
        if(selectedRadio.size() != 0) {
            String selectedRadioPhotoID = (String)selectedRadio.get("radio_photo");
            // Converts the decimal resource ID string back into the int that Picasso and the
            // notification need.
            Integer id = Integer.valueOf(selectedRadioPhotoID);
            String title = "", url = "";
            Picasso.get().load(id).into(logoView);

            // A podcast plays its own URL and title. A station plays the catalogue URL, with an
            // empty title, unless the RadioDao store has a row for its ID, whose name and URL then
            // replace both.
            if (podCastID != null) {
                url = podcast.url;
                title = podcast.title;

                titleView.setText(title);
                AppUtils.installTrustedCertificate(AppUtils.appContext);
            }
            else {
                url = (String)selectedRadio.get("radio_url");
                RadioDao dbradio = new RadioDao(AppUtils.appContext);
                String radioID = (String) selectedRadio.get("radio_ID");

                // parseInt cannot throw here because every catalogue radio_ID is one of "1" to
                // "8".
                if (dbradio.existsByRadioId(Integer.parseInt(radioID))) {
                    RadioListHelper radio = dbradio.findByRadioId(radioID);
                    title = radio.name;
                    url = radio.url;
                }
            }

            // The video view and loading indicator are hidden because this screen plays audio
            // only.
            findViewById(R.id.myVideoView).setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            Log.d("RADIOURLDEBUG", url);
            // The player is stored in a static AppUtils field so other code reaches the same
            // instance; each creation of this screen replaces it.
            AppUtils.player = findViewById(R.id.jcplayer);
            JcAudio jcAudio = JcAudio.createFromURL(title, url);
            AppUtils.player.playAudio(jcAudio);
            // The station logo resource ID doubles as the notification image.
            AppUtils.player.createNotification(id);

            String color = (String)selectedRadio.get("color");
            // Color.parseColor throws IllegalArgumentException on a malformed string; each
            // catalogue color is a #RRGGBB value.
            AppUtils.player.setBackgroundColor(Color.parseColor(color));
            RadioListHelper.loadRadioDetails(this, drawerLayout, "Podcasts", (String)selectedRadio.get("radio_ID"));
        } else {
            RadioListHelper.loadRadioList(this, drawerLayout, "Radios");
        }

        // Both tabs are created from selectedRadio, which is final by this point.
        pagerAdapter = new RadioPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_main_drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the home item by toggling the left drawer; every other item falls through to
        // the default handling.
        if(item.getItemId() == R.id.home) {
            if(drawerLayout.isDrawerOpen(Gravity.LEFT))
                drawerLayout.closeDrawer(Gravity.LEFT);
            else
                drawerLayout.openDrawer(Gravity.LEFT);

            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Public with a single View parameter so that a layout onClick attribute can call it.
     */
    public void openPrivacy(View view) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.privacyUrl));
        startActivity(webIntent);
    }

    /**
     * Same shape as openPrivacy, for the terms URL held in AppUtils.
     */
    public void openTerms(View view) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.termsUrl));
        startActivity(webIntent);
    }

    /**
     * Inner, non-static class, so it reads selectedRadio from the enclosing activity.
     * FragmentPagerAdapter keeps the fragments it has created and calls getItem only for positions
     * it has none for, so each tab's arguments are fixed when that tab is first built.
     */
    public class RadioPagerAdapter extends FragmentPagerAdapter {
        public RadioPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // This determines the number of tabs
        @Override
        public int getCount() {
            return 2;
        }

        // This determines the title for each tab
        @Override
        public CharSequence getPageTitle(int position) {
            // Handles positions 0 and 1, matching getCount; any other position gets no title.
            switch (position) {
                case 0:
                    return "PODCAST";
                case 1:
                    return "ABOUT";
                default:
                    return null;
            }
        }

        // The order and creation of tabs is based off the position
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            Fragment f = null;

            switch (position) {
                case 0:
                    f = new PodcastListFragment();
                    // Both tabs take the station under the same "radio_ID" key; the value is null
                    // when onCreate selected no station.
                    bundle.putString("radio_ID", (String)selectedRadio.get("radio_ID"));
                    f.setArguments(bundle);
                    return f;
                case 1:
                    f = new RadioDetailFragment();
                    bundle.putString("radio_ID", (String)selectedRadio.get("radio_ID"));
                    f.setArguments(bundle);
                    return f;
                default:
                    return null;
            }
        }
    }
}
