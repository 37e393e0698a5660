/*
 * Opens an ad's landing target by trying routes in a fixed order and records in the returned
 * AdResult which route was taken through openType. First each deep-link URL in the list is tried,
 * then, if the flag allows it, a page named by the second string, then the fallback URL, which may
 * open as a web link, through an external intent, after a prefetch, or straight in an in-app page.
 * An ad handed to a launched activity is stored in a static concurrent map keyed by its hash code
 * and passed as an intent extra. The activity can then fetch it with getPendingAd and drop it with
 * removePendingAd.
 */
package sg.bigo.ads.controller.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.api.AdActivity;
import sg.bigo.ads.api.core.AdResult;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.PackageUtils;
import sg.bigo.ads.core.landing.LandingResolver;
import sg.bigo.ads.core.report2.AdEventReporter;
import sg.bigo.ads.prefetch.Prefetcher;
import sg.bigo.ads.prefetch.PrefetchRequest;

import unnamed.StringDecoder2;

public final class LandingLauncher {

  // Ads handed over to launched activities, keyed by their hash code.
  private static final Map<Integer, BaseAd<?>> pendingAds = new ConcurrentHashMap<>();

  /**
   * Maps a prefetch result code to the code passed on to the in-app page: 0 gives 2, 1 gives 3, 2
   * gives 4, and any other value, for example 7 or -1, gives 5.
   */
  public static int toErrorCode(int errorCode) {
    switch (errorCode) {
      case 0:
        return 2;
      case 1:
        return 3;
      case 2:
        return 4;
      default:
        return 5;
    }
  }

  /**
   * Wraps a single URL in a one-element list; a null URL becomes a null list, so the deep-link
   * step is skipped entirely.
   */
  public static AdResult openLanding(final Context context, String str, String str2, String str3, boolean z, int i, @Nullable final BaseAd<?> baseAd) {
    List<String> list;
    if (str != null) {
      list = new ArrayList<>();
      list.add(str);
    } else {
      list = null;
    }
    return openLanding(context, list, str2, str3, z, i, baseAd);
  }

  public static AdResult openLanding(final Context context, @Nullable List<String> list, final String str, String str2, boolean z, final int i, @Nullable final BaseAd<?> baseAd) {
    boolean z2;
    AdResult adResult = new AdResult();
    adResult.openType = 0;
    // A controller that does not use a WebView is released before any route is tried, whether or
    // not one later succeeds.
    if (baseAd != null && baseAd.adController != null && !baseAd.adController.usesWebView()) {
      baseAd.adController.release();
    }
    if (list != null) {
      z2 = false;
      // URLs are tried in list order and empty entries are skipped. The first one that opens sets
      // openType 1 and stops the loop; later entries are never tried.
      for (int i2 = 0; i2 < list.size(); i2++) {
        final String str3 = list.get(i2);
        if (!TextUtils.isEmpty(str3)) {
          z2 = LandingResolver.tryOpenUrl(Uri.parse(str3), context, adResult, str2);
          if (z2) {
            adResult.openType = 1;
            break;
          }
        }
      }
    } else {
      z2 = false;
    }
    // The page route runs only if no deep link opened, the flag is true and the second string is
    // non-empty. openType becomes 4 only on success.
    if (!z2 && z && !TextUtils.isEmpty(str2)) {
      boolean tryOpenPage = LandingResolver.tryOpenPage(context, str2);
      if (tryOpenPage) {
        adResult.openType = 4;
      }
      z2 = tryOpenPage;
    }
    // In the fallback, openType is set to 2 or 3 before the open is attempted, so it reflects the
    // route chosen rather than whether it succeeded.
    if (!z2 && !TextUtils.isEmpty(str)) {
      Uri parse = Uri.parse(str);
      if (LandingResolver.isWebLink(str)) {
        adResult.openType = 2;
        LandingResolver.openWebLink(parse, context, adResult);
      } else {
        adResult.openType = 3;
        // In mode 1 the URL gets a prefix unless it already starts with one of two prefixes. The
        // intent is tied to a package only when the install check returns 1. A failed start is
        // only logged.
        if (i == 1) {
          String url = str;
          if (!str.startsWith(StringDecoder2.decode("")) && !str.startsWith(StringDecoder2.decode(""))) {
            url = StringDecoder2.decode("").concat(str);
          }
          Intent buildIntent = LandingResolver.buildIntent(Uri.parse(url));
          if (PackageUtils.checkPackageInstalled(context, StringDecoder2.decode("")) == 1) {
            buildIntent.setPackage(StringDecoder2.decode(""));
          }
          try {
            context.startActivity(buildIntent);
          } catch (Exception e) {
            AdLogger.log(2, StringDecoder2.decode(""), StringDecoder2.decode(""));
          }
        } else if (i == 2) {
          // In mode 2 the in-app page opens only when the prefetch result arrives, which can be
          // after this method has returned. The tracker collects the redirect details reported
          // along the way.
          final AdEventTracker adEventTracker = new AdEventTracker(str, baseAd == null ? null : baseAd.getCoreAd(), baseAd != null ? baseAd.adController : null);
          PrefetchRequest.Builder builder = new PrefetchRequest.Builder();
          builder.url = str;
          builder.tracker = adEventTracker;
          builder.listener = new PrefetchRequest.Listener() {
            @Override
            public final void onResult(Context context, String url, int code, String message) {
              AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
              LandingLauncher.openInApp(context, str, baseAd, LandingLauncher.toErrorCode(code));
              if (!TextUtils.isEmpty(message)) {
                AdEventReporter.reportItemText((baseAd == null ? null : baseAd.getCoreAd()), 3002, 10114, message);
              }
            }

            @Override
            public final void onRedirect(String source, String dest, String type) {
              adEventTracker.sourceUrl = source;
              adEventTracker.targetUrl = dest;
              adEventTracker.redirectUrl = type;
            }
          };
          PrefetchRequest request = builder.build();
          Prefetcher.prefetch(context, request);
        } else {
          // Any mode other than 1 or 2 opens the in-app page at once with code 0.
          openInApp(context, str, baseAd, 0);
        }
      }
    }
    return adResult;
  }

