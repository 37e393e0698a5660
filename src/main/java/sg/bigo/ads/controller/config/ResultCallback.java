package sg.bigo.ads.controller.config;

import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

/** Takes a domain config fetched from one of the config addresses into the loader's config. */
final class ResultCallback implements ValueCallback<AdLoader.Result> {
    private final AdLoader loader;

    ResultCallback(@NonNull AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onReceiveValue(AdLoader.Result result) {
        if (result == null) {
            return;
        }
        loader.loadAd(result.body, result.response.getUrl(), result.latency, true);
    }
}
