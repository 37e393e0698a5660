package sg.bigo.ads.common;

/** Settles a batch after its upload: sent ones leave their store, others wait for the next try. */
public class BatchUploadCallback implements HttpClient.ResponseCallback {
    public interface Settler {
        void settle(boolean sent);
    }

    private final Settler settler;
    private final Runnable retry;

    public BatchUploadCallback(Settler settler, Runnable retry) {
        this.settler = settler;
        this.retry = retry;
    }

    @Override
    public void onSuccess(String body) {
        settler.settle(true);
    }

    @Override
    public void onFailure(int category, int code, String message) {
        settler.settle(false);
        retry.run();
    }
}
