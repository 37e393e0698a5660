/*
 * OkHttp interceptor that gzip-compresses outgoing request bodies. A request passes unchanged when
 * it has no body or already carries a marker header. Otherwise the header is set and the body is
 * wrapped in a streaming gzip body. That body is then written fully into memory, so the compressed
 * length is known before sending.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/** Дает возможность производить запросы в сжатом формате GZip. */
class GzipRequestInterceptor implements Interceptor {
  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request originalRequest = chain.request();
    // The header check keeps an already marked request from being compressed a second time.
    if (originalRequest.body() == null
        || originalRequest.header(StringDecoder.decode(Strings2.decode("")))
            != null) {
      return chain.proceed(originalRequest);
    }

    // The original HTTP method is kept and only the body is swapped.
    Request compressedRequest =
        originalRequest
            .newBuilder()
            .header(StringDecoder.decode(Strings2.decode("")),
                StringDecoder.decode(Strings2.decode("")))
            .method(originalRequest.method(),
                bufferBody(gzip(originalRequest.body())))
            .build();
    return chain.proceed(compressedRequest);
  }

  private static int gzipMode() {
    return 1;
  }

  private static int bufferMode() {
    return 1;
  }

  @NonNull
  private RequestBody gzip(@NonNull RequestBody body) {
    gzipMode();
    return new RequestBody() {
      @Nullable
      @Override
      public MediaType contentType() {
        return body.contentType();
      }

      @Override
      public long contentLength() {
        // A length of -1 tells OkHttp the length is unknown, which is why bufferBody wraps this
        // body.
        return -1L;
      }

      @Override
      public void writeTo(@NonNull BufferedSink byteSink)
          throws IOException {
        // Closing the gzip sink finishes the stream and writes the gzip trailer. Without it the
        // output would be truncated.
        BufferedSink gzipSink = Okio.buffer(new GzipSink(byteSink));
        body.writeTo(gzipSink);
        gzipSink.close();
      }
    };
  }

  private RequestBody bufferBody(RequestBody body)
          throws IOException {
    bufferMode();
    // The whole compressed body is held in this Buffer, so memory use grows with request size.
    Buffer out = new Buffer();
    body.writeTo(out);
    return (RequestBody)(new RequestBody() {
      @Nullable
      @Override
      public MediaType contentType() {
        return body.contentType();
      }

      @Override
      public long contentLength() {
        // The computed size is logged only when verbose logging is enabled.
        if (AppLog.isEnabled()) {
          String tag = ActivityRegistry.TAG;
          String prefix = StringDecoder.decode(Strings2.decode(""));
          StringBuilder builder = new StringBuilder();
          builder.append(prefix).append(out.size());
          String message = builder.toString();
          AppLog.logVerbose(tag, message);
        }

        return out.size();
      }

      @Override
      public void writeTo(@NonNull BufferedSink byteSink) throws IOException {
        // snapshot copies the bytes without consuming the buffer, so the body can be written more
        // than once.
        byteSink.write(out.snapshot());
      }
    });
  }
}
