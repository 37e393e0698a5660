/*
 * Supplies BaseAssetLoader with raw asset streams. openData opens the given path through
 * AssetManager, closeData closes the stream that openData returned, and getDataClass reports
 * InputStream so callers can tell which data type this loader yields.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends BaseAssetLoader<InputStream> {
    public AssetStreamLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override // unnamed.BaseAssetLoader
    protected void closeData(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override // unnamed.BaseAssetLoader
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override // unnamed.BaseAssetLoader
    protected InputStream openData(AssetManager assetManager, String str) throws IOException {
        // AssetManager.open throws IOException when the path is not among the packaged assets.
        return assetManager.open(str);
    }
}
