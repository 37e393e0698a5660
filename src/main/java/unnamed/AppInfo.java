/*
 * Parses a JSON string into three text fields (name, title and description) read from one nested
 * object, and also carries four fixed values copied from class constants. The constructor sets
 * every text field to "" first, so null or empty input, a missing nested object or a missing key
 * leaves the matching getter returning "" rather than null. After reading the name, it trims
 * trailing characters while the name ends with either of two suffixes. Alias getters expose the
 * same fields under other names. Any exception thrown while parsing is rethrown as the same object
 * without being declared.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class AppInfo {

  private final String valueOne;
  private final String valueTwo;
  private final String valueThree;
  private final String valueFour;
  private static final String STATIC_ONE = StringDecoder2.decode("");
  private static final String STATIC_TWO = StringDecoder2.decode("");
  private static final String STATIC_THREE = StringDecoder2.decode("");
  /**
   * STATIC_FOUR refers to the same string as STATIC_THREE, so valueOne and valueTwo always hold
   * the same value.
   */
  private static final String STATIC_FOUR = STATIC_THREE;
  private static final String STATIC_FIVE = StringDecoder2.decode("");
  private static final String STATIC_SIX = StringDecoder2.decode("");


  private String name;
  private String title;
  private String description;


  public AppInfo(String str) {
    valueOne = STATIC_THREE;
    valueTwo = STATIC_FOUR;
    valueThree = STATIC_FIVE;
    valueFour = STATIC_SIX;
    name = "";
    title = "";
    description = "";
    try {
      if (str != null && str.length() > 0) {
        // optJSONObject returns null when the key is absent or its value is not an object, and
        // then all three fields stay "". Malformed JSON throws JSONException here instead, and the
        // catch rethrows it.
        final JSONObject root = new JSONObject(str).optJSONObject(StringDecoder2.decode(""));
        if (root != null) {
          IntrinsicChecks.checkNotNullExpressionValue(root, StringDecoder2.decode(""));
          // optString returns "" for an absent key, so none of the parsed fields is ever null.
          final String optString = root.optString(StringDecoder2.decode(""));
          IntrinsicChecks.checkNotNullExpressionValue(optString, StringDecoder2.decode(""));
          this.name = optString;
          final String titleStr = root.optString(StringDecoder2.decode(""));
          IntrinsicChecks.checkNotNullExpressionValue(titleStr,
              StringDecoder2.decode(""));
          title = titleStr;
          final String optString2 = root.optString(StringDecoder2.decode(""));
          IntrinsicChecks.checkNotNullExpressionValue(optString2, StringDecoder2.decode(""));
          description = optString2;
          if (name.length() > 0) {
            String subStr = name;
            if (!TextUtils.isEmpty(subStr)) {
              // Each pass removes only the last character, however long the matched suffix is. num
              // counts the passes down from 10, so at most ten characters are removed; a name
              // ending in twelve matching characters keeps two of them.
              int num = 10;
              // Strip trailing suffixes, at most ten times
              while (kotlin.text.StringsKt.endsWith(subStr, StringDecoder2.decode(""), false)
                  || kotlin.text.StringsKt.endsWith(subStr, StringDecoder2.decode(""), false)) {
                subStr = subStr.substring(0, subStr.length() - 1);
                IntrinsicChecks.checkNotNullExpressionValue(subStr,
                    StringDecoder2.decode(""));
                if (--num <= 0) {
                  break;
                }
              }
              name = subStr;
            }
          }
        }
      }
    } catch (Throwable thrown) {
      // A checked JSONException also leaves the constructor as itself, so the caller never
      // receives a partly built AppInfo.
      throw sneakyThrow(thrown);
    }
  }

  public final String getName() {
    return name;
  }

  public final String getTitle() {
    return title;
  }

  public final String getDescription() {
    return description;
  }

  // ReportEventsAction's names: the report host (name, its trailing separators stripped), the path
  // appended to it, and the channel and version it sends.
  public final String getAppKey() {
    return getName();
  }

  /**
   * getAppId, getParamValue and getValueOne all return valueOne.
   */
  public final String getAppId() {
    return getValueOne();
  }

  public final String getChannel() {
    return getTitle();
  }

  public final String getVersion() {
    return getDescription();
  }

  // The app's own info (read from no data: its defaults), whose param BannerView reports with the banner ids.
  public static final AppInfo instance = new AppInfo(null);

  public final String getParamValue() {
    return valueOne;
  }

  public final String getValueOne() {
    return valueOne;
  }

  public final String getValueTwo() {
    return valueTwo;
  }

  public final String getValueThree() {
    return valueThree;
  }

  public final String getValueFour() {
    return valueFour;
  }

  @Override
  public String toString() {
    // Only the three parsed fields appear between the labels; the four fixed values are left out.
    return StringDecoder2.decode("") + name +
        StringDecoder2.decode("") + title +
        StringDecoder2.decode("") + description +StringDecoder2.decode(""); }



  public static final String getSTATIC_ONE() {
    return STATIC_ONE;
  }

  public static final String getSTATIC_TWO() {
    return STATIC_TWO;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Forwards to the static getters; the DefaultParamsMarker argument is ignored.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultParamsMarker marker) {
      this();
    }

    public final String getSTATIC_ONE() {
      return AppInfo.getSTATIC_ONE();
    }

    public final String getSTATIC_TWO() {
      return AppInfo.getSTATIC_TWO();
    }

  }
  public static final Companion COMPANION = new Companion(null);
}
