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
            return new UriFileLoader(context);
        }
    }

    private static class FileFetcher implements z3_4s<File> {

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
        public Class<File> v1uBHa_y() {
            return File.class;
        }

        @NonNull
        @Override
        public P67 W9k5J9() {
            return P67.OQW;
        }

        @Override
        public void kC_6N43() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public void g_3ahy0a(@NonNull yuS_ priority,
                             @NonNull z3_4s.v1uBHa_y<? super File> callback) {
            Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);

            String path = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                        path = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }

            if (TextUtils.isEmpty(path)) {
                callback.OQW(new FileNotFoundException(StringDecoder.decode("") + uri));
            } else {
                callback.d_(new File(path));
            }
        }
    }
}
