package rba.pack;

import android.app.Application;
import android.content.Context;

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
    }
}
