package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppHolder {
  public static final Companion Companion = new Companion();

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

  private static final AppHolder UNKNOWN = new AppHolder(-1, "");

  private int value;

  private String label;

  private AppHolder(int value2, String label2) {
    this.value = value2;
    this.label = label2;
    byValue.put(value2, this);
  }

  public final String getLabel() {
    return this.label;
  }

  public boolean equals(Object other) {
    if (other instanceof AppHolder) {
      return ((AppHolder)other).value == this.value;
    }
    if (other instanceof Integer) {
      return Intrinsics.areEqual(other, Integer.valueOf(this.value));
    }
    return super.equals(other);
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final boolean isLevel1() {
    return Intrinsics.areEqual(LEVEL_1, this);
  }

  public String toString() {
    return StringDecoder2.decode("") + this.value + StringDecoder2.decode("") + this.label
        + StringDecoder2.decode("");
  }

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

  public static final AppHolder getUnknown() {
    return UNKNOWN;
  }

  public static final AppHolder getLevel8() {
    return LEVEL_8;
  }

  public static final class Companion {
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
