package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callevex.resea.main.MainActivity;
import com.callevex.resea.splash.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens (and closes) the main screen as the app does: the splash's success step starts it (offline it holds there). */
final class MainScreen {
    private MainScreen() {
    }

    private static ActivityController<MainActivity> current;

    static ActivityController<MainActivity> open() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        StartActivity.onNavigateToMain(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        current = Robolectric.buildActivity(MainActivity.class, next).setup();
        return current;
    }

    /** Closes the screen opened last (static screens' observers, e.g. RewardsFragment's, go with it). */
    static void close() {
        if (current != null) {
            current.pause().stop().destroy();
            current = null;
        }
    }
}
