/*
 * Shared helpers for the Robolectric tests and the launcher. start brings up one ApiServer per
 * test process from a data file and points the app's website URL at it. waitUntil pumps the main
 * looper while polling a condition for up to 15 seconds. drain queues marker AsyncTasks behind the
 * app's own tasks and waits for them, and texts collects a view tree's visible texts depth first.
 */
package rba.pack;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.media.AppUtils;
import broadcaster.ApiServer;

/** The API stand-in for tests and the launcher, and waiting for the app's background work. */
final class Api {
    /**
     * Static, so it outlives each test. Only the first start call creates it, and later calls
     * reuse it.
     */
    static ApiServer server;

    /**
     * Does the host's part: creates the content provider the manifest declares for Picasso, and
     * starts the stand-in once, pointing AppUtils.websiteUrl at it before the classes that copy it
     * into their own baseUrl are loaded.
     */
    static ApiServer start() throws Exception {
        // This runs on every call, outside the once-only block below, so each test's application
        // gets the provider again.
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (server == null) {
            // The system property api.data picks the data file, defaulting to stubs/api/data.json.
            server = ApiServer.start(System.getProperty("api.data", "stubs/api/data.json"));
            AppUtils.websiteUrl = server.url();
            // Glide loads the stand-in's images with the process's defaults: trust its certificate
            // there, as a device trusts the broadcaster's public one.
            AppUtils.installTrustedCertificate(RuntimeEnvironment.getApplication());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the app's tasks post their results there). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is fixed before the first poll. The condition is checked before the time,
        // so a condition already true returns even past 15000 ms.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs everything posted to the main looper, where AsyncTask results land, before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The 20 ms pause gives the background threads time to progress between polls.
            Thread.sleep(20);
        }
    }

    /**
     * Waits until the app's tasks (run one at a time, in order) have all finished, and those they
     * start in turn, so that none is left to answer into the next test.
     */
    static void drain() throws InterruptedException {
        // Round one waits out the tasks queued so far. Tasks that their results start are queued
        // before round two's marker, so round two waits for those as well.
        for (int round = 0; round < 2; round++) {
            AtomicBoolean done = new AtomicBoolean();
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... none) {
                    return null;
                }

                @Override
                protected void onPostExecute(Void none) {
                    done.set(true);
                }
            }.execute();
            // onPostExecute is posted to the main looper, which only runs when idled, so a plain
            // wait on the flag would never end.
            waitUntil(done::get);
        }
    }

    /** The texts a person sees in a view, in screen order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Both INVISIBLE and GONE hide the whole subtree: the children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons are TextViews, so their labels count too. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited by index, and each child's texts come right after its
                // parent's.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
