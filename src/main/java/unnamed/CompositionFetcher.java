/*
 * Loads an animation composition for a URL, trying the file cache first and the network second. It
 * returns a Lottie LottieResult that holds either the composition or the error. fetch calls
 * fetchFromCache, which yields null on a miss or a failed parse. On null, fetch calls
 * fetchFromNetwork, which asks the ContentLoader for a response and hands successful bodies to
 * parseResponse to be handled as ZIP or JSON. All of these calls block, as their WorkerThread
 * annotations mark.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Responsible for making a network request, parsing it, and caching the result.
 */
public class CompositionFetcher {
  @NonNull private final FileCache cache;
  @NonNull private final ContentLoader networkFetcher;

  public CompositionFetcher(@NonNull FileCache cache, @NonNull ContentLoader networkFetcher) {
    this.cache = cache;
    this.networkFetcher = networkFetcher;
  }

  @NonNull
  private com.airbnb.lottie.LottieResult<AnimationComposition> parseResponse(
      @NonNull String url,
      @NonNull InputStream stream,
      @Nullable String contentType,
      @Nullable String cacheKey
  ) throws IOException {
    FileKind kind;
    com.airbnb.lottie.LottieResult<AnimationComposition> result;
    // ZIP is chosen when the content type, taken as empty when absent, contains a marker, or when
    // the first piece of the URL split on a delimiter ends with a suffix. Every other response is
    // parsed as JSON.
    if ((contentType == null ? Strings2.decode("") : contentType).contains(Strings2.decode("")) || url.split(Strings2.decode(""))[0].endsWith(Strings2.decode(""))) {
      kind = FileKind.ZIP;
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(Strings2.decode(""));
      stringBuilder.append("");
      Logger2.info(stringBuilder.toString());
      result = parseZipStream(url, stream, cacheKey);
    } else {
      kind = FileKind.JSON;
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(Strings2.decode(""));
      stringBuilder.append("");
      Logger2.info(stringBuilder.toString());
      result = parseJsonStream(url, stream, cacheKey);
    }
    // The rename runs only when a cache key was given and parsing produced a value, passing the
    // detected kind; a failed parse never reaches it.
    if (cacheKey != null && result.getValue() != null) {
      cache.renameEntry(url, kind);
    }
    return result;
  }

  @NonNull
  private com.airbnb.lottie.LottieResult<AnimationComposition> parseZipStream(@NonNull String url, @NonNull InputStream stream, @Nullable String cacheKey) throws IOException {
    // Without a cache key the response is parsed straight from the network stream, and the file
    // cache is not touched.
    if (cacheKey == null) {
      return CompositionParser.parseZip(new ZipInputStream(stream), null);
    } else {
      // With a cache key the body is first written to a cache file, then reopened from that file
      // for parsing. The URL is passed where the uncached branch passes null.
      File file = cache.writeStream(url, stream, FileKind.ZIP);
      return CompositionParser.parseZip(new ZipInputStream(new FileInputStream(file)), url);
    }
  }

  @NonNull
  private com.airbnb.lottie.LottieResult<AnimationComposition> parseJsonStream(@NonNull String contentType, @NonNull InputStream stream, @Nullable String cacheKey) throws IOException {
    if (cacheKey == null) {
      return CompositionParser.parseJson(stream, null);
    } else {
      File file = cache.writeStream(contentType, stream, FileKind.JSON);
      return CompositionParser.parseJson(new FileInputStream(file.getAbsolutePath()), contentType);
    }
  }

  @WorkerThread
  @NonNull
  private com.airbnb.lottie.LottieResult<AnimationComposition> fetchFromNetwork(@NonNull String contentType, @Nullable String cacheKey) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(Strings2.decode(""));
    stringBuilder.append(contentType);
    Logger2.info(stringBuilder.toString());
    FetchResponse res = null;

    com.airbnb.lottie.LottieResult<AnimationComposition> lottieResult = null;
    try {
      res = networkFetcher.load(contentType);
      // An unsuccessful response becomes an error result that wraps an IllegalArgumentException
      // carrying the response message, rather than a thrown exception.
      if (res.isSuccessful()) {
        lottieResult = parseResponse(contentType, res.openStream(), res.contentType(), cacheKey);
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(Strings2.decode(""));
        stringBuilder2.append(lottieResult.getValue() != null);

        Logger2.info(stringBuilder2.toString());
        return lottieResult;
      }
      String error = res.getMessage();
      com.airbnb.lottie.LottieResult<AnimationComposition> result = new com.airbnb.lottie.LottieResult<AnimationComposition>(new IllegalArgumentException(error));
      return result;
    } catch (Exception e) {
      lottieResult = new com.airbnb.lottie.LottieResult<AnimationComposition>(e);
      return lottieResult;
    } finally {
      // Once obtained, the response is closed on every path. A failure while closing is logged and
      // does not replace the result being returned.
      try {
        if (res != null) {
          res.close();
        }
      } catch (IOException closeError) {
        String message = Strings2.decode("");
        Logger2.error(message, closeError);
      }
    }
  }

  @Nullable
  @WorkerThread
  private AnimationComposition fetchFromCache(@NonNull String url, @Nullable String cacheKey) {
    if (cacheKey == null) {
      return null;
    } else {
      Pair<FileKind, InputStream> cacheResult = cache.loadEntry(url);
      if (cacheResult == null) {
        return null;
      } else {
        com.airbnb.lottie.LottieResult result;
        // The cached entry records its own format, so the parser is chosen from that kind rather
        // than from the URL.
        if (cacheResult.first == FileKind.ZIP) {
          ZipInputStream zipStream = new ZipInputStream(cacheResult.second);
          result = CompositionParser.parseZip(zipStream, url);
        } else {
          result = CompositionParser.parseJson(cacheResult.second, url);
        }

        // A cached entry that fails to parse is reported as a miss, which sends fetch on to the
        // network.
        if (result.getValue() != null) {
          return (AnimationComposition)result.getValue();
        } else {
          return null;
        }
      }
    }
  }

  @WorkerThread
  @NonNull
  public com.airbnb.lottie.LottieResult<AnimationComposition> fetch(@NonNull String url, @Nullable String cacheKey) {
    AnimationComposition cacheResult = fetchFromCache(url, cacheKey);
    if (cacheResult != null) {
      return new com.airbnb.lottie.LottieResult<>(cacheResult);
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(Strings2.decode(""));
      stringBuilder.append(url);
      stringBuilder.append(Strings2.decode(""));
      Logger2.info(stringBuilder.toString());
      return fetchFromNetwork(url, cacheKey);
    }
  }
}
