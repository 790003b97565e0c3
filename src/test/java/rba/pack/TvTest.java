/*
 * Robolectric tests run every check against both TV screens, TvActivity and TvActivityKc2, through
 * the Screen record. Screen holds each screen's class, station id, home button label, live link
 * path, and the view and drawable ids that differ between the two layouts. A typical test opens a
 * screen, waits in later() until the screen's background tasks have written the links and videos
 * into the "TVDATA" preferences, and opens it again so it reads them. It then drives the VideoView
 * by hand through prepared(), because the shadow VideoView never prepares on its own. Started
 * activities are read back in order from app.getNextStartedActivity.
 */
package rba.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URI;
import java.time.Duration;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;

import app.media.AppUtils;
import app.media.SportsFragment;
import app.media.TvDetailFragment;
import app.media.VideoDao;
import app.media.VideoEntry;

public class TvTest extends AppCase {
    /** What differs between the two TV screens; drawer: TV Rwanda, KC2, Radio, website, open source. */
    record Screen(Class<? extends Activity> type, String uniqueID, String home, String link, int nav, int[] drawer,
                  int fullscreen, int poster, int error, int title, int scroll, int tabs, int volume,
                  int refreshIcon, int landscapeIcon) {}

    /**
     * drawer lists, in order, the items for TV Rwanda, KC2, Radio Rwanda, the website and open
     * source. drawerItemsOpenTheStreamsTheBrowserOrMainActivity indexes into it by that position.
     */
    static final Screen RTV = new Screen(TvActivity.class, "tvRwanda", "TV Rwanda", "/media/live1.m3u8",
            R.id.navigation_view, new int[]{R.id.tvRwanda, R.id.tvKc2, R.id.radioRwanda, R.id.about, R.id.openSource},
            R.id.fullscreenButton, R.id.thumbnailView, R.id.errorView, R.id.titleView, R.id.nested_scroll_view,
            R.id.alltabs, R.id.volumeSeekBar, R.drawable.ic_restart, R.drawable.ic_fullscreen_exit);
    static final Screen KC2 = new Screen(TvActivityKc2.class, "tvKc2", "KC2 TV", "/media/live2.m3u8", R.id.nav_view,
            new int[]{R.id.menu_tv_rwanda, R.id.menu_kc2_tv, R.id.menu_radio_rwanda, R.id.menu_website,
                    R.id.menu_open_source},
            R.id.orientationButton, R.id.posterImage, R.id.errorText, R.id.titleId, R.id.scrollView, R.id.tabs,
            R.id.VolumeSeekBar, R.drawable.ic_refresh, R.drawable.ic_portrait);
    /**
     * Loops over this list run every check on RTV first, then on KC2.
     */
    static final List<Screen> SCREENS = List.of(RTV, KC2);

    static String url(String path) {
        return Api.server.url() + path;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent intent(Screen s) {
        return new Intent(RuntimeEnvironment.getApplication(), s.type()).putExtra("uniqueID", s.uniqueID());
    }

    /** Waits for the screen's tasks to save the links and the videos, then opens it again. */
    static Activity later(Screen s, Intent intent) throws InterruptedException {
        // Mode 0 is Context.MODE_PRIVATE. Polling stops once both "rtv_link" and "kc2_description"
        // are stored, so both screens' data is saved before the reopen.
        SharedPreferences tvData = RuntimeEnvironment.getApplication().getSharedPreferences("TVDATA", 0);
        Api.waitUntil(() -> tvData.contains("rtv_link") && tvData.contains("kc2_description"));
        // A fresh activity reads the saved link in onCreate; the first one started before anything
        // was stored.
        return open(s.type(), intent);
    }

    /** Taps a home control (a button labelled so) of a fresh MainActivity; returns what it starts. */
    Intent fromHome(String label) {
        // Opens MainActivity with a null intent and searches its whole view tree. If no Button has
        // the label, button() returns null and performClick throws NullPointerException.
        button(open(MainActivity.class, null).getWindow().getDecorView(), label).performClick();
        return app.getNextStartedActivity();
    }

    static View button(View view, String label) {
        // Depth-first search that returns the first Button in child order whose text equals label
        // exactly, or null.
        View found = view instanceof Button && ((Button) view).getText().toString().equals(label) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = button(((ViewGroup) view).getChildAt(i), label);
        }
        return found;
    }

