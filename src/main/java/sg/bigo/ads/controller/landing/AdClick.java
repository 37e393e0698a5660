package sg.bigo.ads.controller.landing;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.api.core.AdItem;

/** A click on an ad: opens the item's deeplink, app or landing page and reports the click. */
public final class AdClick {
    private AdClick() {
    }

    public static void perform(Context context, BaseAd<?> ad, AdItem item, Point touch) {
        AdItem.Behavior behavior = item.getAdBehavior();
        String deeplink = behavior == null ? null : behavior.getDeeplink();
        ad.performClickDefault(touch, LandingLauncher.openLanding(context, TextUtils.isEmpty(deeplink) ? null : deeplink,
                item.getLandingUrl(), null, false, 0, ad));
    }
}
