/*
 * Robolectric tests of TaskListFragment, hosted in a plain FragmentActivity. Each test first
 * stores a task config in TaskListRepository, then adds the fragment with commitNow and idles the
 * main looper so the list loads. It then checks the adapter's item count and whether the empty
 * text shows. The second test replaces the stored config and fires the refresh listener directly,
 * which shows that a pull reads the config again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** R1: the more-tasks page (Home tab) lists the tasks of the stored task config and refreshes on a pull. */
@RunWith(RobolectricTestRunner.class)
public class TaskListScreenTest {
    // One task whose (hidden, so empty) keys all hold 1: type 1, created at 1.
    private static final String ONE_TASK = "[{\"\":{\"\":1}}]";

    /**
     * Builds a started activity and gives it an AppCompat theme before any fragment is added, so
     * the fragment's views inflate under that theme.
     */
    private static FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    @Test
    public void storedTasksAreListedAndEmptyViewHides() {
        // The config is stored before the fragment exists, so its first load reads this task list.
        TaskListRepository.INSTANCE.setStoredConfig(ONE_TASK);
        FragmentActivity activity = host();
        TaskListFragment fragment = new TaskListFragment();
        // commitNow adds the fragment synchronously, so its view and binding exist when the looper
        // is idled.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        FragmentMoreTaskBinding binding = TaskListFragment.getBinding(fragment);
        assertEquals(1, ((TaskListAdapter) binding.recyclerView.getAdapter()).getItems().size());
        assertEquals(View.GONE, binding.emptyText.getVisibility());
    }

    @Test
    public void emptyListShowsEmptyViewAndPullReadsTheConfigAgain() throws Exception {
        TaskListRepository.INSTANCE.setStoredConfig("[]");
        FragmentActivity activity = host();
        TaskListFragment fragment = new TaskListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        FragmentMoreTaskBinding binding = TaskListFragment.getBinding(fragment);
        assertEquals(View.VISIBLE, binding.emptyText.getVisibility());

        // The stored config changes before the pull, so one item can only appear if the refresh
        // reads it again.
        TaskListRepository.INSTANCE.setStoredConfig(ONE_TASK);
        // SwipeRefreshLayout keeps its listener in a private field, so the test reads it by
        // reflection and calls onRefresh as a pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(binding.refreshWarp)).onRefresh();
        // Advances the main looper by one second, so that delayed refresh work also runs.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, ((TaskListAdapter) binding.recyclerView.getAdapter()).getItems().size());
        assertEquals(View.GONE, binding.emptyText.getVisibility());
        assertFalse(binding.refreshWarp.isRefreshing());
    }
}
