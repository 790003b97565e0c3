/*
 * Checks navigation in MainActivity: the splash opening it, each drawer item's fragment or started
 * activity or browser intent, the about dialog's button, and the back-button cases. main, select
 * and screen are shared with NewsTest and PushTest.
 */
package rba.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.media.AppUtils;
import app.media.ArticleListFragment;
import app.media.EducationFragment;
import app.media.EntertainmentFragment;
import app.media.HomeFragment;
import app.media.NewsFragment;
import app.media.NewsFragment2;
import app.media.NewsFragment3;
import app.media.SportsFragment;

public class AppStartTest extends AppCase {
    /**
     * With a null intent, Robolectric supplies a default launch intent. Passing the splash's
     * intent reproduces the real start.
     */
    static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps a drawer item and lets its delayed handler run. */
    static void select(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the listener directly with the menu item, bypassing the drawer's touch handling.
        activity.onNavigationItemSelected(nav.getMenu().findItem(id));
        // Advances the paused main looper's clock by 500 ms, so posts delayed up to that long run
        // before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Object screen(MainActivity activity) {
        // Whatever fragment currently fills frame_container, or null if none does.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void splashScreenOpensMainActivityShowingHome() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // peek leaves the recorded start queued, so the next line can take it.
        Api.waitUntil(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen(main(next)) instanceof HomeFragment);
    }

    @Test
    public void drawerItemsShowTheirScreens() {
        // ids and screens are parallel arrays: the item at index i must show the fragment class at
        // the same index.
        int[] ids = {R.id.nav_latest, R.id.nav_fr, R.id.nav_all, R.id.nav_edu, R.id.nav_sports,
                R.id.nav_ent, R.id.nav_ina, R.id.nav_rw};
        Class<?>[] screens = {HomeFragment.class, NewsFragment3.class, ArticleListFragment.class,
                EducationFragment.class, SportsFragment.class, EntertainmentFragment.class,
                NewsFragment2.class, NewsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            // A new activity for each item, so one item's screen cannot carry over into the next
            // check.
            MainActivity activity = main(null);
            select(activity, ids[i]);
            assertEquals(screens[i], screen(activity).getClass());
        }
    }

    @Test
    public void drawerItemsStartActivitiesAndOpenTheBrowser() {
        int[] ids = {R.id.nav_live_tv, R.id.nav_live_tv_kc2, R.id.nav_radio_rwanda};
        Class<?>[] activities = {TvActivity.class, TvActivityKc2.class, RadioActivity.class};
        // These are the uniqueID extras the started activities receive, paired by index with ids
        // and activities.
        String[] flags = {"tvRwanda", "tvKc2", "radioRwanda"};
        for (int i = 0; i < ids.length; i++) {
            MainActivity activity = main(null);
            select(activity, ids[i]);
            Intent started = app.getNextStartedActivity();
            assertEquals(activities[i].getName(), started.getComponent().getClassName());
            assertEquals(flags[i], started.getStringExtra("uniqueID"));
            // Each of these items finishes MainActivity after starting the other activity.
            assertTrue(activity.isFinishing());
        }
        MainActivity activity = main(null);
        select(activity, R.id.nav_our_website);
        // Each select is followed by exactly one getNextStartedActivity, which consumes it, so the
        // next read sees only the next start.
        assertEquals(AppUtils.websiteUrl, app.getNextStartedActivity().getDataString());
        select(activity, R.id.nav_os);
        assertEquals(AppUtils.appOpenSourceUrl, app.getNextStartedActivity().getDataString());
        select(activity, R.id.nav_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        ((androidx.appcompat.app.AlertDialog) about).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, app.getNextStartedActivity().getAction());
    }

    @Test
    public void backClosesTheDrawerThenReturnsHomeThenFinishes() {
        MainActivity activity = main(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The drawer only starts closing (its animation needs frames): back neither leaves nor
        // finishes.
        activity.onBackPressed();
        assertNull(app.getNextStartedActivity());
        assertFalse(activity.isFinishing());

        MainActivity sports = main(null);
        // From any screen other than home, back starts a new MainActivity and finishes this one.
        select(sports, R.id.nav_sports);
        sports.onBackPressed();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(sports.isFinishing());

        MainActivity home = main(null);
        // On the home screen, back finishes without starting anything.
        home.onBackPressed();
        assertNull(app.getNextStartedActivity());
        assertTrue(home.isFinishing());
    }
}
