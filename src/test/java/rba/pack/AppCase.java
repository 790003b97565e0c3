/*
 * Base class for the app's Robolectric tests. Before each test it runs Api.start and keeps the
 * application's shadow for reading started intents. After each test it drains queued tasks.
 */
package rba.pack;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The app's tests: the host's part and the API stand-in before each, the app's tasks after. */
@RunWith(RobolectricTestRunner.class)
abstract class AppCase {
    /**
     * Tests read and consume the started-activity queue through this, with one read per expected
     * start.
     */
    ShadowApplication app;

    @Before
    public void startApi() throws Exception {
        Api.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void drainTasks() throws Exception {
        Api.drain();
    }
}