  private static void register(int key, @NonNull BaseAd<?> baseAd) {
    pendingAds.put(key, baseAd);
  }

  /**
   * The ad is registered before the activity starts, so the activity can look it up from the hash
   * code extra. On failure the stack trace is reported with codes 3000 and 10116, and the method
   * returns false.
   */
  public static boolean launchActivity(Context context, @NonNull Class<? extends sg.bigo.ads.controller.page.BasePage<?>> clsTries, @NonNull BaseAd<?> baseAd) {
    try {
      Intent createIntent = AdActivity.createIntent(context, clsTries);
      int hashCode = baseAd.hashCode();
      register(hashCode, baseAd);
      createIntent.putExtra(StringDecoder2.decode(""), hashCode);
      context.startActivity(createIntent);
      return true;
    } catch (Exception e) {
      AdEventReporter.reportItemText(baseAd.getCoreAd(), 3000, 10116, Log.getStackTraceString(e));
      return false;
    }
  }

  /**
   * The hash code and result code extras are added only when an ad is given; without one, only the
   * URL is passed.
   */
  public static boolean openInApp(Context context, String str, @Nullable BaseAd<?> baseAd, int i) {
    try {
      Intent createIntent = AdActivity.createIntent(context, LandingPageActivity.class);
      createIntent.putExtra(StringDecoder2.decode(""), str);
      if (baseAd != null) {
        int hashCode = baseAd.hashCode();
        register(hashCode, baseAd);
        createIntent.putExtra(StringDecoder2.decode(""), hashCode);
        createIntent.putExtra(StringDecoder2.decode(""), i);
      }
      context.startActivity(createIntent);
      return true;
    } catch (Exception e) {
      AdEventReporter.reportItemText(baseAd == null ? null : baseAd.getCoreAd(), 3000, 10116, Log.getStackTraceString(e));
      return false;
    }
  }

  @Nullable
  public static BaseAd<?> getPendingAd(int i) {
    // Returns null when no ad is stored under the key.
    if (pendingAds.containsKey(Integer.valueOf(i))) {
      return pendingAds.get(Integer.valueOf(i));
    }
    return null;
  }

  /**
   * Entries stay in the map until removed here.
   */
  public static void removePendingAd(int i) {
    pendingAds.remove(Integer.valueOf(i));
  }
}
