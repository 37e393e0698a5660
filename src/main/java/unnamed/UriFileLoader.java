/*
 * Turns media store URIs into Files. The loader accepts URIs that UriUtil.isMediaStoreUri
 * approves, and buildLoadData pairs an ObjectKey of the URI with a FileFetcher. The fetcher
 * queries the content resolver for a path column and reports a File or a failure to its callback.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriFileLoader implements ModelLoader<Uri, File> {

    private final Context context;

    public UriFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return UriUtil.isMediaStoreUri(uri);
    }

    @Override
    public ModelLoader.LoadData<File> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Width, height and options are ignored, and the key depends only on the URI.
        return new ModelLoader.LoadData<File>(new ObjectKey(uri), new FileFetcher(context, uri));
    }

    public static final class UriFileLoaderFactory implements ModelLoaderFactory<Uri, File> {

        private final Context context;

        public UriFileLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, File> build(ModelLoaderRegistry registry) {
            // The registry is not used; each build returns a new loader that shares the factory's
            // context.
            return new UriFileLoader(context);
        }
    }

    private static class FileFetcher implements DataFetcher2<File> {

        private static final String[] PROJECTION = {
                StringDecoder.decode("")
        };
        private final Context context;
        private final Uri uri;

        FileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @NonNull
        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        /**
         * Nothing needs releasing here, because loadData does its work synchronously and closes
         * its cursor before returning.
         */
        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public void loadData(@NonNull LoadPriority priority,
                             @NonNull DataFetcher2.DataCallback<? super File> callback) {
            // The query runs on the calling thread. A null cursor leaves path null, which ends in
            // failure.
            Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);

            String path = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                        // absent; the finally block still closes the cursor.
                        int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                        path = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }

            // A null or empty path, including when no row matched, is reported as a
            // FileNotFoundException naming the URI.
            if (TextUtils.isEmpty(path)) {
                callback.onLoadFailed(new FileNotFoundException(StringDecoder.decode("") + uri));
            } else {
                callback.onDataReady(new File(path));
            }
        }
    }
}
