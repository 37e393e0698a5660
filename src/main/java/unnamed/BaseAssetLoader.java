/*
 * Subclasses say how to open and close their data type. loadData opens the asset, keeps it in a
 * field for cleanup to close, then hands it to the callback. An open failure goes to onLoadFailed
 * and leaves nothing to close.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

/** Fetches data from an asset path: opens it on load and closes it on cleanup. */
public abstract class BaseAssetLoader<T> implements DataFetcher2<T> {
    private final AssetManager assetManager;
    private final String assetPath;
    /**
     * Null until a load succeeds; cleanup checks it to decide whether to close.
     */
    private T data;

    public BaseAssetLoader(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    protected abstract T openData(AssetManager assetManager, String path) throws IOException;

    protected abstract void closeData(T data) throws IOException;

    @Override
    public void loadData(@NonNull LoadPriority priority, @NonNull DataCallback<? super T> callback) {
        try {
            data = openData(assetManager, assetPath);
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            closeData(data);
        } catch (IOException ignored) {
            // Closing a finished asset fails only when it is closed already.
        }
    }

    /**
     * Opening happens inside loadData itself, so there is no running work to cancel.
     */
    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
