/*
 * Defines a fixed set of result codes, each an AppHolder built once at class load with an int
 * value and a decoded label, plus an UNKNOWN code of -1. Callers reach them through static getters
 * or through one shared Companion object, which is also published under several other field names
 * and offers many aliased getters per level. Results compare and hash by their int value alone, so
 * a fresh result from create() equals LEVEL_16. Level instances are shared, so setMessage or
 * setLabel on one of them is seen by every later caller of that level.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppHolder {
  public static final Companion Companion = new Companion();

  /**
   * Value-to-instance registry that the two-argument constructor fills as each constant is built.
   * It must stay declared above the constants: static fields initialize in textual order, and a
   * later declaration would still be null when the first constructor calls put.
   */
  private static final Map<Integer, AppHolder> byValue = new LinkedHashMap<>();

  private static final AppHolder LEVEL_1 = new AppHolder(1, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_2 = new AppHolder(2, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_3 = new AppHolder(3, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_4 = new AppHolder(4, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_5 = new AppHolder(5, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_6 = new AppHolder(6, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_7 = new AppHolder(7, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_8 = new AppHolder(8, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_9 = new AppHolder(9, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_10 = new AppHolder(10, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_11 = new AppHolder(11, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_12 = new AppHolder(12, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_13 = new AppHolder(13, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_14 = new AppHolder(14, StringDecoder2.decode(""));

  private static final AppHolder LEVEL_15 = new AppHolder(15, StringDecoder2.decode(""));

  /** Value of the results made by create(): a result that carries its own message. */
  private static final int CUSTOM = 16;

  /**
   * Shares value 16 with every result from create(), so those results compare equal to this one
   * even though only this instance is in byValue.
   */
  private static final AppHolder LEVEL_16 = new AppHolder(CUSTOM, StringDecoder2.decode(""));

  /**
   * Registered under -1 with an empty label. None of the AppInfo aliases returns it; only
   * getUnknown does.
   */
  private static final AppHolder UNKNOWN = new AppHolder(-1, "");

  // The same accessor under the names the callers use.
  public static final Companion companion = Companion;

  public static final Companion COMPANION = Companion;

  public static final Companion AppInfo = Companion;

  public static final Companion info = Companion;

  public static final Companion appInfo = Companion;

  public static final Companion INSTANCE = Companion;

  /**
   * Optional override for getMessage(). It stays null until setMessage is called, and setting it
   * back to null restores the label.
   */
  private String message;

  private int value;

  /**
   * Not final: setLabel replaces it in place, which on a shared level changes the label for every
   * holder of that constant.
   */
  private String label;

  private AppHolder(int value2, String label2) {
    this.value = value2;
    this.label = label2;
    // A later constant with the same value would replace the earlier map entry; here the values 1
    // to 16 and -1 are all distinct.
    byValue.put(value2, this);
  }

  /** A result of its own (not registered as a level) with the custom-message value. */
  private AppHolder(int value2) {
    this.value = value2;
    // Each create() call yields a separate object, and its empty label is what getMessage returns
    // until a message or label is set.
    this.label = "";
  }

  public final int getType() {
    return this.value;
  }

  /** The message set on this result, else its label. */
  public final String getMessage() {
    return this.message != null ? this.message : this.label;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  /** Level 1 is the "ok / success" result. */
  public final boolean isOk() {
    // Results from create() (value 16) and UNKNOWN (-1) are never ok.
    return this.value == 1;
  }

  /**
   * isSuccess, isSuccessful, isEligible, isActive and isReady all alias isOk. hasError is its
   * negation, true for every other value including -1.
   */
  public final boolean isSuccess() {
    return isOk();
  }

  public final boolean isSuccessful() {
    return isOk();
  }

  public final boolean isEligible() {
    return isOk();
  }

  public final boolean isActive() {
    return isOk();
  }

  public final boolean isReady() {
    return isOk();
  }

  public final boolean hasError() {
    return !isOk();
  }

  public int hashCode() {
    // Hashes by value to match equals, so two create() results and LEVEL_16 count as one key in a
    // hash set.
    return this.value;
  }

  public final String getLabel() {
    return this.label;
  }

  public boolean equals(Object other) {
    // Two AppHolders are equal when their values match, whatever their labels or messages: any two
    // value-7 results are equal.
    if (other instanceof AppHolder) {
      return ((AppHolder)other).value == this.value;
    }
    if (other instanceof Integer) {
      return Intrinsics.areEqual(other, Integer.valueOf(this.value));
    }
    // For any other type, null included, this falls back to identity equality, which cannot match
    // because other is not an AppHolder.
    return super.equals(other);
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final boolean isLevel1() {
    return Intrinsics.areEqual(LEVEL_1, this);
  }

  public String toString() {
    // Wraps value and label between three decoded text pieces. It reads the label field directly,
    // so a message set with setMessage does not appear.
    return StringDecoder2.decode("") + this.value + StringDecoder2.decode("") + this.label
        + StringDecoder2.decode("");
  }

  /**
   * The static getters return the shared constants themselves, never copies. Companion forwards
   * levels 1 to 9 and getUnknown to these.
   */
  public static final AppHolder getLevel4() {
    return LEVEL_4;
  }

  public static final AppHolder getLevel7() {
    return LEVEL_7;
  }

  public static final AppHolder getLevel6() {
    return LEVEL_6;
  }

  public static final AppHolder getLevel9() {
    return LEVEL_9;
  }

  public static final AppHolder getLevel1() {
    return LEVEL_1;
  }

  public static final AppHolder getLevel5() {
    return LEVEL_5;
  }

  public static final AppHolder getLevel3() {
    return LEVEL_3;
  }

  public static final AppHolder getLevel2() {
    return LEVEL_2;
  }

  public static final AppHolder getLevel10() {
    return LEVEL_10;
  }

  public static final AppHolder getLevel11() {
    return LEVEL_11;
  }

  public static final AppHolder getLevel12() {
    return LEVEL_12;
  }

  public static final AppHolder getLevel13() {
    return LEVEL_13;
  }

  public static final AppHolder getLevel14() {
    return LEVEL_14;
  }

  public static final AppHolder getLevel15() {
    return LEVEL_15;
  }

  public static final AppHolder getLevel16() {
    return LEVEL_16;
  }

  public static final AppHolder getUnknown() {
    return UNKNOWN;
  }

  public static final AppHolder getLevel8() {
    return LEVEL_8;
  }

  /**
   * The results under their callers' names. Levels: 1 ok/success, 2 empty/none, 3 disabled,
   * 4 no payment account, 5 not enough, 6 rejected/failed, 7 tasks required, 8 check-ins required,
   * 9 already redeemed, 10 network/time unavailable, 11 random access, 12 alternate/pending,
   * 13 tokens not enough, 14 primary (fixed) task, 15 blocked, 16 custom message.
   */
  public static class AppInfo {
    /**
     * Package-private constructor; within this class only Companion extends AppInfo, and a single
     * Companion is created.
     */
    AppInfo() {}

    public final AppHolder ok() { return LEVEL_1; }
    public final AppHolder getOk() { return LEVEL_1; }
    public final AppHolder success() { return LEVEL_1; }
    public final AppHolder getSuccess() { return LEVEL_1; }
    public final AppHolder passed() { return LEVEL_1; }
    public final AppHolder getSuccessLevel() { return LEVEL_1; }
    public final AppHolder getDefault() { return LEVEL_1; }
    public final AppHolder getDefaultLevel() { return LEVEL_1; }
    public final AppHolder getExemptState() { return LEVEL_1; }
    public final AppHolder lockedLevel() { return LEVEL_1; }
    public final AppHolder getActive() { return LEVEL_1; }
    public final AppHolder getCurrentState() { return LEVEL_1; }
    public final AppHolder getEnvironment() { return LEVEL_1; }
    public final AppHolder getEmpty() { return LEVEL_2; }
    public final AppHolder none() { return LEVEL_2; }
    public final AppHolder getNone() { return LEVEL_2; }
    public final AppHolder getInitial() { return LEVEL_2; }
    public final AppHolder getDisabled() { return LEVEL_3; }
    public final AppHolder getHolder() { return LEVEL_3; }
    public final AppHolder getNoAccount() { return LEVEL_4; }
    public final AppHolder getNotEnough() { return LEVEL_5; }
    public final AppHolder notEnough() { return LEVEL_5; }
    public final AppHolder lowCredit() { return LEVEL_5; }
    public final AppHolder lowFunds() { return LEVEL_5; }
    public final AppHolder lowStock() { return LEVEL_5; }
    public final AppHolder getRejected() { return LEVEL_6; }
    public final AppHolder getFailed() { return LEVEL_6; }
    public final AppHolder getTasksRequired() { return LEVEL_7; }
    public final AppHolder getCheckInsRequired() { return LEVEL_8; }
    public final AppHolder getAlreadyRedeemed() { return LEVEL_9; }
    public final AppHolder networkTip() { return LEVEL_10; }
    public final AppHolder getOfflineState() { return LEVEL_10; }
    public final AppHolder getCurrentLevel() { return LEVEL_10; }
    public final AppHolder getLoadingState() { return LEVEL_10; }
    public final AppHolder randomAccess() { return LEVEL_11; }
    public final AppHolder getAlternate() { return LEVEL_12; }
    public final AppHolder pendingLevel() { return LEVEL_12; }
    public final AppHolder getSecondExemptState() { return LEVEL_12; }
    public final AppHolder getPremium() { return LEVEL_12; }
    public final AppHolder tokensNotEnough() { return LEVEL_13; }
    public final AppHolder getPrimary() { return LEVEL_14; }
    public final AppHolder fixedLevel() { return LEVEL_14; }
    public final AppHolder getFlaggedState() { return LEVEL_14; }
    public final AppHolder getTrial() { return LEVEL_14; }
    public final AppHolder getBlocked() { return LEVEL_15; }
    public final AppHolder customMessage() { return LEVEL_16; }

    /** A new result that carries its own message (set with setMessage). */
    public final AppHolder create() {
      // Each call builds a fresh value-16 result, so setting its message leaves LEVEL_16 and other
      // callers' results untouched.
      return new AppHolder(CUSTOM);
    }

    /** The app's own package name. */
    public final String getPackageName() {
      // Goes through the context that MainApp.INSTANCE returns rather than a context supplied by
      // the caller.
      return com.callevex.resea.MainApp.INSTANCE.getContext().getPackageName();
    }
  }

  /**
   * The one accessor object: it inherits every named alias from AppInfo and adds getLevelN
   * forwarders to the static getters.
   */
  public static final class Companion extends AppInfo {
    private Companion() {}

    public final AppHolder getLevel4() {
      return AppHolder.getLevel4();
    }

    public final AppHolder getLevel7() {
      return AppHolder.getLevel7();
    }

    public final AppHolder getLevel6() {
      return AppHolder.getLevel6();
    }

    public final AppHolder getLevel9() {
      return AppHolder.getLevel9();
    }

    public final AppHolder getLevel1() {
      return AppHolder.getLevel1();
    }

    public final AppHolder getLevel5() {
      return AppHolder.getLevel5();
    }

    public final AppHolder getLevel3() {
      return AppHolder.getLevel3();
    }

    public final AppHolder getLevel2() {
      return AppHolder.getLevel2();
    }

    public final AppHolder getUnknown() {
      return AppHolder.getUnknown();
    }

    public final AppHolder getLevel8() {
      return AppHolder.getLevel8();
    }
  }
}
