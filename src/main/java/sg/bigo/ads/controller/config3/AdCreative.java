/*
 * Builds one ad creative from a JSON object, reading each field with an empty-string or zero
 * default so that absent keys never leave a null. An optional nested object supplies the extra
 * text and a second string, and that string fills the header map when it is non-empty. Only the
 * click URL can change after construction, through setClickUrl. getHeaders returns the live map,
 * so callers see and share the same instance the parser filled.
 */
package sg.bigo.ads.controller.config3;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class AdCreative implements AdItem.Creative {

   private final String icon;
     private final String title;
     private final String desc;
     private final int type;
     /**
      * Not final because setClickUrl, which VideoAd2.setMediaInfo calls, can replace it after
      * construction.
      */
     private String clickUrl;
     private final String landingUrl;
      private final String extra;
     private final int status;
   private final int duration;
   private final int deeplink;
      /**
       * Insertion-ordered, so keys come back in the order their first entry appeared in the parsed
       * text.
       */
      private final Map<String, String> headers = new LinkedHashMap<>();

    public AdCreative(@NonNull JSONObject json) {
        clickUrl = json.optString(StringDecoder2.decode(""), "");
        title = json.optString(StringDecoder2.decode(""), "");
        type = json.optInt(StringDecoder2.decode(""), 0);
        desc = json.optString(StringDecoder2.decode(""), "");
        status = json.optInt(StringDecoder2.decode(""), 0);
        icon = json.optString(StringDecoder2.decode(""), "");
        deeplink = json.optInt(StringDecoder2.decode(""), 0);

        // Without the nested object, extra is set to empty and the header map stays empty.
        final JSONObject jsonExt = json.optJSONObject(StringDecoder2.decode(""));
        if (jsonExt != null) {
            extra = jsonExt.optString(StringDecoder2.decode(""), "");
            final String sExtra = jsonExt.optString(StringDecoder2.decode(""), "");
            // An empty header string skips parsing, so the map keeps no entries.
            if(!StringUtils.isEmpty((CharSequence) sExtra)) {
                parseExtra(sExtra);
            }
        } else {
            extra = "";
        }
        landingUrl = json.optString(StringDecoder2.decode(""), "");
        duration = json.optInt(StringDecoder2.decode(""), 0);
    }

    @Override
    public final String getClickUrl() {
        return clickUrl;
    }

    @Override
    public final void setClickUrl(@NonNull String url) {
        clickUrl = url;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final String getDesc() {
        return desc;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final String getIcon() {
        return icon;
    }

    @Override
    public final String getDeeplink() {
        return extra;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final String getLandingUrl() {
        return landingUrl;
    }

    @Override
    public final int getDuration() {
        return duration;
    }


  /**
   * Groups the entries of the given text by their key prefix; entries sharing a key are joined.
   */
  private void parseExtra(String src) {
    // Clearing first makes each call replace earlier headers rather than add to them.
    headers.clear();
    if (TextUtils.isEmpty(src)) {
      return;
    }
    final String[] lines = src.split(StringDecoder2.decode(""));
    for (String s : lines) {
      // Entries that lack the separator are dropped.
      if (s.indexOf(StringDecoder2.decode("")) >= 0) {
        // The key is the text before the first separator, but the stored value is the whole entry,
        // key included.
        final String key = s.substring(0, s.indexOf(StringDecoder2.decode("")));
        // An entry that starts with the separator has an empty key and is dropped.
        if (!TextUtils.isEmpty(key)) {
          final String oldValue = headers.get(key);
          // A repeated key keeps one value: the earlier entries, the joining string, then the new
          // entry, in input order.
          if (StringUtils.isNotEmpty(oldValue)) {
            s = oldValue + StringDecoder2.decode("") + s;
          }
          headers.put(key, s);
        }
      }
    }
  }
}
