/*
 * Opens a content URI through the content resolver as an asset file descriptor and returns its
 * underlying parcel file descriptor, which close later releases.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a {@link ParcelFileDescriptor} for a content URI.
 */
public class ParcelFileDescriptorFetcher extends ContentUriLoader<ParcelFileDescriptor> {

  public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  protected ParcelFileDescriptor openData(Uri data, ContentResolver contentResolver)
      throws FileNotFoundException {
    AssetFileDescriptor assetFd = contentResolver.openAssetFileDescriptor(data, StringDecoder2.decode(""));
    // A null descriptor from the resolver becomes a FileNotFoundException whose message ends with
    // the URI.
    if (assetFd == null) {
      throw new FileNotFoundException(StringDecoder2.decode("") + data);
    }
    return assetFd.getParcelFileDescriptor();
  }

  @Override
  protected void close(ParcelFileDescriptor data) throws IOException {
    data.close();
  }

  @Override @NonNull
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}
