/*
 * Hands data messages to MyFbMessagingService and checks the notifications it posts: channel,
 * icons and texts, a large icon chosen by the onClickTag or downloaded from an image URL, and what
 * tapping each one opens. A JDK HttpServer on a free loopback port serves the image for each test
 * and is stopped afterwards. The last test checks that the messaging token is registered with the
 * API server once and then sent along with later Latest requests.
 */
package rba.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.media.ArticleCategoryDao;
import app.media.HomeFragment;

public class PushTest extends AppCase {
    /**
     * The large icon expected for each tag: RadioRwanda gets the radio logo, RTV the TV logo, and
     * any other tag the app logo.
     */
    static final int RADIO_ICON = R.drawable.radiorwandalogo, TV_ICON = R.drawable.rwandatv, APP_ICON = R.drawable.logo;

    Context context;
    /** The push image host: serves /red.png, and 404 for anything else. */
    HttpServer images;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The PNG is read once, so every request is answered from memory.
        byte[] png = Files.readAllBytes(Path.of("stubs/api/img/red.png"));
        // Port 0 lets the system pick a free port, and image reads back the real one. A backlog of
        // 0 uses the system default.
        images = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        images.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/red.png");
            // A length of -1 sends a 404 with no body. A 200 declares the exact PNG length.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            exchange.getResponseBody().write(found ? png : new byte[0]);
            exchange.close();
        });
        images.start();
    }

    @After
    public void tearDown() {
        // stop(0) stops at once, without waiting for open exchanges, so the next test starts its
        // own server.
        images.stop(0);
    }

    /** Hands one data message to the messaging service, as the push host does, and returns what it posted. */
    Notification push(int id, String tag, String image) {
        // A new service for each message, created through Robolectric's service lifecycle.
        MyFbMessagingService service = Robolectric.buildService(MyFbMessagingService.class).create().get();
        // Map.of rejects null values, so a message without an image passes an empty string.
        service.onMessageReceived(new RemoteMessage(Map.of("notifID", String.valueOf(id),
                "title", "Title " + id, "body", "Body " + id, "onClickTag", tag, "image", image)));
        // Returns the notification posted under id, or null if nothing was posted.
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(id);
    }

    String image(String path) {
        return "http://127.0.0.1:" + images.getAddress().getPort() + path;
    }

    Bitmap largeIcon(Notification notification) {
        Icon icon = notification.getLargeIcon();
        // Returns null when the notification has no large icon. Otherwise the drawable must be a
        // BitmapDrawable.
        return icon == null ? null : ((BitmapDrawable) icon.loadDrawable(context)).getBitmap();
    }

    void assertLargeIcon(int resource, Notification notification) {
        assertLargeIcon(BitmapFactory.decodeResource(context.getResources(), resource), notification);
    }

    void assertLargeIcon(Bitmap expected, Notification notification) {
        Bitmap actual = largeIcon(notification);
        // The framework shrinks large icons to its notification icon size.
        assertTrue(Bitmap.createScaledBitmap(expected, actual.getWidth(), actual.getHeight(), true).sameAs(actual));
    }

    /** Taps the notification: MainActivity started with its content intent. */
    MainActivity tap(Notification notification) {
        // Reads the intent wrapped in the content PendingIntent. Building MainActivity with it
        // does what a tap would.
        Intent saved = shadowOf(notification.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(MainActivity.class, saved).setup().get();
    }

    @Test
    public void dataMessagePostsHeadsUpNotification() {
        // Tag RTV without an image gets the TV logo on the heads-up channel.
        Notification posted = push(7, "RTV", "");
        assertEquals("HEADS_UP_NOTIFICATIONS", posted.getChannelId());
        assertEquals(R.drawable.ic_notification, posted.getSmallIcon().getResId());
        assertEquals("Title 7", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body 7", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertLargeIcon(TV_ICON, posted);
    }

    @Test
    public void largeIconIsChosenByTagOrDownloaded() {
        assertLargeIcon(RADIO_ICON, push(1, "RadioRwanda", ""));
        assertLargeIcon(APP_ICON, push(2, "News", ""));
        // When an image URL loads, the downloaded picture replaces the tag's icon.
        assertLargeIcon(BitmapFactory.decodeFile("stubs/api/img/red.png"), push(3, "RTV", image("/red.png")));
        // When the image fails (a 404 here), the notification has no large icon at all, not the
        // tag's one.
        assertNull(largeIcon(push(4, "RTV", image("/missing.png"))));
    }

    @Test
    public void tappingRtvNotificationOpensTv() {
        // It replaces a notification with the same id but another tag.
        push(8, "News", "");
        // The tap has to follow the latest message's tag, RTV, and start the TV activity.
        MainActivity main = tap(push(8, "RTV", ""));
        Intent next = app.getNextStartedActivity();
        assertEquals(TvActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tvRwanda", next.getStringExtra("uniqueID"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingOtherNotificationsOpensRadioOrStaysHome() {
        MainActivity main = tap(push(9, "RadioRwanda", ""));
        Intent next = app.getNextStartedActivity();
        assertEquals(RadioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("radioRwanda", next.getStringExtra("uniqueID"));
        assertTrue(main.isFinishing());

        // The radio notification is still posted: this one must not carry its tag.
        main = tap(push(10, "News", ""));
        // Tapping a News notification starts nothing and keeps MainActivity open on the home
        // screen.
        assertNull(app.getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertTrue(AppStartTest.screen(main) instanceof HomeFragment);
    }

    /**
     * Counts the logged requests for newer Latest articles that end with exactly this token.
     */
    long newerLatestWithToken(String token) {
        return Api.server.requests().stream()
                .filter(r -> r.contains("request=Latest&loadNewFrom=") && r.endsWith("&token=" + token))
                .count();
    }

    @Test
    public void homeRegistersTokenOnceThenRefreshSendsIt() throws Exception {
        // The token is read directly from the returned task.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        MainActivity first = AppStartTest.main(null);
        SharedPreferences prefs = first.getSharedPreferences("NotifsPref", Context.MODE_PRIVATE);
        // The app stores the registered token in NotifsPref under the key "string". Waiting on it
        // means registration is done.
        Api.waitUntil(() -> token.equals(prefs.getString("string", null)));
        List<String> logged = Api.server.loggedTokens();
        // The token registered with the server last is this one.
        assertEquals(token, logged.get(logged.size() - 1));
        ArticleCategoryDao categories = new ArticleCategoryDao(first);
        // Waits until Latest articles are stored, so the second screen's requests ask for newer
        // ones.
        Api.waitUntil(() -> !categories.queryArticleCategories("WHERE `category`='Latest'").isEmpty());

        // Baseline taken before the second screen opens, so only its two requests count.
        long sent = newerLatestWithToken(token);
        MainActivity second = AppStartTest.main(null);
        shadowOf(Looper.getMainLooper()).idle();
        ((HomeFragment) AppStartTest.screen(second)).onRefresh();
        // One second of looper time lets the refresh's delayed work start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opening and refreshing each ask for newer Latest articles with the token; tasks run in
        // order, so once both are answered a token request from this screen would have been too.
        Api.waitUntil(() -> newerLatestWithToken(token) >= sent + 2);
        // The same logged tokens as before: the second screen did not register the token again.
        assertEquals(logged, Api.server.loggedTokens());
    }
}
