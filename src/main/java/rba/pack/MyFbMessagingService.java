/*
 * Turns incoming data messages into heads-up notifications. onMessageReceived reads notifID,
 * title, body, onClickTag and image from the data map. It picks a large icon, either by
 * downloading the image URL or from a drawable chosen by onClickTag, and showNotification posts
 * the result on the "HEADS_UP_NOTIFICATIONS" channel. Tapping the notification opens MainActivity
 * with the onClickTag extra, which MainActivity.onCreate uses to jump to a player.
 */
package rba.pack;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFbMessagingService extends FirebaseMessagingService {

    /**
     * Shared across messages; each onMessageReceived call overwrites it before use.
     */
    Bitmap largeIcon;

    private void showNotification(Integer notifID, String title, String body, Bitmap bitmap, String onClickTag) {
        Intent activityChangeIntent = new Intent(this, MainActivity.class);
        activityChangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityChangeIntent.putExtra("onClickTag", onClickTag);
        // notifID doubles as the request code, so notifications with different ids keep separate
        // intents. A repeated id reuses one PendingIntent, and FLAG_UPDATE_CURRENT swaps in the
        // new onClickTag extra; FLAG_IMMUTABLE is required for apps targeting Android 12 and
        // later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            this,
            notifID,
            activityChangeIntent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(this, "HEADS_UP_NOTIFICATIONS")
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        notificationManager.notify(notifID, mBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Integer.valueOf throws NumberFormatException for a missing or non-numeric "notifID", so
        // such a message posts no notification.
        Integer notifID = Integer.valueOf(remoteMessage.getData().get("notifID"));
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String onClickTag = remoteMessage.getData().get("onClickTag");
        String bitmapUrl = remoteMessage.getData().get("image");

        // An empty image value picks a bundled drawable by tag, while any other value is fetched
        // over the network. Example: image "" with onClickTag "RadioRwanda" uses radiorwandalogo,
        // and an unknown tag uses logo.
        if (!bitmapUrl.equals("")) {
            largeIcon = downloadBitmap(bitmapUrl);
        } else {
            switch (onClickTag) {
                case "RadioRwanda":
                    largeIcon = BitmapFactory.decodeResource(
                        this.getResources(),
                        R.drawable.radiorwandalogo
                    );
                    break;
                case "RTV":
                    largeIcon = BitmapFactory.decodeResource(
                        this.getResources(),
                        R.drawable.rwandatv
                    );
                    break;
                default:
                    largeIcon = BitmapFactory.decodeResource(
                        this.getResources(),
                        R.drawable.logo
                    );
            }
        }

        showNotification(notifID, title, body, largeIcon, onClickTag);
    }

    /**
     * Opens the URL synchronously and decodes the response body. Any exception yields null, and
     * decodeStream also returns null for data it cannot decode, so the notification may be built
     * with a null large icon.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            return null;
        }
    }

}
