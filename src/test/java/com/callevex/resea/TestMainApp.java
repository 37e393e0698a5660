package com.callevex.resea;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The application of the project's Robolectric tests (robolectric.properties): the app's own
 * MainApp on a device whose shared storage is mounted, as every device has it (MainApp's
 * initialisers read the app's obb folder, which Robolectric gives only when storage is mounted).
 */
public class TestMainApp extends MainApp {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(ShadowEnvironment.addExternalDir("sdcard"), Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}
