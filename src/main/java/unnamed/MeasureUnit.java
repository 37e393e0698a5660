/*
 * Base type for units that scale an amount by a fixed factor, floor it to a fixed count of decimal
 * places, and format it with or without grouping. Each instance builds its two DecimalFormat
 * patterns once in its constructor and reuses them. convert and convertBack do their arithmetic in
 * BigDecimal and fall back to double when that throws. The static FACTORY maps a text code to a
 * new unit instance, falls back to DefaultConfig when nothing matches, and stores the code on the
 * unit as its label.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
 * A unit that converts amounts by a fixed factor and formats them with a fixed number of decimals.
 * The nested Factory looks up a unit by its code.
 */
public abstract class MeasureUnit {

   /**
    * The single factory instance, created in the static block.
    */
   public static final Factory FACTORY;
   /**
    * Shared mutable list that Factory.getLabels hands out as is, so a change made by any caller is
    * seen by all.
    */
   private static final ArrayList<String> labels;
   /**
    * Fixed-size list from Arrays.asList: set works, but add and remove throw
    * UnsupportedOperationException.
    */
   private static final List<MeasureUnit> units;
   private final String name;
   private final String symbol;
   /**
    * convert multiplies by this value and convertBack divides by it.
    */
   private final double factor;
   /**
    * Count of fraction digits; it sets scaleFactor and the number of fraction digits in both
    * patterns.
    */
   private final int decimals;
   private final Tag[] parts;
   private final String suffix;
   /**
    * Starts empty and is then replaced in the constructor by the list that
    * CollectionUtilsKt.asList builds from parts.
    */
   private List<Tag> items;
   /**
    * Empty until Factory.forCode stores the looked-up code here.
    */
   private String label;
   /**
    * Ten to the power of decimals: 100 for 2 decimals and 1 for 0. convert uses it to floor values
    * to that many places.
    */
   private int scaleFactor;
   /**
    * Built once in the constructor and reused by every format call.
    */
   private DecimalFormat groupedFormat;
   private DecimalFormat plainFormat;

   public MeasureUnit(String name, String symbol, double factor, int decimals, Tag[] parts, String suffix) {
    this.name = name;
    this.symbol = symbol;
    this.factor = factor;
    this.decimals = decimals;
    this.parts = parts;
    this.suffix = suffix;
    this.items = new ArrayList<>();
    label = "";
    this.items = CollectionUtilsKt.asList(parts);
    // The double from Math.pow is cast to int, so 2 decimals gives 100.0 and then 100.
    scaleFactor = (int)Math.pow(10.0, decimals);
    // Patterns for grouped and plain output, each with one fraction digit per decimal
    StringBuilder  groupedBuffer = new StringBuilder();
    StringBuilder  plainBuffer = new StringBuilder();
    groupedBuffer.append(Strings2.decode(""));
    plainBuffer.append(Strings2.decode(""));
    // With decimals of 0 or less, only the base pattern is used, and neither loop nor separator
    // step runs.
    if (decimals > 0) {
      groupedBuffer.append(Strings2.decode(""));
      plainBuffer.append(Strings2.decode(""));
      for (int i = 0; i < decimals; ++i) {
        groupedBuffer.append(Strings2.decode(""));
        plainBuffer.append(Strings2.decode(""));
      }
    }
    // DecimalFormat(String) takes its decimal and grouping symbols from the default locale, so the
    // same amount can print differently on different devices.
    groupedFormat = new DecimalFormat(groupedBuffer.toString());
    plainFormat = new DecimalFormat(plainBuffer.toString());
  }

   public final double getFactor() {
      return this.factor;
   }

   public final void setLabel(String value) {
      this.label = value;
   }

   public final List<Tag> getItems() {
      return this.items;
   }

   public final String getLabel() {
      return this.label;
   }

   // The unit stands for the user's money (RewardTaskManager.getTokenState()): its name keys the cash pairs and strings.
   public final String getToken() {
      return this.getName();
   }

   public final String getKey() {
      return this.getName();
   }

   public final String getName() {
      return this.name;
   }

   public final String getSuffix() {
      return this.suffix;
   }

