package sg.bigo.ads.controller.page;

import android.app.Activity;
import android.content.Intent;

/**
 * One screen of the SDK, hosted by {@link sg.bigo.ads.api.AdActivity}: the activity creates the
 * page named in its intent and hands its lifecycle on to it.
 */
public abstract class BasePage<A extends Activity> {
    public final A activity;

    protected BasePage(A activity) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /** Returns true when the page handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
