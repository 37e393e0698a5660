package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callevex.resea.main.MainActivity;
import com.callevex.resea.splash.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the main screen as the app does: the splash's success step starts it (offline it holds there). */
final class MainScreen {
    private MainScreen() {
    }

    static ActivityController<MainActivity> open() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        StartActivity.onNavigateToMain(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
