package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D4: an attribution answer reaches the app's event framework, which records it and hands it to the
 * uploader. (The SDK probes, Firebase's app options and the upload's digest name are hidden strings:
 * Adjust/AppsFlyer are never started, Firebase has no app and the upload fails at its digest, so
 * the uploader keeps the event for its next try.)
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void attributionWithoutDetailsIsRecordedAsSessionEvent() {
        ActivityRegistry registry = ActivityRegistry.getInstance();
        int recorded = registry.getStore().getCounter().getValue();
        int kept = registry.getStore().getListeners().getEvents().size();

        AdjustTracker.getInstance().onAttributionChanged(null);

        assertEquals(recorded + 1, registry.getStore().getCounter().getValue());
        assertEquals(kept + 1, registry.getStore().getListeners().getEvents().size());
    }

    @Test
    public void loggedEventReachesTheUploaderAndIsKeptWhenTheUploadFails() throws Exception {
        DownloadQueue queue = MessageDispatcher.current().getIdentity();
        int waiting = queue.countItems(Priority.NONE);

        AnalyticsReporter2.logEvent2("attribution");

        for (int i = 0; i < 100 && queue.countItems(Priority.NONE) != waiting + 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(waiting + 1, queue.countItems(Priority.NONE));
    }

    /** The framework's priorities: only the listed low-priority events wait; an unlisted event goes first. */
    @Test
    public void unlistedEventGoesFirstAndAHiddenOneWaits() {
        ItemVisibilityFilter filter = new ItemVisibilityFilter();
        assertEquals(Priority.DOUBLE, filter.classify(new QueuedTask(1, "open")));
        assertEquals(Priority.NONE, filter.classify(new QueuedTask(216, "open")));
    }

    /** A config list parsed again from a page without items holds none of the earlier page's. */
    @Test
    public void pageWithoutItemsClearsTheEarlierItems() throws Exception {
        ParentAwareNode list = new ParentAwareNode();
        list.parse(new JSONObject().put("", new JSONArray().put(new JSONObject())));
        assertTrue(list.hasItems());
        list.parse(new JSONObject().put("", new JSONArray()));
        assertTrue(list.isEmpty());
    }
}
