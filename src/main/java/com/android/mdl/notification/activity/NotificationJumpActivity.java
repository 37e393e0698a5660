/*
 * Handles taps on notifications, where an action string in the intent picks what to do, and then
 * always finishes. onCreate first calls invokeServiceMethod, then finishes at once for intents
 * NotificationControl does not recognise. Except for one action value, it cancels the notification
 * named in the intent and logs the action against that id. The action then selects a
 * NotificationControl navigation call, or launches another package by name through launchApp and
 * asks GuideToAppHelper whether to show a guide. Packages that launchApp starts are added to
 * GuideToAppHelper's active keys.
 */
package com.android.mdl.notification.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.Analytics;
import unnamed.AnalyticsTracker;
import unnamed.GuideToAppHelper;
import unnamed.Intrinsics;
import unnamed.AppLog2;
import unnamed.EventLogger;
import unnamed.Strings2;
import unnamed.NotificationControl;

public final class NotificationJumpActivity extends AppCompatActivity {
    /**
     * Per-activity logger; click events are keyed by notification id.
     */
    private final EventLogger notificationTracker = new EventLogger();

    /**
     * A missing launch intent or a thrown error is only logged and never rethrown, so the caller
     * always continues to its guide check.
     */
    private final void launchApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = packageManager != null ? packageManager.getLaunchIntentForPackage(packageName) : null;
            if (launchIntent != null) {
                launchIntent.setFlags(268435456);
                context.startActivity(launchIntent);
                AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode("") + packageName);
                // Reached only after startActivity returned, so only packages whose start call
                // succeeded are recorded.
                GuideToAppHelper.getActiveKeys().add(packageName);
            } else {
                AppLog2.errorMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode("") + packageName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.errorMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode("") + packageName);
        }

    }

    private final void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Strings2.decode(""));
        int notificationId = NotificationControl.INSTANCE.getNotificationId(getIntent());
        // -1 means the intent names no notification, so nothing is cancelled.
        if (notificationId != -1) {
            notificationManager.cancel(notificationId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationControl reporter = NotificationControl.INSTANCE;
        // Runs before the intent check, so even rejected intents trigger it.
        reporter.invokeServiceMethod(this);
        Intent intent = getIntent();
        if (!reporter.isNotificationIntent(intent)) {
            this.finish();
        } else {
            String action = this.getIntent().getStringExtra(Strings2.decode(""));
            // One action value skips cancelling and logging, leaving its notification shown; a
            // null action is logged as an empty string.
            if (!Intrinsics.areEqual(action, Strings2.decode(""))) {
                this.cancelNotification();
                this.notificationTracker.logEventWithValue(reporter.getNotificationId(getIntent()), action == null ? "" : action, 1);
            }

            if (action != null) {
                try {
                    try {
                        // The hash picks a case, and equals then confirms the exact string, so a
                        // different string with the same hash, or any unknown action, does nothing
                        // and falls through to finish.
                        switch (action.hashCode()) {
                            case -2138785564:
                                if (action.equals(Strings2.decode(""))) {
                                    reporter.resumeApp(this);
                                }
                                break;
                            case -2034315893:
                                if (action.equals(Strings2.decode(""))) {
                                    reporter.onNotificationClicked(this);
                                }
                                break;
                            case -1775294752:
                                if (action.equals(Strings2.decode(""))) {
                                    String pkg = "";
                                    int mdlEvent = 0;
                                    // Without extras the event stays 0 and the package stays
                                    // empty, yet launchApp is still called with that empty name.
                                    Bundle extras = this.getIntent().getExtras();
                                    if (extras != null) {
                                        mdlEvent = extras.getInt(Strings2.decode(""), 0);
                                    }

                                    if (extras != null) {
                                        String value = extras.getString(Strings2.decode(""));
                                        if (value != null) {
                                            pkg = value;
                                        }
                                    }

                                    this.launchApp(this, pkg);
                                    // Called whether or not the launch succeeded.
                                    GuideToAppHelper.INSTANCE.maybeShowGuide(mdlEvent);
                                }
                                break;
                            case -1620056628:
                                if (action.equals(Strings2.decode(""))) {
                                    reporter.launchMainScreen(this);
                                }
                                break;
                            case -347124400:
                                if (action.equals(Strings2.decode(""))) {
                                    // Sends an analytics event first, then navigates the same way
                                    // as the other main-screen actions.
                                    Analytics.event(Strings2.decode("")).send();
                                    reporter.launchMainScreen(this);
                                }
                                break;
                            case 903537305:
                                if (action.equals(Strings2.decode(""))) {
                                    reporter.restartApp(this);
                                }
                                break;
                            case 963410549:
                                if (action.equals(Strings2.decode(""))) {
                                    reporter.launchMainScreen(this);
                                }
                                break;
                            case 1870260678:
                                if (action.equals(Strings2.decode(""))) {
                                    reporter.launchMainScreen(this);
                                }
                                break;
                            case 1987283877:
                                if (action.equals(Strings2.decode(""))) {
                                    reporter.reopenApp(this);
                                }
                                break;
                            case 1987283881:
                                if (action.equals(Strings2.decode(""))) {
                                    reporter.relaunchApp(this);
                                }
                                break;
                            case 1987283893:
                                if (action.equals(Strings2.decode(""))) {
                                    reporter.launchMainScreen(this);
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    this.finish();
                    throw e;
                }
            }
            // Reached for every recognised intent, including a null action, so this activity never
            // stays visible.
            this.finish();
        }

    }
}
