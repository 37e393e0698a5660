/*
 * Runnable that starts a WebPageLoader load, using the URL the loader's ad type selects.
 */
package sg.bigo.ads.controller.landing;

import android.net.Uri;

import unnamed.StringDecoder2;

/**
 * WebPageLoader中开始加载网页的任务。
 */
public final class LoadTask implements Runnable {

    final WebPageLoader loader;
    final String url;
    final int type;
    /**
     * 结果回调。
     */
    final WebPageLoader.LoadListener listener;

    /**
     * 广告类型为 4 或 5 时加载的网页地址。
     */
    final String pageUrl;

    public LoadTask(WebPageLoader loader, String url, int type, WebPageLoader.LoadListener listener, String pageUrl) {
        this.loader = loader;
        this.url = url;
        this.type = type;
        this.listener = listener;
        this.pageUrl = pageUrl;
    }

    @Override
    public final void run() {
        // Type 1 loads only the scheme and host of url, types 4 and 5 load the separate pageUrl
        // field, and other types start nothing.
        switch (loader.adType) {
            case 1:
                final Uri uri = Uri.parse(url);
                // Path, query and fragment are dropped. The scheme and host are joined by a
                // decoded separator.
                final String pageUrl = uri.getScheme() + StringDecoder2.decode("cWNt") + uri.getHost();
                loader.startLoad(pageUrl, type, listener);
                break;

            case 4:
            case 5:
                // this. is required because the case-1 local named pageUrl is still in scope
                // across the switch.
                loader.startLoad(this.pageUrl, type, listener);
                break;

            default:
                break;
        }
    }
}
