/*
 * A runnable that starts downloading the ad item's icon url through the image downloader, unless
 * its ad is already destroyed.
 */
package sg.bigo.ads.ad.nativevideo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.common.image.ImageCallback;
import sg.bigo.ads.common.image.ImageDownloader;

/** Fetches ahead what a native video ad shows after its video: its image, into the memory cache. */
public final class NativeAdPreloader {
    private NativeAdPreloader() {
    }

    public static final class PreloadTask implements Runnable {
        private final NativeVideoAd ad;
        private final RichAdItem item;

        public PreloadTask(@NonNull NativeVideoAd ad, @NonNull RichAdItem item) {
            this.ad = ad;
            this.item = item;
        }

        @Override
        public void run() {
            // The ad may be destroyed between posting and running, in which case nothing is
            // fetched.
            if (ad.destroyed) {
                return;
            }
            String image = item.getIconUrl();
            // A null or empty icon url skips the download.
            if (!TextUtils.isEmpty(image)) {
                ImageDownloader.download(image, true, new ImageCallback() {
                });
            }
        }
    }
}
