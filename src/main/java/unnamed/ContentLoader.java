/*
 * Contract for fetching a page URL on a worker thread, returning a FetchResponse or throwing
 * IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

public interface ContentLoader {

    @NonNull
    @WorkerThread
    FetchResponse load(@NonNull String pageUrl) throws IOException;
}
