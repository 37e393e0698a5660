package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RequestManagerBuilder {
  private final Map<Class<?>, KU_n6e<?, ?>> transcoderFactories = new ArrayMap<>();
  private TXOM44_N memoryCache;
  private CacheController arrayPool;
  private J_QJ.v1uBHa_y bitmapPool;
  private j8 decodeFormat;
  private j2Fjt_ connectivityFactory;
  private int threadCount = 4;
  private qSD_ requestOptionsFactory = new qSD_();
  @Nullable
  private y8Gd_551.kC_6N43 requestListenerFactory;
  @Nullable
  private List<P_69<Object>> requestListeners;
  private Q3qjx_0 diskExecutor;
  private Q3qjx_0 sourceExecutor;
  private Q3qjx_0 animationExecutor;
  private com.bumptech.glide.load.engine.z6 engine;
  private n9_p6 calculator;
  private boolean skipMemoryCache;
  private boolean logRequestOrigins;

  void setRequestManagerFactory(@Nullable y8Gd_551.kC_6N43 factory) {
    this.requestListenerFactory = factory;
  }

  @NonNull
  Jb build(@NonNull Context context) {
    if (this.diskExecutor == null) {
      this.diskExecutor = Q3qjx_0.W9k5J9();
    }

    if (this.sourceExecutor == null) {
      this.sourceExecutor = Q3qjx_0.OQW();
    }

    if (this.animationExecutor == null) {
      this.animationExecutor = Q3qjx_0.kC_6N43();
    }

    if (this.calculator == null) {
      this.calculator = (new n9_p6.v1uBHa_y(context)).v1uBHa_y();
    }

    if (this.connectivityFactory == null) {
      this.connectivityFactory = new l93_x();
    }

    if (this.decodeFormat == null) {
      int size = this.calculator.kC_6N43();
      if (size > 0) {
        this.decodeFormat = new s7q_0W(size);
      } else {
        this.decodeFormat = new Ue();
      }
    }

    if (this.memoryCache == null) {
      this.memoryCache = new Zkn95L_8(this.calculator.v1uBHa_y());
    }

    if (this.arrayPool == null) {
      this.arrayPool = new J_9(this.calculator.OQW());
    }

    if (this.bitmapPool == null) {
      this.bitmapPool = new Vg_(context);
    }

    if (this.engine == null) {
      this.engine = new com.bumptech.glide.load.engine.z6(this.arrayPool, this.bitmapPool, this.sourceExecutor, this.diskExecutor, Q3qjx_0.b_N0(), Q3qjx_0.kC_6N43(), this.skipMemoryCache);
    }

    List<P_69<Object>> list2 = this.requestListeners;
    this.requestListeners = list2 == null ? Collections.emptyList() : Collections.unmodifiableList(list2);
    y8Gd_551 requestManagerRetriever = new y8Gd_551(this.requestListenerFactory);
    return new Jb(context, this.engine, this.arrayPool, this.decodeFormat, this.memoryCache, requestManagerRetriever, this.connectivityFactory, this.threadCount, this.requestOptionsFactory.TJY_(), this.transcoderFactories, this.requestListeners, this.logRequestOrigins);
  }
}
