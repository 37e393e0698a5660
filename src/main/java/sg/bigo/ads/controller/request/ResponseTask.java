package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;

import sg.bigo.ads.controller.config.AdLoader;

/**
 * Runs after an answer named the domain to use next: the controller keeps it for the request's
 * key (the host it was sent to). The start time of the request is not needed for that.
 */
final class ResponseTask implements Runnable {
    private final BaseRequest<?> request;
    private final String domain;
    private final String key;

    ResponseTask(@NonNull BaseRequest<?> request, String domain, String key, long startTime) {
        this.request = request;
        this.domain = domain;
        this.key = key;
    }

    @Override
    public void run() {
        AdLoader controller = request.controller;
        if (controller != null) {
            controller.saveDomain(key, domain);
        }
    }
}