   /**
    * Converts and floors first, then formats. With factor 1 and 2 decimals, amount 1.999 becomes
    * 1.99 before formatting.
    */
   public final String formatFloored(double amount, boolean grouping) {
      amount = this.convert(amount);
      String formatted;
      if (grouping) {
         formatted = this.groupedFormat.format(amount);
      } else {
         formatted = this.plainFormat.format(amount);
      }

      return formatted;
   }

   // Bridge for the default argument: bit 2 of the mask makes grouping default to true
   public static String format$default(MeasureUnit unit, double amount, boolean grouping, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException(Strings2.decode(""));
      } else {
         if ((mask & 2) != 0) {
            grouping = true;
         }

         return unit.format(amount, grouping);
      }
   }

   /**
    * Formats the amount as given, with no conversion or flooring. Any rounding here is
    * DecimalFormat's own, which defaults to HALF_EVEN.
    */
   public final String format(double amount, boolean grouping) {
      String formatted;
      if (grouping) {
         formatted = this.groupedFormat.format(amount);
      } else {
         formatted = this.plainFormat.format(amount);
      }

      return formatted;
   }

   public final double convert(double amount) {
      double product;
      // Each BigDecimal is built from the decimal text of the double, so 0.1 times 3 gives 0.3
      // instead of the binary product. NaN or an infinity makes the BigDecimal constructor throw
      // NumberFormatException, and the catch then multiplies in plain double.
      try {
         product = (new BigDecimal(String.valueOf(amount))).multiply(new BigDecimal(String.valueOf(this.factor))).doubleValue();
      } catch (Exception e) {
         product = amount * this.factor;
      }

      // Scaled in decimal, as product * scaleFactor in binary can fall just under a whole number (1.15 * 100); NaN and infinity have no decimal form
      amount = Double.isNaN(product) || Double.isInfinite(product) ? product
            : Math.floor((new BigDecimal(String.valueOf(product))).multiply(BigDecimal.valueOf(this.scaleFactor)).doubleValue()) / (double)this.scaleFactor;
      // Flooring rounds toward negative infinity. With 2 decimals, 1.999 goes 199.9, 199, 1.99,
      // while -1.234 goes -123.4, -124, -1.24.
      return amount;
   }

   /**
    * Undoes only the multiplication; nothing is floored back. BigDecimal.divide with no
    * MathContext throws ArithmeticException on a non-terminating quotient, such as 1 divided by a
    * factor of 3, or on a factor of 0. The catch then divides in double, giving 0.333... or an
    * infinity or NaN.
    */
   public final double convertBack(double symbolValue) {
      double quotient;
      try {
         quotient = (new BigDecimal(String.valueOf(symbolValue))).divide(new BigDecimal(String.valueOf(this.factor))).doubleValue();
      } catch (Exception e) {
         quotient = symbolValue / this.factor;
      }

      return quotient;
   }

   public final String getSymbol() {
      return this.symbol;
   }

   /**
    * These accessors let the nested Factory read the private static fields.
    */
   public static final ArrayList access$getLabels$cp() {
      return labels;
   }

   public static final List access$getUnits$cp() {
      return units;
   }

   static {
      // Static initialization runs once per class load, so FACTORY, labels and units are shared by
      // every caller.
      Factory data = new Factory((DefaultArgsMarker)null);
      FACTORY = data;
      labels = new java.util.ArrayList<>(java.util.Arrays.asList(new String[]{Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
             Strings2.decode(""), Strings2.decode("")}));
    // Each element here is created once and shared. forCode instead builds a new instance on every
    // call, and it can also return DefaultUnit2 and DefaultConfig5, which this list does not hold.
    units = java.util.Arrays.asList(new MeasureUnit[]{new DefaultUnit(), new DefaultChannelNotifier(), new DefaultAlgorithm(), new DefaultConfig4(), new DefaultFetchConfig(), new RewardConfig(), new DefaultRewardConfig(), new DefaultSettings(), new DefaultConfig2(), new DefaultLayoutConfig(), new ShortWithdrawConfig(), new DefaultConfig3(), new StandardWithdrawConfig(), new ChannelConfig(), new DefaultConfig(), new DefaultRequest(), new DefaultSettings2(), new ConfigItem()});
   }

