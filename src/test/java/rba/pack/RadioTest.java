/*
 * Robolectric tests for the radio station screen. Each test builds RadioActivity from an intent
 * whose "uniqueID" extra names the station, lets the screen's sync work answer from the test
 * server through Api.drain, and then checks the views, the shared AppUtils.player and the local
 * SQLite tables. The static helpers build the intents and activities, register media so
 * Robolectric's MediaPlayer accepts a URL, read the player's background color, count table rows
 * and insert podcasts straight into the database. The app field used to read started activities
 * comes from AppCase.
 */
package rba.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import app.media.AppUtils;
import app.media.RadioDao;
import app.media.RadioDbHelper;
import app.media.RadioListHelper;
import app.media.RadioPodcast;
import app.media.RadioPodcastDao;
import app.media.RadioStaff;
import app.media.RadioStaffDao;
import app.media.RadioSyncTask;
import app.media.SportsFragment;
import app.media.TimeAgo;

public class RadioTest extends AppCase {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the static context is in place before rows() opens
        // RadioDbHelper with it and before any screen or DAO is created.
        AppUtils.appContext = RuntimeEnvironment.getApplication();
    }

    /**
     * The "uniqueID" extra selects the station. The home strip and the drawer put the same key
     * into the intents they start, as the tests assert.
     */
    static Intent station(String flag) {
        return new Intent(RuntimeEnvironment.getApplication(), RadioActivity.class).putExtra("uniqueID", flag);
    }

    static RadioActivity radio(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // startup work has been launched when this returns.
        return Robolectric.buildActivity(RadioActivity.class, intent).setup().get();
    }

    /** Lets a stand-in URL "stream" under Robolectric's MediaPlayer. */
    static void streamable(String path) {
        // MediaInfo(60000, 0) gives the shadow a 60000 ms duration and no preparation delay. A
        // source that was never registered doesn't play, and the first test relies on this for the
        // built-in url.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Api.server.url() + path),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    static int playerColor() {
        // The cast fails with ClassCastException unless the player's background is a
        // ColorDrawable; the tests compare this color across stations.
        return ((ColorDrawable) AppUtils.player.getBackground()).getColor();
    }

    static long rows(String table) {
        // try-with-resources closes the database after queryNumEntries has counted every row of
        // the named table.
        try (SQLiteDatabase db = new RadioDbHelper(AppUtils.appContext).getReadableDatabase()) {
            return DatabaseUtils.queryNumEntries(db, table);
        }
    }

    static void storePodcast(int radioId, long id, String title) {
        RadioPodcast podcast = new RadioPodcast();
        podcast.radioId = radioId;
        podcast.podcastId = id;
        podcast.title = title;
        podcast.url = "";
        // Every podcast stored here shares this addedDate. The order in
        // podcastTabShowsTheStationsTwentyNewestStored (122 first, 103 last) therefore doesn't
        // come from the date.
        podcast.addedDate = "1794000000";
        new RadioPodcastDao(null).insert(podcast);
    }

    static String text(RadioActivity activity, int id) {
        // trim() drops whitespace around the displayed text before it is compared.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void homeRadioStripOpensTheStationWhichPlaysItsSyncedStream() throws Exception {
        // Before the Radios list is stored: the built-in url (never registered, so nothing
        // streams) with no title; the screen syncs the list.
        RadioActivity first = radio(station("magicFm"));
        assertEquals(List.of(), Api.texts(AppUtils.player));
        assertFalse(AppUtils.player.isPlaying());
        assertEquals(Color.parseColor("#e91e63"), playerColor());
        // Drain first, so the synced station data is stored before the logo is checked.
        Api.drain();
        ImageView logo = first.findViewById(R.id.logoView);
        // Picasso hands its results over after a delay on Robolectric's clock.
        Api.waitUntil(() -> {
            // Each poll advances the main looper by 200 ms until the logo's drawable is set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return logo.getDrawable() != null;
        });
        assertEquals(R.drawable.magicfmlogo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // Radio id 8 is only present if the sync has stored the Radios list.
        assertTrue(new RadioDao(null).existsByRadioId(8));

        MainActivity main = AppStartTest.main(null);
        ((LinearLayout) main.findViewById(R.id.ll_radios)).getChildAt(0).performClick();
        Intent intent = app.getNextStartedActivity();
        assertEquals(RadioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("magicFm", intent.getStringExtra("uniqueID"));
        // openRadioRwanda takes a View but ignores it here, so null is enough.
        main.openRadioRwanda(null);
        assertEquals("radioRwanda", app.getNextStartedActivity().getStringExtra("uniqueID"));

        // Registers the url the sync stored for this station. The second screen then plays it and
        // shows its title, unlike the first, which had only the unregistered built-in url.
        streamable("/media/radio7.mp3");
        radio(intent);
        Api.drain();
        assertEquals(List.of("Youth Wave"), Api.texts(AppUtils.player));
        assertTrue(AppUtils.player.isPlaying());
    }

    @Test
    public void podcastTabListsFetchedPodcastsAndOnePlaysOnItsStation() throws Exception {
        RadioActivity activity = radio(station("radioRubavu"));
        LinearLayout list = activity.findViewById(R.id.llTVshowCont);
        Api.drain();
        // A podcast row holds the title and the second element of TimeAgo.formatTimeAgo for its
        // date string.
        assertEquals(List.of("Behind the score", TimeAgo.formatTimeAgo("1794302400")[1]),
                Api.texts(list.getChildAt(0)));
        assertEquals("Symphony of the week", Api.texts(list.getChildAt(2)).get(0));

        list.getChildAt(0).performClick();
        Intent intent = app.getNextStartedActivity();
        // The podcast id travels as the string "7" under "podcast_ID", not as an int extra.
        assertEquals("7", intent.getStringExtra("podcast_ID"));
        streamable("/media/pod7.mp3");
        RadioActivity podcast = radio(intent);
        Api.drain();
        assertEquals("Behind the score", text(podcast, R.id.titleView));
        assertEquals(List.of("Behind the score"), Api.texts(AppUtils.player));
        assertTrue(AppUtils.player.isPlaying());
        // A podcast screen gives the player a different background color from the one the magicFm
        // screen used.
        assertEquals(Color.parseColor("#3da8e0"), playerColor());
        assertEquals(3, ((LinearLayout) podcast.findViewById(R.id.llTVshowCont)).getChildCount());
    }

    @Test
    public void podcastTabShowsTheStationsTwentyNewestStored() throws Exception {
        for (int id = 101; id <= 123; id++) {
            // Creates 23 podcasts: ids 101 to 122 for station 4 and id 123 for station 3. Id 123
            // is the highest but belongs to another station and must not appear.
            storePodcast(id == 123 ? 3 : 4, id, "<b>Show</b> " + id + " " + "x".repeat(80));
        }
        RadioActivity activity = radio(station("radioMusanze"));
        LinearLayout list = activity.findViewById(R.id.llTVshowCont);
        Api.drain();
        // 22 podcasts are stored for the station but only 20 are listed: ids 122 down to 103.
        assertEquals(20, list.getChildCount());
        String newest = Api.texts(list.getChildAt(0)).get(0);
        // "<b>Show</b> 122 " plus 80 x's becomes "Show 122 " (9 chars) plus 80 x's once the tags
        // are stripped, 89 chars in all, and is cut to 70.
        assertEquals(70, newest.length());
        assertTrue(newest.startsWith("Show 122 xx"));
        assertTrue(Api.texts(list.getChildAt(19)).get(0).startsWith("Show 103 "));
    }

    @Test
    public void aboutTabShowsTheStoredDescription() throws Exception {
        // The first opening only lets the sync store the station's description. The second opening
        // reads it from the database.
        radio(station("radioHuye"));
        Api.drain();
        RadioActivity activity = radio(station("radioHuye"));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("ABOUT", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Country and folk music from the valleys.", text(activity, R.id.language));
    }

    @Test
    public void syncInsertsNewRadiosUpdatesKnownOnesAndKeepsStoredPodcastsAndStaff() throws Exception {
        RadioListHelper radio = new RadioListHelper();
        // Pre-stores radio 1 under an old name, so the sync has to update it rather than insert
        // it.
        radio.radioId = 1;
        radio.name = "Old name";
        radio.description = "";
        new RadioDao(null).insert(radio);
        // podcast 2 and staff 1 are in the API's answers too, under other titles and names
        storePodcast(1, 2, "Kept");
        RadioStaff staff = new RadioStaff();
        staff.staffId = 1;
        staff.fullname = "Kept";
        new RadioStaffDao(null).insert(staff);

        RadioActivity activity = radio(station("radioRwanda"));
        LinearLayout list = activity.findViewById(R.id.llTVshowCont);
        // Loads the list with the "RadioStaff" argument; the podcast and staff counts below come
        // from the same drained sync.
        RadioListHelper.loadRadioList(activity, list, "RadioStaff");
        Api.drain();
        assertEquals(8, rows("Radio"));
        // Known radios are overwritten (the name changes), while the pre-stored podcast 2 keeps
        // its title "Kept".
        assertEquals("Radio One Live", new RadioDao(null).findByRadioId("1").name);
        assertEquals(4, rows("Radio_podcast"));
        assertEquals("Kept", new RadioPodcastDao(null).findByPodcastId("2").title);
        assertEquals(3, rows("Radio_staff"));

        // A download that fails gives an empty answer.
        new RadioSyncTask(activity, list).execute(new String[]{Api.server.url() + "/missing", "Radios", "", ""});
        // The task finishes off the main thread, so the test polls until a toast exists.
        Api.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No internet connection, Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStationIdMatchingNoneOpensTheScreenWithItsTabs() throws Exception {
        RadioActivity activity = radio(station("noSuchStation"));
        // An unmatched id still builds both tabs and leaves the screen open.
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        assertFalse(activity.isFinishing());
        Api.drain();
    }

    @Test
    public void drawerItemsAndBackLeaveTheStation() throws Exception {
        // ids and activities are parallel arrays. Each item is tried on a fresh screen, because
        // every one of them finishes the screen it runs on.
        int[] ids = {R.id.nav_radioRwanda, R.id.nav_tvRwanda, R.id.nav_sports};
        Class<?>[] activities = {RadioActivity.class, TvActivity.class, MainActivity.class};
        Intent[] started = new Intent[ids.length];
        for (int i = 0; i < ids.length; i++) {
            RadioActivity activity = radio(station("radioHuye"));
            select(activity, ids[i]);
            started[i] = app.getNextStartedActivity();
            assertEquals(activities[i].getName(), started[i].getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
        assertEquals("radioRwanda", started[0].getStringExtra("uniqueID"));
        assertEquals("tvRwanda", started[1].getStringExtra("uniqueID"));
        // The sports item starts MainActivity, and the opened screen shows SportsFragment.
        assertTrue(AppStartTest.screen(AppStartTest.main(started[2])) instanceof SportsFragment);

        RadioActivity activity = radio(station("radioHuye"));
        select(activity, R.id.nav_homepage);
        assertEquals("http://broadcaster.example", app.getNextStartedActivity().getDataString());
        // The homepage and open-source items only start a browser intent with a data URL; the
        // screen stays open, as asserted after.
        select(activity, R.id.nav_opensource);
        assertEquals(AppUtils.appOpenSourceUrl, app.getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        // Back from the station always returns to MainActivity.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        Api.drain();
    }

    static void select(RadioActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the activity's handler directly rather than clicking the menu. The 500 ms idle
        // lets any work it posted with a delay run.
        activity.onNavigationItemSelected(nav.getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
