/*
 * Both tests read a classpath text file line by line. Blank lines and lines starting with # are
 * skipped, and each remaining line names a layout followed by what to check in it. The first test
 * calls each listed view-binding class's static bind on the inflated layout. The second checks
 * that listed ids exist in the inflated layout with the listed widget type. A layout or binding
 * whose classes cannot be loaded is passed over. Every other failure is collected, so one
 * assertion at the end reports all of them together.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    /** True when the failure is a class that is not built yet (a custom view or a binding of another part). */
    private static boolean missingClass(Throwable t) {
        // Walks the whole cause chain, because a ClassNotFoundException or NoClassDefFoundError
        // usually arrives wrapped in an InflateException or InvocationTargetException.
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof ClassNotFoundException || c instanceof NoClassDefFoundError) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachBuiltBindingFindsItsViewsInItsLayout() throws Exception {
        // An AppCompat theme is applied so that layouts using AppCompat attributes and widgets can
        // resolve their styles when inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/ui/layout-bindings.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // Each line reads "layout_name BindingClass", split on single spaces. parts[1] is
                // a simple class name that the package prefix is added to.
                String[] parts = line.split(" ");
                int layout = context.getResources().getIdentifier(parts[0], "layout", context.getPackageName());
                // getIdentifier returns 0 for an unknown name. A missing layout stops the test at
                // once instead of joining the collected failures.
                assertTrue("no layout " + parts[0], layout != 0);
                Method bind;
                try {
                    // Each binding class is expected to expose a public static bind(View).
                    bind = Class.forName("unnamed." + parts[1]).getMethod("bind", View.class);
                } catch (ClassNotFoundException | NoClassDefFoundError e) {
                    continue;
                }
                View root;
                try {
                    // Inflating against a throwaway FrameLayout without attaching gives the root
                    // layout params as if it had a parent, while it stays detached.
                    root = inflater.inflate(layout, new FrameLayout(context), false);
                } catch (InflateException e) {
                    if (missingClass(e)) {
                        continue;
                    }
                    failures.add(parts[0] + ": " + e);
                    continue;
                }
                try {
                    // The null receiver works because bind is static, and a non-null binding
                    // counts as a success.
                    assertNotNull(bind.invoke(null, root));
                    bound++;
                } catch (InvocationTargetException e) {
                    if (!missingClass(e)) {
                        failures.add(parts[0] + " / " + parts[1] + ": " + e.getCause());
                    }
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // At least 40 bindings must succeed, so a list in which almost every line is skipped
        // cannot pass on an empty count.
        assertTrue("bound " + bound, bound >= 40);
    }

    @Test
    public void eachLayoutInflatedWithoutBindingHoldsTheViewsItsCodeFinds() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/ui/layout-views.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split(" ");
                int layout = context.getResources().getIdentifier(parts[0], "layout", context.getPackageName());
                assertTrue("no layout " + parts[0], layout != 0);
                View root;
                try {
                    root = inflater.inflate(layout, new FrameLayout(context), false);
                } catch (InflateException e) {
                    if (!missingClass(e)) {
                        failures.add(parts[0] + ": " + e);
                    }
                    continue;
                }
                // Tokens after the layout name have the form "id_name:ClassName".
                for (int i = 1; i < parts.length; i++) {
                    String[] view = parts[i].split(":");
                    int id = context.getResources().getIdentifier(view[0], "id", context.getPackageName());
                    // An id name that is not defined resolves to 0, and is reported the same way
                    // as an id missing from the layout.
                    View found = id == 0 ? null : root.findViewById(id);
                    // "View" maps to android.view.View and any other name to android.widget.
                    // isInstance also accepts subclasses, so an AppCompat text view satisfies
                    // TextView. An unknown class name throws out of the test.
                    Class<?> type = Class.forName((view[1].equals("View") ? "android.view." : "android.widget.") + view[1]);
                    if (found == null || !type.isInstance(found)) {
                        failures.add(parts[0] + ": no " + view[1] + " " + view[0] + " (found " + found + ")");
                    }
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
