package com.callevex.resea;

import android.os.Environment;

import com.callevex.resea.data.db.AppDb;
import com.callevex.resea.data.db.InstalledDb;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The application of the project's Robolectric tests (robolectric.properties): the app's own
 * MainApp on a device whose shared storage is mounted, as every device has it (MainApp's
 * initialisers read the app's obb folder, which Robolectric gives only when storage is mounted), with
 * the database an installed app holds (its name and schema are hidden strings: {@link InstalledDb}).
 */
public class TestMainApp extends MainApp {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(ShadowEnvironment.addExternalDir("sdcard"), Environment.MEDIA_MOUNTED);
        if (AppDb.currentInstance() == null) { // one database per process, as the app has
            AppDb.setInstance(InstalledDb.open(this, "app.db"));
        }
        super.onCreate();
    }
}
