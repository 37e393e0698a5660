/*
 * Supplies the OkHttpClient that OfferMonitorRequest holds lazily, with 30-second connect, write
 * and read timeouts. Each invoke builds a new client, so the lazy holder is what makes the client
 * shared.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

final class OkHttpClientFactory extends Lambda<OkHttpClient> implements ResultSupplier<OkHttpClient> {
   public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

   OkHttpClientFactory() {
      super(0);
   }

   @Override
   public final OkHttpClient invoke() {
      OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).build();
      return client;
   }
}
