/*
 * The asset variant that opens a file descriptor. openFd throws an IOException for an asset stored
 * compressed in the package, and the base loader passes that on as a load failure.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

/** Opens an asset as a ParcelFileDescriptor. */
public class AssetDataFetcher extends BaseAssetLoader<ParcelFileDescriptor> {
    public AssetDataFetcher(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    protected ParcelFileDescriptor openData(AssetManager assetManager, String path) throws IOException {
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    protected void closeData(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