@SuppressWarnings("unused")
  public static final class Factory {
    /**
     * A null str throws NullPointerException at length(). Upper-casing with Locale.ROOT makes
     * matching ignore case and the device locale.
     */
    public final MeasureUnit forCode(String str) {
      String code;
      if (str.length() > 0) {
         code = str.toUpperCase(Locale.ROOT);
      } else {
         code = "";
      }

      // Codes are matched by hash first, then by their exact text; codes without a unit of their own share DefaultConfig4
      MeasureUnit handler;
      switch (code.hashCode()) {
         // A matching hash alone is not enough. A different code with the same hash fails equals,
         // yields null, and takes the DefaultConfig fallback below.
         case 2097:
            handler = code.equals(Strings2.decode("")) ? new DefaultUnit2() : null;
            break;
         case 2099:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2100:
            handler = code.equals(Strings2.decode("")) ? new DefaultUnit() : null;
            break;
         case 2115:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2117:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2128:
            handler = code.equals(Strings2.decode("")) ? new DefaultChannelNotifier() : null;
            break;
         case 2142:
            handler = code.equals(Strings2.decode("")) ? new DefaultAlgorithm() : null;
            break;
         case 2166:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2177:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2208:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2222:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2243:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2252:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2267:
            handler = code.equals(Strings2.decode("")) ? new DefaultFetchConfig() : null;
            break;
         case 2283:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2314:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2317:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2331:
            handler = code.equals(Strings2.decode("")) ? new RewardConfig() : null;
            break;
         case 2332:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2341:
            handler = code.equals(Strings2.decode("")) ? new DefaultRewardConfig() : null;
            break;
         case 2347:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2374:
            handler = code.equals(Strings2.decode("")) ? new DefaultSettings() : null;
            break;
         case 2407:
            handler = code.equals(Strings2.decode("")) ? new DefaultSettings2() : null;
            break;
         case 2440:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2441:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2442:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2471:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2475:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig2() : null;
            break;
         case 2476:
            handler = code.equals(Strings2.decode("")) ? new DefaultLayoutConfig() : null;
            break;
         case 2494:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2552:
            handler = code.equals(Strings2.decode("")) ? new ShortWithdrawConfig() : null;
            break;
         case 2556:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2564:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2621:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2627:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig3() : null;
            break;
         case 2638:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig5() : null;
            break;
         case 2642:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2646:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2648:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig4() : null;
            break;
         case 2676:
            handler = code.equals(Strings2.decode("")) ? new StandardWithdrawConfig() : null;
            break;
         case 2686:
            handler = code.equals(Strings2.decode("")) ? new ConfigItem() : null;
            break;
         case 2691:
            handler = code.equals(Strings2.decode("")) ? new ChannelConfig() : null;
            break;
         case 2718:
            handler = code.equals(Strings2.decode("")) ? new DefaultConfig() : null;
            break;
         case 2744:
            handler = code.equals(Strings2.decode("")) ? new DefaultRequest() : null;
            break;
         default:
            // Unknown codes land here, and so does the empty string, whose hash is 0.
            handler = null;
            break;
      }

      MeasureUnit priceQuote = handler;
      // On the fallback, the label becomes a replacement code rather than the code that was asked
      // for.
      if (handler == null) {
         priceQuote = new DefaultConfig();
         code = Strings2.decode("");
      }

      // Every call returns a new instance, so setting its label leaves the shared units list
      // untouched.
      priceQuote.setLabel(code);
      return priceQuote;
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    public final ArrayList<String> getLabels() {
       return MeasureUnit.access$getLabels$cp();
    }

    /**
     * Fixed-size list of the prebuilt instances.
     */
    public final List<MeasureUnit> getUnits() {
       return MeasureUnit.access$getUnits$cp();
    }

    private Factory() {
    }

    /**
     * Delegates to the private constructor; the static block calls this one to create FACTORY.
     */
    public Factory(DefaultArgsMarker $constructor_marker) {
      this();
   }
  }

}
