/*
 * Holds process-wide, lazily created singletons for a file cache and a composition fetcher, plus a
 * fixed-depth section timer built on TraceCompat. getFileCache and getCompositionFetcher use
 * double-checked locking on volatile fields, and the fetcher reuses the same file cache.
 * fileSupplier and contentLoader, when non-null at first use, replace the default cache-directory
 * file and the HttpConnectionFactory loader. beginSection and endSection must be paired in stack
 * order and do nothing while tracing is false.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.os.TraceCompat;

import java.io.File;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Trace {
  public static final String TAG = StringDecoder2.decode("");

  public static boolean enabled = false;

  private static boolean tracing = false;

  private static int depth = 0;

  private static int overflowCount = 0;

  private static String[] sectionNames;

  private static long[] sectionStartTimes;

  private static volatile FileCache fileCache;

  private static volatile CompositionFetcher compositionFetcher;

  private static FileSupplier fileSupplier;

  private static ContentLoader contentLoader;

  @NonNull
  public static FileCache getFileCache(@NonNull final Context context) {
    // The application context is captured so that the anonymous supplier keeps no reference to a
    // shorter-lived context. Only the context from the first call that creates the cache is used.
    final Context appContext = context.getApplicationContext();
    if (fileCache == null)
      synchronized (FileCache.class) {
        if (fileCache == null) {
          FileSupplier fileSupplier2 = fileSupplier;
          if (fileSupplier2 == null)
            fileSupplier2 = new FileSupplier() {
                @Override
                @NonNull
                public File getFile() {
                  return new File(appContext.getCacheDir(), StringDecoder2.decode(""));
                }
              }; 
          fileCache = new FileCache(fileSupplier2);
        } 
      }  
    return fileCache;
  }

  @NonNull
  public static CompositionFetcher getCompositionFetcher(@NonNull Context context) {
    if (compositionFetcher == null)
      synchronized (CompositionFetcher.class) {
        if (compositionFetcher == null) {
          FileCache cache = getFileCache(context);
          ContentLoader loader = contentLoader;
          if (loader == null)
            loader = new HttpConnectionFactory(); 
          compositionFetcher = new CompositionFetcher(cache, loader);
        } 
      }  
    return compositionFetcher;
  }

  public static float endSection(String sectionName) {
    // Ends for sections skipped past depth 20 are consumed here first, without touching
    // TraceCompat.
    if (overflowCount > 0) {
      overflowCount--;
      return 0.0F;
    } 
    if (!tracing)
      return 0.0F; 
    // Throws when endSection runs with no open section; otherwise the name must match the
    // innermost open section.
    depth = --depth;
    if (depth == -1)
      throw new IllegalStateException(StringDecoder2.decode("")); 
    if (!sectionName.equals(sectionNames[depth]))
      throw new IllegalStateException(StringDecoder2.decode("") + sectionName
          + StringDecoder2.decode("") + sectionNames[depth] + StringDecoder2.decode("")); 
    TraceCompat.endSection();
    float l = (float)(System.nanoTime() - sectionStartTimes[depth]);
    // Elapsed nanoseconds divided by 1,000,000 gives milliseconds, so 2,500,000 ns returns 2.5.
    float f1 = l / 1000000.0F;
    return f1;
  }

  public static void beginSection(String sectionName) {
    if (!tracing)
      return; 
    // Sections nested deeper than 20 are only counted, not traced
    if (depth == 20) {
      overflowCount++;
      return;
    } 
    sectionNames[depth] = sectionName;
    sectionStartTimes[depth] = System.nanoTime();
    TraceCompat.beginSection(sectionName);
    depth = depth + 1;
  }
}
