package com.callevex.resea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.callevex.resea.data.db.AppDb;
import com.funny.play.cash.rewards.R;
import com.callevex.resea.data.db.InstalledDb;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.TaskChainListener;

/**
 * The app's start command: does what Android does when the user taps the app's icon on a device
 * whose shared storage is mounted. Robolectric creates the Application named in the manifest,
 * MainApp (once the storage is mounted: the application is created lazily); this class launches the
 * manifest's launcher activity, gives its window the focus, runs the main thread, starts each
 * activity the app starts and finishes each one it finishes, and saves a PNG of each screen shown
 * (and of a dialog over it) under target/screens. It ends when no new screen has come for 20
 * seconds of app time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RunApp {
    private static final Duration STEP = Duration.ofMillis(100);
    private static final int QUIET_STEPS = 200;

    @Test
    public void run() throws Exception {
        ShadowEnvironment.setExternalStorageState(ShadowEnvironment.addExternalDir("sdcard"), Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // AppDb's name and schema are hidden strings (Room refuses an empty name): the app runs on
        // the database an installed app holds, as the tests do (InstalledDb).
        AppDb.setInstance(InstalledDb.open(app, "app.db"));
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = intent.getComponent().getClassName();
        File dir = new File("target/screens");
        dir.mkdirs();
        int screen = 0;
        ActivityController<? extends Activity> current = null;
        Dialog shown = null;
        while (intent != null) {
            if (current != null && current.get().isFinishing()) {
                current.pause().stop().destroy();
            }
            current = launch(intent);
            intent = nextScreen(app);
            Activity activity = current.get();
            String name = String.format("%02d-%s", ++screen, activity.getClass().getSimpleName());
            save(activity.getWindow().getDecorView().getRootView(), new File(dir, name + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog != shown) {
                shown = dialog;
                save(dialog.getWindow().getDecorView().getRootView(), new File(dir, name + "-" + dialog.getClass().getSimpleName() + ".png"));
            }
            if (intent == null && activity.getClass().getName().equals(launcher)
                    && dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn) != null) {
                System.out.println("splash held (offline): pressing the no-network dialog's Retry");
                dialog.findViewById(R.id.btn).performClick();
                intent = nextScreen(app);
            }
            if (intent == null && activity.getClass().getName().equals(launcher)) {
                // The splash waits for the network: with the hidden names read as "" the app's
                // network check (NetworkChecker) always answers "offline", and its no-network
                // dialog's Retry only brings it back. So end its task chain as the chain does when its
                // last task is done (TaskChainListener.onChainFinished): the splash's own end runs,
                // the risk check (RiskManager.checkRisk) and then its step to MainActivity.
                System.out.println("splash held (offline): ending its task chain (onChainFinished)");
                ((TaskChainListener) activity).onChainFinished();
                intent = nextScreen(app);
            }
        }
    }

    // Runs the main thread until the app starts one of its activities, or QUIET_STEPS pass.
    private static Intent nextScreen(Application app) throws InterruptedException {
        for (int quiet = 0; quiet < QUIET_STEPS; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            Thread.sleep(5);
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                return intent;
            }
            if (intent != null) {
                System.out.println("outside the app: " + intent);
            }
        }
        return null;
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        return controller;
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