    /** The host's part when the VideoView's source is ready: a prepared player for its path. */
    static void prepared(VideoView video) throws Exception {
        String path = shadowOf(video).getVideoPath();
        // The path must be registered before prepare(), or the shadow MediaPlayer has no media
        // info for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // Calls the screen's own prepared listener with a prepared player, as the platform would
        // once the source loads.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        // A real VideoView reports playing once its player is started; the shadow keeps its own state.
        if (player.isPlaying()) {
            // Copies the started state from the player to the VideoView, because only then does
            // video.isPlaying() report true.
            video.start();
        }
    }

    static int image(View view) {
        // Returns the resource id the ImageView's drawable was created from. The cast fails if the
        // view isn't an ImageView.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeControlsStopTheRadioAndPlayTheSavedLiveLink() throws Exception {
        for (Screen s : SCREENS) {
            String radioUrl = url("/media/radio.mp3");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(radioUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
            // A new JcPlayerView playing a registered radio url stands in for a running radio. The
            // idle lets playback start before the home button is tapped.
            AppUtils.player = new JcPlayerView(RuntimeEnvironment.getApplication());
            AppUtils.player.playAudio(JcAudio.createFromURL("Radio Rwanda", radioUrl));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AppUtils.player.isPlaying());

            Intent intent = fromHome(s.home());
            assertEquals(s.uniqueID(), intent.getStringExtra("uniqueID"));
            open(s.type(), intent);
            // Opening a TV screen stops the radio even before any link is saved.
            assertFalse(AppUtils.player.isPlaying());
            Activity tv = later(s, intent);
            VideoView video = tv.findViewById(R.id.videoView);
            assertEquals(url(s.link()), shadowOf(video).getVideoPath());
            prepared(video);
            assertEquals(View.GONE, tv.findViewById(s.poster()).getVisibility());
            assertEquals(View.GONE, tv.findViewById(R.id.progressBar).getVisibility());
            assertEquals(View.VISIBLE, tv.findViewById(s.title()).getVisibility());
        }
        // Clears the static player so later tests don't start with this one.
        AppUtils.player = null;
    }

    @Test
    public void replayTabListsTheFetchedVideosAndPlaysTheTappedOne() throws Exception {
        TvActivity tv = open(TvActivity.class, intent(RTV));
        ViewGroup replays = tv.findViewById(R.id.videoContainer);
        // Nothing stored yet: the list is fetched from the API, newest first, with title and age.
        Api.waitUntil(() -> replays.getChildCount() == 6);
        List<String> newest = Api.texts(replays.getChildAt(0));
        assertEquals("Children's science hour", newest.get(0));
        // A row holds exactly two texts: the title and its age.
        assertEquals(2, newest.size());
        assertEquals("Evening news bulletin", Api.texts(replays.getChildAt(5)).get(0));

        replays.getChildAt(0).performClick();
        Intent replay = app.getNextStartedActivity();
        // The newest row is video 6. Its replay opens TvActivity with "video_ID" "6", which plays
        // vid6.mp4.
        assertEquals("6", replay.getStringExtra("video_ID"));
        TvActivity video = open(TvActivity.class, replay);
        assertEquals(url("/media/vid6.mp4"), shadowOf(video.videoView).getVideoPath());
        assertEquals("Children's science hour", video.titleView.getText().toString());
        // Trusting the broadcaster's certificate for the replay keeps the host name check.
        try (SSLSocket socket = (SSLSocket) HttpsURLConnection.getDefaultSSLSocketFactory()
                .createSocket("localhost", URI.create(Api.server.url()).getPort())) {
            assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("www.example.org", socket.getSession()));
        }

