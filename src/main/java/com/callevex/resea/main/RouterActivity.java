/*
 * Acts as a pass-through entry screen: when started with the routing action, it reads a path extra
 * and hands it to AppLauncher.launchApp, then closes itself whether or not it routed.
 */
package com.callevex.resea.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppLauncher;
import unnamed.DefaultArgsMarker;
import unnamed.Intrinsics;
import unnamed.StringDecoder2;

public final class RouterActivity extends AppCompatActivity {

    public static final String EXTRA_PATH = StringDecoder2.decode("");
    public static final String ACTION_ROUTE = StringDecoder2.decode("");

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Intrinsics.areEqual(getIntent().getAction(), ACTION_ROUTE)) {
            String path = getIntent().getStringExtra(EXTRA_PATH);
            // A missing extra becomes an empty path, so launchApp always receives a non-null
            // string.
            if (path == null) path = "";
            AppLauncher.INSTANCE.launchApp(this, path, true);
        }
        finish();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultArgsMarker marker) {
            this();
        }
    }

    public static final Companion INSTANCE = new Companion(null);
}
