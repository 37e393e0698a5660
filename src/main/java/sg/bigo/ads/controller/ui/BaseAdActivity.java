/*
 * Base for ad screens that look up the ad they should show when created and release it when
 * destroyed. onCreate reads an int extra from the launching intent and asks LandingLauncher for
 * the pending ad stored under that number. onDestroy removes the entry keyed by the ad's hashCode.
 * The remaining lifecycle hooks do nothing here.
 */
package sg.bigo.ads.controller.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.api.core.BaseAdActivityImpl;
import sg.bigo.ads.controller.landing.LandingLauncher;

import unnamed.StringDecoder;

public abstract class BaseAdActivity<T extends BaseAd<?>> extends BaseAdActivityImpl {

    @Nullable
    protected T currentAd;

    protected BaseAdActivity(@NonNull Activity activity) {
        super(activity);
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    @CallSuper
    public void onCreate() {
        try {
            // A missing extra gives -1. Any exception is swallowed and leaves currentAd null, so
            // subclasses must check it before use.
            this.currentAd = (T) LandingLauncher.getPendingAd(this.activity.getIntent().getIntExtra(StringDecoder.decode(""), -1));
        } catch (Exception e) {
        }
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    public void onStop() {
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    public void onResume() {
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    public void onPause() {
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    @CallSuper
    public void onDestroy() {
        T ad = this.currentAd;
        if (ad != null) {
            LandingLauncher.removePendingAd(ad.hashCode());
        }
    }
}
