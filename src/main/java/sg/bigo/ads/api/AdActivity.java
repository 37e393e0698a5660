/*
 * Creates its page by reflection from the class name in the intent, and finishes at once when that
 * fails. It forwards each lifecycle call, activity result and back press to the page after the
 * platform's own handling. createIntent builds the matching intent.
 */
package sg.bigo.ads.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Constructor;

import sg.bigo.ads.controller.page.BasePage;

/**
 * The SDK's activity. It hosts one page (an interstitial, a rewarded video, a landing page),
 * named by class in its intent, and hands its lifecycle on to that page.
 */
public class AdActivity extends Activity {
    /**
     * Intent extra holding the fully qualified class name of the page.
     */
    public static final String EXTRA_PAGE = "sg.bigo.ads.page";

    private BasePage<?> page;

    public static Intent createIntent(Context context, Class<? extends BasePage<?>> pageClass) {
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra(EXTRA_PAGE, pageClass.getName());
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public final BasePage<?> getPage() {
        return page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = createPage(getIntent());
        // With no page there is nothing to show, so the activity closes instead of staying blank.
        if (page == null) {
            finish();
            return;
        }
        page.onCreate();
    }

    private BasePage<?> createPage(Intent intent) {
        String name = intent == null ? null : intent.getStringExtra(EXTRA_PAGE);
        if (name == null) {
            return null;
        }
        try {
            // The page class needs a constructor taking an Activity; setAccessible allows a
            // constructor that is not public.
            Constructor<?> constructor = Class.forName(name).getDeclaredConstructor(Activity.class);
            constructor.setAccessible(true);
            return (BasePage<?>) constructor.newInstance(this);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (page != null) {
            page.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (page != null) {
            page.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (page != null) {
            page.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (page != null) {
            page.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The page returns true when it consumed the back press; otherwise the default handling
        // runs.
        if (page == null || !page.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
