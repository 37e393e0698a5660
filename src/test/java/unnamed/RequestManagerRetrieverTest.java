/*
 * Robolectric tests for how RequestManagerRetriever hands out RequestManager objects. For a
 * FragmentActivity it gives back the same manager on each call, and that manager pauses and
 * resumes with the activity's stop and start. For the application context it gives back one
 * manager that is already running.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerRetrieverTest {

    @Test
    public void activityManagerFollowsTheActivityLifecycle() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        RequestManagerRetriever retriever = ImageLoaderHost.get(controller.get()).getRequestManagerRetriever();

        RequestManager manager = retriever.getWithFragmentActivity(controller.get());
        // Runs the work posted to the main looper before the second lookup, so the same manager
        // must still come back once that work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(manager, retriever.getWithFragmentActivity(controller.get()));
        assertFalse(manager.isPaused());

        // Pausing and then stopping the activity must pause its manager, and starting it again
        // must resume the manager.
        controller.pause().stop();
        assertTrue(manager.isPaused());
        controller.start();
        assertFalse(manager.isPaused());
    }

    @Test
    public void applicationContextGetsOneStartedManager() {
        // The retriever is built with null, and the application-context path must still return one
        // shared, unpaused manager.
        RequestManagerRetriever retriever = new RequestManagerRetriever(null);
        RequestManager manager = retriever.getWithContext(RuntimeEnvironment.getApplication());
        assertSame(manager, retriever.getWithContext(RuntimeEnvironment.getApplication()));
        assertFalse(manager.isPaused());
    }
}
