/*
 * Plays an animation frame by frame with Glide. loadNextFrame advances the decoder and requests
 * that frame as a bitmap into a FrameTarget. When the bitmap arrives, the target posts message 1
 * to the handler at its due time, and onFrameAvailable makes it the current frame. It then
 * notifies listeners, posts message 2 to clear the previous target, and loads the next frame.
 * Adding the first callback starts this cycle and removing the last stops it. clear releases every
 * bitmap and target and marks the loader recycled, after which addCallback throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

class FrameLoader {

    final com.bumptech.glide.RequestManager bitmapPool;
    /**
     * Registered listeners; the transition from empty to one entry starts loading, and emptying
     * the list stops it.
     */
    final List<FrameCallback> callbacks = new ArrayList();
    private final Handler mainHandler;
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapProvider;
    private final FrameDecoder gifDecoder;
    private com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder;
    private com.bumptech.glide.load.Transformation<Bitmap> transformation;
    private Bitmap firstFrame;
    private boolean isLoading;
    private boolean needsReset;
    private boolean running;
    private boolean recycled;
    /**
     * currentFrame is the frame being shown, pendingFrame a frame that finished while stopped, and
     * currentRequest the load in flight.
     */
    private FrameTarget currentFrame;
    private FrameTarget pendingFrame;
    private FrameTarget currentRequest;
    @Nullable
    private FrameLoader.FrameReadyListener frameCallback;

    /**
     * Builds a bitmap request with no disk cache and skipped memory cache, overridden to width by
     * height. It passes a null handler so the main-looper default below is used.
     */
    FrameLoader(com.bumptech.glide.Glide retriever, FrameDecoder animationDecoder, int width,
		int height, com.bumptech.glide.load.Transformation<Bitmap> transformation, Bitmap firstFrame) {
        this(retriever.getBitmapPool(), com.bumptech.glide.Glide
		        .with(retriever.getContext()), animationDecoder, null,

		buildRequestBuilder(com.bumptech.glide.Glide
		        .with(retriever.getContext()), width, height),
		transformation, firstFrame);
    }

    FrameLoader(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapProvider, com.bumptech.glide.RequestManager bitmapPool,
		FrameDecoder gifDecoder, Handler handler, com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder,
		com.bumptech.glide.load.Transformation<Bitmap> transformation, Bitmap firstFrame) {
        this.bitmapPool = bitmapPool;
        // Without a supplied handler, messages go to the main looper and are interpreted by
        // FrameHandlerCallback.
        handler = handler == null ? new Handler(Looper.getMainLooper(),
		        new FrameHandlerCallback()) : handler;
        this.bitmapProvider = bitmapProvider;
        this.mainHandler = handler;
        this.requestBuilder = requestBuilder;
        this.gifDecoder = gifDecoder;
        // Must run after requestBuilder is assigned, because it layers the transformation onto
        // that builder.
        this.setFrameTransformation(transformation, firstFrame);
    }

    // A fresh random signature keeps every frame request from being served from cache.
    private static CacheKey3 createSignature() {
        return new ObjectKey(Math.random());
    }

    private static com.bumptech.glide.RequestBuilder<Bitmap> buildRequestBuilder(com.bumptech.glide.RequestManager bitmapPool, int width,
		    int height) {
        return bitmapPool.asBitmap().apply(
		(ImageRequestBuilder.fromRequestSource(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
			.useAnimationPool(true).skipMemoryCache(true)).override(width,
			height));
    }

    /**
     * Both arguments must be non-null; the transformation is added on top of whatever options
     * requestBuilder already carries.
     */
    void setFrameTransformation(com.bumptech.glide.load.Transformation<Bitmap> transformation,
		    Bitmap firstFrame) {
        this.transformation = Checks.requireNonNull(transformation);
        this.firstFrame = Checks.requireNonNull(firstFrame);
        this.requestBuilder = this.requestBuilder
		.apply((new ImageRequestBuilder()).transform(transformation));
    }

    int getSize() {
        return this.gifDecoder.getCurrentFrameIndex() + this.getBitmapByteSize();
    }

    private void start() {
        if (!this.running) {
            this.running = true;
            this.recycled = false;
            this.loadNextFrame();
        }
    }

    private void stop() {
        this.running = false;
    }

    /**
     * Rejects registration after clear and any duplicate registration; only adding to an empty
     * list starts loading.
     */
    void addCallback(FrameCallback callback) {
        if (this.recycled) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        } else if (this.callbacks.contains(callback)) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        } else {
            boolean start = this.callbacks.isEmpty();
            this.callbacks.add(callback);
            if (start) {
                this.start();
            }

        }
    }

    /**
     * Removing an unregistered callback changes nothing. Stopping only clears running, so a load
     * already in flight still completes and is parked in pendingFrame.
     */
    void removeCallback(FrameCallback callback) {
        this.callbacks.remove(callback);
        if (this.callbacks.isEmpty()) {
            this.stop();
        }

    }

    /**
     * Returns firstFrame until the first decoded frame is shown; at that point releaseFirstFrame
     * has returned firstFrame to the pool.
     */
    Bitmap getCurrentFrame() {
        return this.currentFrame != null ? this.currentFrame.getResource() : this.firstFrame;
    }

    /**
     * -1 means no decoded frame has been shown yet.
     */
    int getCurrentIndex() {
        return this.currentFrame != null ? this.currentFrame.index : -1;
    }

    int getFrameCount() {
        return this.gifDecoder.getFrameCount();
    }

    int getWidth2() {
        return this.getCurrentFrame().getWidth();
    }

    int getHeight2() {
        return this.getCurrentFrame().getHeight();
    }

    /**
     * The read-only view shares the decoder's bytes but has its own position and limit, so callers
     * can neither move nor modify the decoder's buffer.
     */
    ByteBuffer getBuffer() {
        return this.gifDecoder.getData().asReadOnlyBuffer();
    }

    Bitmap getFirstFrame() {
        return this.firstFrame;
    }

    /**
     * Drops listeners, returns firstFrame to the pool, stops, clears each target through the
     * request manager, then clears the decoder. Setting recycled last makes addCallback throw, and
     * any frame still arriving is cleared via message 2.
     */
    void clear() {
        this.callbacks.clear();
        this.releaseFirstFrame();
        this.stop();
        if (this.currentFrame != null) {
            this.bitmapPool.clear(this.currentFrame);
            this.currentFrame = null;
        }

        if (this.currentRequest != null) {
            this.bitmapPool.clear(this.currentRequest);
            this.currentRequest = null;
        }

        if (this.pendingFrame != null) {
            this.bitmapPool.clear(this.pendingFrame);
            this.pendingFrame = null;
        }

        this.gifDecoder.clear();
        this.recycled = true;
    }

    private void releaseFirstFrame() {
        if (this.firstFrame != null) {
            this.bitmapProvider.put(this.firstFrame);
            this.firstFrame = null;
        }

    }

    private void loadNextFrame() {
        if (this.running && !this.isLoading) {
            if (this.needsReset) {
                Checks.checkState(this.pendingFrame == null,
		                StringDecoder2.decode(""));
                this.gifDecoder.advance();
                this.needsReset = false;
            }

            // A frame parked while stopped is shown at once on restart instead of starting a new
            // load.
            if (this.pendingFrame != null) {
                FrameTarget temp = this.pendingFrame;
                this.pendingFrame = null;
                this.onFrameAvailable(temp);
            } else {
                // isLoading blocks further requests until onFrameAvailable resets it, so at most
                // one load runs at a time.
                this.isLoading = true;
                int delay = this.gifDecoder.getWidth();
                // Uses the uptimeMillis clock because Handler.sendMessageAtTime measures its due
                // time on that clock.
                long targetTime = SystemClock.uptimeMillis() + (long) delay;
                this.gifDecoder.advance();
                this.currentRequest = new FrameTarget(this.mainHandler,
			this.gifDecoder.getCurrentFrameIndex(), targetTime);
                // The random signature forces a fresh load of the decoder's current frame instead
                // of a cached bitmap.
                this.requestBuilder.apply(
			(ImageRequestBuilder.fromModel(createSignature())))
			.load(this.gifDecoder)
			.into(this.currentRequest);
            }
        }
    }

    @VisibleForTesting
    void onFrameAvailable(FrameTarget target) {
        if (this.frameCallback != null) {
            this.frameCallback.onFrameReady();
        }

        this.isLoading = false;
        if (this.recycled) {
            this.mainHandler.obtainMessage(2, target).sendToTarget();
        } else if (!this.running) {
            this.pendingFrame = target;
        } else {
            if (target.getResource() != null) {
                this.releaseFirstFrame();
                FrameTarget previous = this.currentFrame;
                this.currentFrame = target;

		// Iterating from the end lets a listener remove itself during notification without the
		// loop skipping the one before it.
		for (int i = this.callbacks.size() - 1; i >= 0; --i) {
			this.callbacks.get(i).onFrameReady();
		}

                if (previous != null) {
                    // Posting the clear defers releasing the old target until after this dispatch
                    // returns.
                    this.mainHandler.obtainMessage(2, previous).sendToTarget();
                }
            }

            this.loadNextFrame();
        }
    }

    private int getBitmapByteSize() {
        return Utils.getBitmapSize(this.getCurrentFrame().getWidth(),
		        this.getCurrentFrame().getHeight(), this.getCurrentFrame().getConfig());
    }

    @VisibleForTesting
    interface FrameReadyListener {

        void onFrameReady();
    }

    public interface FrameCallback {

        void onFrameReady();
    }

    @VisibleForTesting
    static class FrameTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

        final int index;
        private final Handler handler;
        private final long targetTimeMillis;
        private Bitmap resource;

        FrameTarget(Handler handler, int index, long targetTimeMillis) {
            this.handler = handler;
            this.index = index;
            this.targetTimeMillis = targetTimeMillis;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> t) {
            this.resource = resource;
            Message msg = this.handler.obtainMessage(1, this);
            this.handler.sendMessageAtTime(msg, this.targetTimeMillis);
        }

        Bitmap getResource() {
            return this.resource;
        }
    }

    // Message 1 delivers a loaded frame, message 2 releases a finished target.
    private class FrameHandlerCallback implements Handler.Callback {

        FrameHandlerCallback() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            int message = msg.what;
            if (message == 1) {
                FrameTarget target = (FrameTarget) msg.obj;
                FrameLoader.this.onFrameAvailable(target);
                return true;
            } else {
                // Returning false for message 2 lets the Handler's own handleMessage run as well;
                // other message codes are not acted on here.
                if (message == 2) {
                    FrameTarget target = (FrameTarget) msg.obj;
                    FrameLoader.this.bitmapPool.clear(target);
                }

                return false;
            }
        }
    }
}
