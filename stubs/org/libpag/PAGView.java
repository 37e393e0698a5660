// Stand-in for libpag's org.libpag.PAGView (the real view renders PAG animations in native code,
// which cannot load on the JVM). It keeps the composition and play state and, like the real view,
// registers itself with the activity's resume fragment (PagFragmentRegistry) when attached.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PagFragmentRegistry;
import unnamed.ResumeCallback;

public class PAGView extends View implements ResumeCallback {
    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PagFragmentRegistry.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        playing = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        invalidate();
    }

    public void setComposition(PAGFile file) {
        composition = file;
        invalidate();
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int repeatCount() {
        return repeatCount;
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
