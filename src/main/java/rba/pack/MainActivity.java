/*
 * Acts as the home screen: the navigation drawer, the search field and the launch extras each
 * decide what appears in frame_container. Content sections are fragments swapped in by
 * showFragment, and each gets a "sync" flag saying whether AppUtils reports a network. The live TV
 * and radio sections instead start their own activity and finish this one. The currentScreen field
 * records whether showFragment has run, and onBackPressed uses it to return to the home fragment
 * by relaunching the activity. Launch extras can preselect a drawer section ("targeted_fragment")
 * or a player ("onClickTag", which MyFbMessagingService puts on notification taps).
 */
package rba.pack;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import app.media.AppUtils;
import app.media.ArticleListFragment;
import app.media.EducationFragment;
import app.media.EntertainmentFragment;
import app.media.HomeFragment;
import app.media.NewsFragment;
import app.media.NewsFragment2;
import app.media.NewsFragment3;
import app.media.SearchResultFragment;
import app.media.SportsFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Starts as "Home" and only showFragment changes it, to "Fragment"; only onBackPressed reads
     * it, to choose between relaunching this activity and finishing.
     */
    private String currentScreen = "Home";

    Toolbar toolbar = null;
    DrawerLayout drawerLayout;
    NavigationView navigationView = null;

    /**
     * Title and message handed to ButtonsDialog in showAboutDialog, together with websiteUrl
     * below.
     */
    String title = "Acme Media for Android";
    String description = "Acme Media is a simple, convenient app that I use to " +
        "watch RTV and KC2 TV, listen to Acme Media radios and keep updated " +
        "with latest Rwandan and international news.\n" +
        "Get it for free on Google Play: https://play.google.com/store/apps/details?id=YOUR_APP_ID";
    /**
     * Read only by showAboutDialog; the drawer's website entry opens AppUtils.websiteUrl instead,
     * so the two addresses can differ.
     */
    String websiteUrl = "https://broadcaster.example/";

    // Replaces the content frame with the fragment, animated unless power saving is on.
    private void showFragment(Fragment fragment, String transitions) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        boolean powerSaveMode = isPowerSaveMode();

        if (!powerSaveMode) {
            // Any value other than the two animated names leaves the transaction unanimated, and
            // every caller in this class passes "zoomIn". A null value would throw
            // NullPointerException, because a switch on a String dereferences it.
            switch (transitions) {
                case "slideInLeft":
                    fragmentTransaction.setCustomAnimations(2130772022, 2130772023);
                    break;
                case "fadeIn":
                    fragmentTransaction.setCustomAnimations(2130771996, 2130771997);
                    break;
                case "zoomIn":
                    // no transition animation
                    break;
            }
        }

        // Nothing is added to the back stack here, so pressing back after this falls through to
        // the currentScreen check in onBackPressed.
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.commit();
        currentScreen = "Fragment";
    }

    /**
     * Opens the section for a drawer menu id, using the same branches as onNavigationItemSelected
     * except the website and open-source entries; onCreate calls it with the "targeted_fragment"
     * extra. An id that matches no branch does nothing, and in that onCreate path frame_container
     * stays empty.
     */
    private void navigateTo(Integer targetted_fragment) {
        Bundle arguments = new Bundle();
        // The flag is fixed at the moment of this call and copied into whichever fragment is built
        // below.
        if (AppUtils.isNetworkAvailable(this)) {
            arguments.putBoolean("sync", true);
        } else {
            arguments.putBoolean("sync", false);
        }

        // The Integer is unboxed to compare with the int R.id constants, so the comparison is
        // numeric; a null argument would throw NullPointerException here.
        if (targetted_fragment == R.id.nav_latest) {
            // Only the latest-news branch adds the "hallo" heading argument.
            arguments.putString("hallo", "LATEST NEWS");
            Fragment homeFragment = new HomeFragment();
            homeFragment.setArguments(arguments);
            showFragment(homeFragment, "zoomIn");
        } else if (targetted_fragment == R.id.nav_live_tv) {
            // Player sections leave MainActivity: the new activity gets a "uniqueID" extra naming
            // the stream and CLEAR_TOP, the enter animation pair is applied, and this activity
            // finishes.
            Intent activityChangeIntent = new Intent(MainActivity.this, TvActivity.class);
            activityChangeIntent.putExtra("uniqueID", "tvRwanda");
            activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainActivity.this.startActivity(activityChangeIntent);
            overridePendingTransition(2130772018, 2130772019);
            MainActivity.this.finish();
        } else if (targetted_fragment == R.id.nav_live_tv_kc2) {
            Intent activityChangeIntent = new Intent(MainActivity.this, TvActivityKc2.class);
            activityChangeIntent.putExtra("uniqueID", "tvKc2");
            activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainActivity.this.startActivity(activityChangeIntent);
            overridePendingTransition(2130772018, 2130772019);
            MainActivity.this.finish();
        } else if (targetted_fragment == R.id.nav_radio_rwanda) {
            Intent activityChangeIntent = new Intent(MainActivity.this, RadioActivity.class);
            activityChangeIntent.putExtra("uniqueID", "radioRwanda");
            activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainActivity.this.startActivity(activityChangeIntent);
            overridePendingTransition(2130772018, 2130772019);
            MainActivity.this.finish();
        } else if (targetted_fragment == R.id.nav_fr) {
            Fragment newsFragment = new NewsFragment3();
            newsFragment.setArguments(arguments);
            showFragment(newsFragment, "zoomIn");
        } else if (targetted_fragment == R.id.nav_all) {
            Fragment articleListFragment = new ArticleListFragment();
            articleListFragment.setArguments(arguments);
            showFragment(articleListFragment, "zoomIn");
        } else if (targetted_fragment == R.id.nav_edu) {
            Fragment educationFragment = new EducationFragment();
            educationFragment.setArguments(arguments);
            showFragment(educationFragment, "zoomIn");
        } else if (targetted_fragment == R.id.nav_sports) {
            Fragment sportsFragment = new SportsFragment();
            sportsFragment.setArguments(arguments);
            showFragment(sportsFragment, "zoomIn");
        } else if (targetted_fragment == R.id.nav_ent) {
            Fragment entFragment = new EntertainmentFragment();
            entFragment.setArguments(arguments);
            showFragment(entFragment, "zoomIn");
        } else if (targetted_fragment == R.id.nav_ina) {
            Fragment worldFragment = new NewsFragment2();
            worldFragment.setArguments(arguments);
            showFragment(worldFragment, "zoomIn");
        } else if (targetted_fragment == R.id.nav_about) {
            // The about entry only shows a dialog, leaving frame_container and currentScreen
            // unchanged.
            showAboutDialog();
        } else if (targetted_fragment == R.id.nav_rw) {
            Fragment rwFragment = new NewsFragment();
            rwFragment.setArguments(arguments);
            showFragment(rwFragment, "zoomIn");
        }
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Closes the drawer at once and defers the real navigation by 500 ms on the main thread,
        // so the closing animation can run before the content or activity changes. Returning true
        // right away marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Captured for the Runnable, because inside the anonymous class this refers to the
        // Runnable, not the activity.
        final Context mainActivity = this;

        new Handler().postDelayed(
            new Runnable() {
                @Override
                public void run() {

                    // The item id and the network check are both read when the Runnable runs, half
                    // a second after the tap.
                    int id = item.getItemId();

                    Bundle arguments = new Bundle();
                    if (AppUtils.isNetworkAvailable(mainActivity)) {
                        arguments.putBoolean("sync", true);
                    } else {
                        arguments.putBoolean("sync", false);
                    }

                    if (id == R.id.nav_latest) {
                        arguments.putString("hallo", "LATEST NEWS");
                        Fragment homeFragment = new HomeFragment();
                        homeFragment.setArguments(arguments);
                        showFragment(homeFragment, "zoomIn");
                    } else if (id == R.id.nav_live_tv) {
                        Intent activityChangeIntent = new Intent(mainActivity, TvActivity.class);
                        activityChangeIntent.putExtra("uniqueID", "tvRwanda");
                        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MainActivity.this.startActivity(activityChangeIntent);
                        overridePendingTransition(2130772018, 2130772019);
                        MainActivity.this.finish();
                    } else if (id == R.id.nav_live_tv_kc2) {
                        Intent activityChangeIntent = new Intent(mainActivity, TvActivityKc2.class);
                        activityChangeIntent.putExtra("uniqueID", "tvKc2");
                        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MainActivity.this.startActivity(activityChangeIntent);
                        overridePendingTransition(2130772018, 2130772019);
                        MainActivity.this.finish();
                    } else if (id == R.id.nav_radio_rwanda) {
                        Intent activityChangeIntent = new Intent(mainActivity, RadioActivity.class);
                        activityChangeIntent.putExtra("uniqueID", "radioRwanda");
                        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MainActivity.this.startActivity(activityChangeIntent);
                        overridePendingTransition(2130772018, 2130772019);
                        MainActivity.this.finish();
                    } else if (id == R.id.nav_fr) {
                        Fragment newsFragment = new NewsFragment3();
                        newsFragment.setArguments(arguments);
                        showFragment(newsFragment, "zoomIn");
                    } else if (id == R.id.nav_all) {
                        Fragment articleListFragment = new ArticleListFragment();
                        articleListFragment.setArguments(arguments);
                        showFragment(articleListFragment, "zoomIn");
                    } else if (id == R.id.nav_edu) {
                        Fragment educationFragment = new EducationFragment();
                        educationFragment.setArguments(arguments);
                        showFragment(educationFragment, "zoomIn");
                    } else if (id == R.id.nav_sports) {
                        Fragment sportsFragment = new SportsFragment();
                        sportsFragment.setArguments(arguments);
                        showFragment(sportsFragment, "zoomIn");
                    } else if (id == R.id.nav_ent) {
                        Fragment entFragment = new EntertainmentFragment();
                        entFragment.setArguments(arguments);
                        showFragment(entFragment, "zoomIn");
                    } else if (id == R.id.nav_ina) {
                        Fragment worldFragment = new NewsFragment2();
                        worldFragment.setArguments(arguments);
                        showFragment(worldFragment, "zoomIn");
                    } else if (id == R.id.nav_about) {
                        showAboutDialog();
                    } else if (id == R.id.nav_rw) {
                        Fragment rwFragment = new NewsFragment();
                        rwFragment.setArguments(arguments);
                        showFragment(rwFragment, "zoomIn");
                    } else if (id == R.id.nav_our_website) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.websiteUrl));
                        MainActivity.this.startActivity(intent);
                    } else if (id == R.id.nav_os) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.appOpenSourceUrl));
                        MainActivity.this.startActivity(intent);
                    }
                }
            },
            500);

        return true;
    }

    /**
     * Checks in order: an open drawer is closed; a non-empty fragment back stack is popped; after
     * any showFragment call the activity relaunches itself with CLEAR_TOP and finishes; otherwise
     * it finishes. The relaunch intent has no extras, so a new instance's onCreate shows
     * HomeFragment with currentScreen back at "Home". Example: open Sports, press back to return
     * to HomeFragment, press back again to finish.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (currentScreen.equals("Fragment")) {
            Intent activityChangeIntent = new Intent(MainActivity.this, MainActivity.class);
            activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainActivity.this.startActivity(activityChangeIntent);
            MainActivity.this.finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // AppUtils.appContext now points at this activity until another activity overwrites it.
        AppUtils.appContext = MainActivity.this;

        // This bundle is used only by the default HomeFragment below, because navigateTo builds
        // its own.
        Bundle arguments = new Bundle();
        if (AppUtils.isNetworkAvailable(this)) {
            arguments.putBoolean("sync", true);
        } else {
            arguments.putBoolean("sync", false);
        }

        Bundle extras = getIntent().getExtras();

        // containsKey is checked because getInt returns 0 for an absent key, which would otherwise
        // reach navigateTo as a menu id.
        if (extras != null && extras.containsKey("targeted_fragment")) {
            Integer targetted_fragment = extras.getInt("targeted_fragment");
            navigateTo(targetted_fragment);
        } else {
            // The default path places HomeFragment directly rather than through showFragment, so
            // currentScreen stays "Home" and back finishes the activity. Unlike the drawer's
            // latest-news entry, it passes no "hallo" argument.
            Fragment newsFragment = new HomeFragment();
            newsFragment.setArguments(arguments);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.replace(R.id.frame_container, newsFragment);
            fragmentTransaction.commit();
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the toolbar's title text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        );

        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        // The toggle stays attached to the drawer but its indicator icon is off, so the toolbar
        // opens the drawer through the menu_dashboard_top_1 action handled in
        // onOptionsItemSelected.
        toggle.setDrawerIndicatorEnabled(false);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        final Menu menu = navigationView.getMenu();
        final MenuItem liveTv = menu.findItem(R.id.unique_id_navi_item_1);
        // Restyles one drawer item: its title is wrapped with a TextAppearanceSpan from
        // R.style.menu_font over the full length and set back. findItem returns null if the menu
        // lacks this id, and getTitle would then throw.
        SpannableString ss = new SpannableString(liveTv.getTitle());
        ss.setSpan(
            new TextAppearanceSpan(this, R.style.menu_font),
            0,
            ss.length(),
            0
        );
        liveTv.setTitle(ss);

        navigationView.setNavigationItemSelectedListener(this);
        AppUtils.applyFontToNavigation(navigationView);

        // Handles taps on notifications from MyFbMessagingService, which put an "onClickTag" extra
        // on their intent. The two tag values checked below start the matching player activity and
        // finish this one, while any other tag leaves the screen built above.
        if (null != getIntent().getExtras()) {
            for (String key : getIntent().getExtras().keySet()) {
                try {
                    // String.valueOf turns any extra, including null, into text so the equals
                    // checks work for every type. An exception for one key is logged and the loop
                    // goes on to the next key.
                    String value = String.valueOf(getIntent().getExtras().get(key));
                    if (key.equals("onClickTag") && value.equals("RTV")) {
                        Intent activityChangeIntent = new Intent(MainActivity.this, TvActivity.class);
                        activityChangeIntent.putExtra("uniqueID", "tvRwanda");
                        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MainActivity.this.startActivity(activityChangeIntent);
                        overridePendingTransition(2130772018, 2130772019);
                        MainActivity.this.finish();
                    } else if (key.equals("onClickTag") && value.equals("RadioRwanda")) {
                        Intent activityChangeIntent = new Intent(MainActivity.this, RadioActivity.class);
                        activityChangeIntent.putExtra("uniqueID", "radioRwanda");
                        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MainActivity.this.startActivity(activityChangeIntent);
                        overridePendingTransition(2130772018, 2130772019);
                        MainActivity.this.finish();
                    }

                } catch (Exception e) {
                    Log.d("MHERE_MAIN", "onCreate: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Inflates the main menu and wires its search item: SearchableInfo comes from SearchManager
     * for this component, and the listener below shows results as the user types rather than on
     * submit.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast needs the action_search item's action view to be an androidx SearchView; any
        // other class throws ClassCastException.
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint("What are you looking for?");

        final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false lets the SearchView run its default submit action.
                return false;
            }

            // Shows the search results for every non-empty query text.
            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is passed through the static AppUtils.searchQuery, not fragment
                // arguments. Each change to non-empty text builds a new results fragment. Clearing
                // the field leaves the last results showing.
                if (!newText.equals("")) {
                    AppUtils.searchQuery = newText;
                    Fragment searchResultFragment = new SearchResultFragment();
                    // Going through showFragment also sets currentScreen, so back from the results
                    // relaunches the home screen.
                    showFragment(searchResultFragment, "zoomIn");
                }
                return false;
            }
        };

        searchView.setOnQueryTextListener(queryListener);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // menu item that toggles the navigation drawer
        if (id == R.id.menu_dashboard_top_1) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The three player click handlers repeat the drawer's player steps: a "uniqueID" extra,
     * CLEAR_TOP, the enter animation pair, then finish.
     */
    public void openLiveKc2Tv(View view) {
        Intent activityChangeIntent = new Intent(MainActivity.this, TvActivityKc2.class);
        activityChangeIntent.putExtra("uniqueID", "tvKc2");
        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainActivity.this.startActivity(activityChangeIntent);
        overridePendingTransition(2130772018, 2130772019);
        this.finish();
    }

    public void openLiveTv(View view) {
        Intent activityChangeIntent = new Intent(MainActivity.this, TvActivity.class);
        activityChangeIntent.putExtra("uniqueID", "tvRwanda");
        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainActivity.this.startActivity(activityChangeIntent);
        overridePendingTransition(2130772018, 2130772019);
        this.finish();
    }

    /**
     * Opens the privacy URL in an external viewer and finishes this activity, unlike the drawer's
     * website entry, which keeps it open; openTerms does the same with the terms URL.
     */
    public void openPrivacy(View view) {
        Intent activityChangeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.privacyUrl));
        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(activityChangeIntent);
        this.finish();
    }

    public void openRadioRwanda(View view) {
        Intent activityChangeIntent = new Intent(MainActivity.this, RadioActivity.class);
        activityChangeIntent.putExtra("uniqueID", "radioRwanda");
        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainActivity.this.startActivity(activityChangeIntent);
        overridePendingTransition(2130772018, 2130772019);
        this.finish();
    }

    public void openTerms(View view) {
        Intent activityChangeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.termsUrl));
        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(activityChangeIntent);
        this.finish();
    }

    /**
     * Fills a ButtonsDialog from the title, description and websiteUrl fields and shows it at
     * once.
     */
    public void showAboutDialog() {
        rba.pack.dialog.ButtonsDialog buttonsDialog = new rba.pack.dialog.ButtonsDialog(this);
        buttonsDialog
            .setTitle(title)
            .setMessage(description)
            .setUrl(websiteUrl)
            .build()
            .show();
    }

    /**
     * Reports the system battery saver state, which showFragment checks to skip its custom
     * animations.
     */
    public boolean isPowerSaveMode() {
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (powerManager.isPowerSaveMode()) {
            return true;
        } else {
            return false;
        }
    }
}
