/*
 * Opens an AssetFileDescriptor for a content Uri through a ContentResolver and closes it again,
 * filling ContentUriLoader's open and close hooks for that type. getDataClass tells the base class
 * which type it produces.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileLoader extends ContentUriLoader<AssetFileDescriptor> {
   public AssetFileLoader(ContentResolver resolver, Uri uri) {
      super(resolver, uri);
   }

   @Override
   protected void close(AssetFileDescriptor descriptor) throws IOException {
      descriptor.close();
   }

   @Override
   protected AssetFileDescriptor openData(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, StringDecoder2.decode(""));
      // The resolver may return null. That case is turned into a FileNotFoundException that names
      // the uri, so callers get either a descriptor or an exception.
      if (descriptor != null) {
         return descriptor;
      } else {
         StringBuilder message = new StringBuilder();
         throw new FileNotFoundException(message.append(StringDecoder2.decode("")).append(uri).toString());
      }
   }

   @Override
   @NonNull
   public Class<AssetFileDescriptor> getDataClass() {
      return AssetFileDescriptor.class;
   }
}