        TabLayout tabs = tv.findViewById(R.id.alltabs);
        assertEquals("Replay", tabs.getTabAt(0).getText());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tab must show a TvDetailFragment whose view is actually on screen, not merely
        // attached.
        assertTrue(tv.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TvDetailFragment && f.getView().isShown()));
    }

    @Test
    public void replayListShowsTheTwentyNewestStoredVideosWithShortPlainTitles() {
        // The DAO and the screen read stored videos through this static context, so it is set
        // before anything is inserted.
        AppUtils.appContext = RuntimeEnvironment.getApplication();
        VideoDao dao = new VideoDao(AppUtils.appContext);
        for (int id = 101; id <= 125; id++) {
            VideoEntry entry = new VideoEntry();
            entry.videoId = id;
            // Only video 125 gets an HTML entity and a long title. It is the newest, so it heads
            // the list.
            entry.title = id == 125 ? "News &amp; weather: " + "x".repeat(80) : "Show " + id;
            entry.url = url("/media/vid" + id + ".mp4");
            entry.photo = "";
            entry.addedDate = "1795740000";
            dao.insertVideo(entry);
        }
        // No wait follows, because stored videos are listed while the screen is created.
        ViewGroup replays = open(TvActivity.class, intent(RTV)).findViewById(R.id.videoContainer);
        assertEquals(20, replays.getChildCount());
        String title = Api.texts(replays.getChildAt(0)).get(0);
        // "News &amp; weather: " decodes to "News & weather: " (16 chars). With 80 x's that makes
        // 96 chars, cut to 65.
        assertEquals(65, title.length());
        assertTrue(title.startsWith("News & weather: x"));
        // Of 25 stored videos, the 20 newest are shown: 125 down to 106, so the last row is "Show
        // 106".
        assertEquals("Show 106", Api.texts(replays.getChildAt(19)).get(0));
    }

    @Test
    public void kc2AboutTabShowsTheDescriptionSavedWithTheVideos() throws Exception {
        open(TvActivityKc2.class, intent(KC2));
        Activity tv = later(KC2, intent(KC2));
        TabLayout tabs = tv.findViewById(R.id.tabs);
        // KC2 has only the ABOUT tab; its only text is the description saved with the videos.
        assertEquals(1, tabs.getTabCount());
        assertEquals("ABOUT", tabs.getTabAt(0).getText());
        assertEquals(List.of("The second channel: culture, documentaries and children's programmes."),
                Api.texts(tv.findViewById(R.id.viewpager)));
    }

    @Test
    public void playButtonPausesAndResumesAndAfterAnErrorRelaunchesTheStream() throws Exception {
        for (Screen s : SCREENS) {
            open(s.type(), intent(s));
            Activity tv = later(s, intent(s));
            VideoView video = tv.findViewById(R.id.videoView);
            ImageView play = tv.findViewById(R.id.playButton);
            prepared(video);
            // After prepared() the button shows the pause icon. Each click toggles the video and
            // the icon.
            assertEquals(R.drawable.ic_pause, image(play));
            play.performClick();
            assertFalse(video.isPlaying());
            assertEquals(R.drawable.ic_play, image(play));
            play.performClick();
            assertTrue(video.isPlaying());
            assertEquals(R.drawable.ic_pause, image(play));

            // The stream fails to load: the error text and a refresh button that reopens the live stream.
            Activity failing = open(s.type(), intent(s));
            ImageView refresh = failing.findViewById(R.id.playButton);
            // Fires the VideoView's error listener by hand with MEDIA_ERROR_UNKNOWN.
            shadowOf((VideoView) failing.findViewById(R.id.videoView)).getOnErrorListener()
                    .onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            assertEquals(View.VISIBLE, failing.findViewById(s.error()).getVisibility());
            assertEquals(View.GONE, failing.findViewById(s.title()).getVisibility());
            assertEquals(s.refreshIcon(), image(refresh));
            refresh.performClick();
            Intent relaunch = app.getNextStartedActivity();
            assertEquals(s.type().getName(), relaunch.getComponent().getClassName());
            // The refresh relaunches the same screen class without a "video_ID", which means the
            // live stream rather than a replay.
            assertNull(relaunch.getStringExtra("video_ID"));
        }
    }

    /** Landscape with only the player and the exit button, or portrait with everything shown. */
    static void assertFullscreen(Activity tv, Screen s, boolean on) {
        // Each check flips with on: orientation, the fullscreen icon, the scroll, tabs and toolbar
        // visibility, the exit button, the FLAG_FULLSCREEN bit and a MATCH_PARENT video height.
        assertEquals(on ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                tv.getRequestedOrientation());
        assertEquals(on ? s.landscapeIcon() : R.drawable.ic_fullscreen, image(tv.findViewById(s.fullscreen())));
        for (int id : new int[]{s.scroll(), s.tabs(), R.id.toolbar}) {
            assertEquals(on ? View.GONE : View.VISIBLE, tv.findViewById(id).getVisibility());
        }
        assertEquals(on ? View.VISIBLE : View.GONE, tv.findViewById(R.id.exitFullscreenButton).getVisibility());
        assertEquals(on, (tv.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(on, tv.findViewById(R.id.videoView).getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Test
    public void fullscreenButtonsAndVolumeBar() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        for (Screen s : SCREENS) {
            // The volume is set before each open, because the seek bar takes its position when the
            // screen is created.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
            Activity tv = open(s.type(), intent(s));
            View fullscreen = tv.findViewById(s.fullscreen());
            fullscreen.performClick();
            assertFullscreen(tv, s, true);
            fullscreen.performClick();
            assertFullscreen(tv, s, false);
            // Enters fullscreen again so that the separate exit button is what leaves it.
            fullscreen.performClick();
            tv.findViewById(R.id.exitFullscreenButton).performClick();
            assertFullscreen(tv, s, false);

            SeekBar volume = tv.findViewById(s.volume());
            // The bar's range is the music stream's maximum. Setting progress 3 writes 3 to
            // STREAM_MUSIC.
            assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
            assertEquals(5, volume.getProgress());
            volume.setProgress(3);
            assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    /** Taps a drawer item of a fresh screen and returns what it starts; its handler runs after 500 ms. */
    Activity select(Screen s, int item) {
        Activity tv = open(s.type(), intent(s));
        NavigationView nav = tv.findViewById(s.nav());
        // Runs the item through the menu, so the screen's own item listener handles it.
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return tv;
    }

    @Test
    public void drawerItemsOpenTheStreamsTheBrowserOrMainActivity() {
        Class<?>[] starts = {TvActivity.class, TvActivityKc2.class, RadioActivity.class};
        String[] ids = {"tvRwanda", "tvKc2", "radioRwanda"};
        for (Screen s : SCREENS) {
            for (int i = 0; i < 3; i++) {
                Activity tv = select(s, s.drawer()[i]);
                Intent started = app.getNextStartedActivity();
                assertEquals(starts[i].getName(), started.getComponent().getClassName());
                assertEquals(ids[i], started.getStringExtra("uniqueID"));
                // The three stream items start their screen with the matching "uniqueID" and
                // finish the current one.
                assertTrue(tv.isFinishing());
            }
            // The website stays on top of the stream; the open-source page replaces it.
            Activity web = select(s, s.drawer()[3]);
            assertEquals(AppUtils.websiteUrl, app.getNextStartedActivity().getDataString());
            assertFalse(web.isFinishing());
            Activity os = select(s, s.drawer()[4]);
            assertEquals(AppUtils.appOpenSourceUrl, app.getNextStartedActivity().getDataString());
            assertTrue(os.isFinishing());

            // Both drawers carry nav_sports. It starts MainActivity with "targeted_fragment" set
            // to that item id, which opens SportsFragment.
            Activity tv = select(s, R.id.nav_sports);
            Intent main = app.getNextStartedActivity();
            assertEquals(R.id.nav_sports, main.getIntExtra("targeted_fragment", 0));
            assertTrue(tv.isFinishing());
            MainActivity sports = open(MainActivity.class, main);
            assertTrue(sports.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SportsFragment);
        }
    }

    @Test
    public void backClosesTheDrawerThenLeavesFullscreenThenReturnsToMainActivity() {
        for (Screen s : SCREENS) {
            Activity withDrawer = open(s.type(), intent(s));
            ((DrawerLayout) withDrawer.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
            withDrawer.onBackPressed();
            assertNull(app.getNextStartedActivity());
            assertFalse(withDrawer.isFinishing());

            Activity tv = open(s.type(), intent(s));
            tv.findViewById(s.fullscreen()).performClick();
            // In fullscreen, back only leaves fullscreen. The next back starts MainActivity and
            // finishes the screen.
            tv.onBackPressed();
            assertFullscreen(tv, s, false);
            assertNull(app.getNextStartedActivity());
            tv.onBackPressed();
            assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
            assertTrue(tv.isFinishing());
        }
    }
}
