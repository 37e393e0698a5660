/*
 * Shows decoded video frames in a TextureView and sizes itself to the video's aspect ratio. The
 * constructor picks FrameLayout params from the scale mode. onMeasure then resizes the bounds that
 * the layout offered, using videoWidth and videoHeight.
 */
package sg.bigo.ads.core.player.mediaplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.DisplayUtils;

import unnamed.StringDecoder2;

public final class VideoTextureView extends TextureView {

    int videoWidth;
    int videoHeight;
    private int scaleMode;

    public VideoTextureView(Context context, int width, int height, int scaleMode) {
        super(context);
        videoWidth = width;
        videoHeight = height;
        this.scaleMode = scaleMode;
        ViewGroup.LayoutParams layoutParams;
        // Modes 1 and 4 fill the parent in both directions, so onMeasure has a full box to fit
        // into. Other modes match the width and wrap the height.
        if (scaleMode == 1 || scaleMode == 4) {
            layoutParams = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
        } else {
            layoutParams = new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER);
        }
        setLayoutParams(layoutParams);
    }

    @Override
    protected final void onDetachedFromWindow() {
        // Any RuntimeException that TextureView throws while detaching is swallowed, so removing
        // the view cannot crash the caller.
        try {
            super.onDetachedFromWindow();
        } catch (RuntimeException e) {
            // ignored
        }

    }


    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that getMeasuredWidth and getMeasuredHeight below hold the size the
        // parent offered. If the video size is unknown, that size is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoWidth <= 0 || videoHeight <= 0) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return;
        }
        int widthMod = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        if (widthMod != MeasureSpec.AT_MOST && widthMod != 0 && widthMod != MeasureSpec.EXACTLY) {
            return;
        }
        int scaleMode = this.scaleMode;
        // Modes 1 and 4 fit the whole video inside the box and mode 2 covers the box. For a
        // 1080x1920 box and a 1920x1080 video, 1920*1920 is not less than 1080*1080, so mode 1
        // gives 1080x607 and mode 2 gives 3413x1920.
        if (scaleMode == 1 || scaleMode == 2 || scaleMode == 4) {
            double width = (double) getMeasuredWidth();
            double height = (double) getMeasuredHeight();
            DisplayUtils.getScreenSize(getContext());
            double realWidth;
            // When the parent offered zero in both directions, the video's own pixel size is used.
            // When only one side is zero, that side is derived from the other through the aspect
            // ratio.
            if (!(width <= 0.0D) || !(height <= 0.0D)) {
                if (width <= 0.0D) {
                    realWidth = (double) this.videoWidth * height / (double) this.videoHeight;
                } else if (height <= 0.0D) {
                    height = width * (double) this.videoHeight / (double) this.videoWidth;
                    realWidth = width;
                } else if (scaleMode != 1) {
                    if (scaleMode != 2) {
                        if (scaleMode != 4) {
                            realWidth = width;
                        } else if ((double) this.videoWidth * height < width * (double) this.videoHeight) {
                            realWidth = (double) this.videoWidth * height / (double) this.videoHeight;
                        } else {
                            height = width * (double) this.videoHeight / (double) this.videoWidth;
                            realWidth = width;
                        }
                    } else if ((double) this.videoWidth * height < width * (double) this.videoHeight) {
                        height = width * (double) this.videoHeight / (double) this.videoWidth;
                        realWidth = width;
                    } else {
                        realWidth = (double) this.videoWidth * height / (double) this.videoHeight;
                    }
                } else if ((double) this.videoWidth * height < width * (double) this.videoHeight) {
                    realWidth = (double) this.videoWidth * height / (double) this.videoHeight;
                } else {
                    height = width * (double) this.videoHeight / (double) this.videoWidth;
                    realWidth = width;
                }
            } else {
                width = (double) this.videoWidth;
                realWidth = width;
                height = (double) this.videoHeight;
            }
            setMeasuredDimension((int) realWidth, (int) height);
            return;
        }
        // Every other mode keeps the offered width and derives the height, for example width 1080
        // with a 1280x720 video gives 1080x607.
        setMeasuredDimension(widthSize, (int) ((float) this.videoHeight * 1.0F * (float) widthSize / (float) this.videoWidth));
    }


}
