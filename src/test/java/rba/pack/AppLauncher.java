/*
 * Launches the app as its launcher does and prints the home screen's visible texts once its list
 * and slider are filled.
 */
package rba.pack;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its users do, with Robolectric as its host: the launcher activity
 * SplashScreen, then the activity it opens, against the API stand-in; prints the home screen.
 * Run with: mvn -q test -Dtest=AppLauncher [-Dapi.data=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Api.start();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Under Robolectric the splash's start is only recorded. The loop waits for that record,
        // and the next lines take it and build MainActivity from it.
        Api.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits for two things to be filled: the article list's rows and the slide pages inside
        // the slider's first child. Printing earlier would show an incomplete home screen.
        Api.waitUntil(() -> ((LinearLayout) main.findViewById(R.id.listArticles)).getChildCount() > 0
                && ((ViewGroup) ((ViewGroup) main.findViewById(R.id.image_slider)).getChildAt(0)).getChildCount() > 0);
        for (String text : Api.texts(main.findViewById(R.id.frame_container))) {
            System.out.println(text);
        }
    }
}
