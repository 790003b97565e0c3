package rba.pack;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Holds the application context from onCreate onward. It is null before that.
 */
public class MyApplication extends Application {

    private static Context context;
    public static Context getAppContext() {
        return MyApplication.context;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        context = getApplicationContext();

        // MyFbMessagingService posts on this channel; from Android 8 on a notification on a
        // channel that does not exist is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("HEADS_UP_NOTIFICATIONS",
                    "Notifications", NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
