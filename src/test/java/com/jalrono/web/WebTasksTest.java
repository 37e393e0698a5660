package com.jalrono.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.callevex.resea.main.MainActivity;
import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExtraTaskTimeHelper;

// R10 game box and R11 search task: a home card (CardListAdapter) or the game-box row
// (RateItemViewHolder) starts them; each shows its page and goes back to the main screen. Their
// tokens (play time, the search page's JS bridge) come only when ExtraTaskTimeHelper.isTaskReady,
// whose remote flag has a hidden config name: without it the clock stays hidden.
@RunWith(RobolectricTestRunner.class)
public class WebTasksTest {

    private static <T extends Activity> T started(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void gameBoxLoadsTheGamesAndCloseReturnsToMain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GbWebViewActivity.Companion.launch(host); // the card's / row's tap
        GbWebViewActivity games = started(host, GbWebViewActivity.class);
        WebView web = games.findViewById(R.id.webview);
        assertEquals("https://games.example/", shadowOf(web).getLastLoadedUrl());
        assertFalse(ExtraTaskTimeHelper.instance.isTaskReady());

        games.findViewById(R.id.close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
        assertTrue(games.isFinishing());
    }

    @Test
    public void searchLoadsTheKeywordAndBackReturnsToTheSearchBox() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleSearchActivity.Companion.start(host);
        GoogleSearchActivity search = started(host, GoogleSearchActivity.class);
        WebView web = search.findViewById(R.id.webview);
        EditText box = search.findViewById(R.id.etSearch);
        assertEquals(View.GONE, web.getVisibility());

        search.findViewById(R.id.ivSearch).performClick(); // nothing typed: nothing searched
        assertEquals(null, shadowOf(web).getLastLoadedUrl());

        box.setText("cats");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("search_term=cats"));
        box.setText("cats & dogs"); // the term goes into the address encoded, the address's own parameters stay
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("search_term=cats%20%26%20dogs&brand="));

        search.findViewById(R.id.back).performClick(); // no page history: back to the box
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        search.findViewById(R.id.back).performClick(); // then to the main screen
        assertEquals(MainActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    // The search task's counting (ExtraTaskTimeHelper.attachTaskWebView, as GoogleSearchActivity does
    // once the task is ready): a page load counts only after the page's script reported a result
    // click through the JS bridge; every task.height counted loads earn task.timestamp tokens.
    @Test
    public void searchLoadsCountOnlyAfterAResultClick() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        unnamed.RemoteConfigProvider.INSTANCE.getConfig().getCacheKeys().add(new unnamed.CacheKey(2, 1, 3, 5L));
        // nothing counted yet (PreferenceStore's hidden keys share one name with other stores' values)
        unnamed.PreferenceStore.INSTANCE.setTotalCount(0);
        unnamed.PreferenceStore.INSTANCE.setCount(0);
        ExtraTaskTimeHelper.setAwaitingLoad(false); // no search or result click pending
        WebView web = new WebView(host);
        java.util.List<Integer> rewards = new java.util.ArrayList<>();
        ExtraTaskTimeHelper.instance.attachTaskWebView(web, progress -> unnamed.Sentinel.instance,
                (tokens, done) -> { rewards.add(tokens); return unnamed.Sentinel.instance; }, () -> unnamed.Sentinel.instance);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();

        client.shouldOverrideUrlLoading(web, "http://localhost/a"); // no result clicked
        assertTrue(rewards.isEmpty());
        new unnamed.JsBridge().onLinkClicked();
        client.shouldOverrideUrlLoading(web, "http://localhost/b");
        assertEquals(java.util.Collections.singletonList(5), rewards);
        assertFalse(ExtraTaskTimeHelper.getAwaitingLoad());
    }

    // The game-time clock (ExtraTaskTimeHelper.calGameTime, as GbWebViewActivity starts it): once the
    // day's count is full (no game task in the config: its limit is 0) the done callback runs once
    // and the clock ends.
    @Test
    public void gameTimeWithTheDayFullCallsDoneOnceAndEnds() throws Exception {
        androidx.lifecycle.Lifecycle lifecycle = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get().getLifecycle();
        java.util.concurrent.atomic.AtomicInteger done = new java.util.concurrent.atomic.AtomicInteger();
        ExtraTaskTimeHelper.instance.calGameTime(lifecycle, time -> unnamed.Sentinel.instance, count -> unnamed.Sentinel.instance,
                () -> { done.incrementAndGet(); return unnamed.Sentinel.instance; });
        // the clock counts real seconds on the pool; its callbacks run on the main looper
        for (long end = System.currentTimeMillis() + 2600; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, done.get());
    }

    // a secure page (the games are served over https) loads no script or frame over plain http
    @Test
    public void gameBoxBlocksPlainHttpContentInItsSecurePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GbWebViewActivity.Companion.launch(host);
        WebView web = started(host, GbWebViewActivity.class).findViewById(R.id.webview);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }
}
