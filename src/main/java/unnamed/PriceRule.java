/*
 * Holds a mutable record of many plain attributes, among them a quantity, a bonus rate and a list
 * of steps that each carry a sample size and a scale, plus a later group of fields with their own
 * accessors, several of which write earlier fields. The step math runs through hasSteps, which
 * gates findBounds and lookupRate; both compare getScaledQuantity (quantity times the shared count
 * from StatsSummary.instance) with each step's sample size. recalculate multiplies that scaled
 * quantity by lookupRate and stores it in total, which getScaledTotal divides back by the same
 * shared count. copy builds new instances from the constructor fields, and copy$default and
 * copyWithDefaults call it after using two bit masks to pick, per argument, a given value or the
 * rule's own. equals and hashCode cover only the constructor fields.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Every field is read and written through plain unsynchronized accessors. The pricing methods read
 * StatsSummary.instance on each call, so two calls can return different values even when no field
 * of this rule changed in between.
 */
public final class PriceRule {
   /**
    * From kind to serial, each field is a constructor argument and is included in equals,
    * hashCode, toString and the copy methods. The four fields declared after serial (total,
    * discount, flagged, enabled) are not, so they start at 0.0 or false in every new instance and
    * copies lose them.
    */
   private int kind;
   private FeeType unit;
   private int level;
   private String name;
   private int scale;
   private long stamp;
   /**
    * Base value for getScaledQuantity, and so for step selection and recalculate;
    * getAdjustedQuantity also reads it. Changing it does not update total until recalculate runs
    * again.
    */
   private double quantity;
   private double rate;
   private int version;
   private boolean taxable;
   private double weight;
   private int minCount;
   private int maxCount;
   private int tier;
   private int step;
   private int count;
   private int index;
   /**
    * canApply compares this with ErrorCode.ACCESSOR.getDefault(); a different or null value makes
    * canApply false unless the default itself matches it.
    */
   private ErrorCode mode;
   private int code;
   private int unitCount;
   private String label;
   private boolean ascending;
   private String currency;
   private String region;
   private String note;
   private String alias;
   private String description;
   private int bonus;
   private String reference;
   private int bracketIndex;
   private boolean shown;
   /**
    * canApply compares this with RewardPhase.companion.getDefault(), through Objects.equals so a
    * null value does not throw.
    */
   private RewardPhase policy;
   private int priority;
   private AppHolder calc;
   private boolean reverse;
   private boolean exempt;
   private long deadline;
   /**
    * Also read and written as the limit state through getLimitState and both setLimitState
    * overloads, so those and getPeriod/setPeriod see one shared value.
    */
   private PaymentMethod2 period;
   private String title;
   private String tag;
   /**
    * setStart and setStartTime both write this field.
    */
   private long start;
   /**
    * setEnd and setEndTime both write this field.
    */
   private long end;
   private double margin;
   private int depth;
   private String memo;
   /**
    * Read by isEligible, which needs it above zero, and by getAdjustedQuantity, which adds it to
    * quantity when the app flag is on.
    */
   private double bonusRate;
   /**
    * Gate for hasSteps: while false, the steps list is ignored, findBounds returns null and
    * lookupRate returns 0.0.
    */
   private boolean tiered;
   private boolean fixed;
   private boolean required;
   private int limit;
   private boolean valid;
   /**
    * Held by reference and may be null; hasSteps treats null and empty the same. getSteps returns
    * this same list, so changes made through it are seen by the step methods on their next call.
    */
   private List<ScaleOptions> steps;
   /**
    * Also written by setCountdown, so that setter and setSeq overwrite each other.
    */
   private int seq;
   private int offset;
   private int round;
   private int pad;
   private int extra;
   private int serial;
   /**
    * Within this class, written only by recalculate and read by getTotal and getScaledTotal. Being
    * outside the constructor, it is not carried by copy and not compared by equals.
    */
   private double total;
   /**
    * Also written by setBonusAmount, so that setter and setDiscount overwrite each other; like
    * total, it is left out of copy, equals, hashCode and toString.
    */
   private double discount;
   private boolean flagged;
   private boolean enabled;

   public final void setSeq(int seq) {
      this.seq = seq;
   }

   /**
    * Returns the same round field as getRound.
    */
   public final int getRoundValue() {
      return this.round;
   }

   public final void setCode(int code) {
      this.code = code;
   }

   /**
    * Returns true only when tiered is set and steps is non-null and non-empty. The labeled block
    * first works out whether the list is null or empty, and the branch after it inverts that; for
    * example, tiered with an empty list gives true inside the block, inverted to false. findBounds
    * and lookupRate both return early on false, so their step logic runs only for tiered rules
    * with at least one step.
    */
   public final boolean hasSteps() {
      boolean result;
      if (!this.tiered) {
         result = false;
      } else {
         List<ScaleOptions> list;
         check: {
            list = this.steps;
            if (list != null) {
               Collection<ScaleOptions> collection = (Collection<ScaleOptions>)list;
               if (!collection.isEmpty()) {
                  result = false;
                  break check;
               }
            }

            result = true;
         }

         // Inverts the null-or-empty result, so a filled list gives true and a null or empty one
         // gives false.
         if (!result) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   public final long getStart() {
      return this.start;
   }

   public final void setFlagged(boolean flagged) {
      this.flagged = flagged;
   }

   public final int getCode() {
      return this.code;
   }

   public final ErrorCode getMode() {
      return this.mode;
   }

   public final double getWeight() {
      return this.weight;
   }

   public final void setPolicy(RewardPhase policy) {
      this.policy = policy;
   }

   public final void setMinCount(int minCount) {
      this.minCount = minCount;
   }

   public final int getBracketIndex() {
      return this.bracketIndex;
   }

   public final double getMargin() {
      return this.margin;
   }

   public final void setPriority(int priority) {
      this.priority = priority;
   }

   public final void setReference(String reference) {
      this.reference = reference;
   }

   public final void setRequired(boolean required) {
      this.required = required;
   }

   public final int getDepth() {
      return this.depth;
   }

   public final void setScale(int scale) {
      this.scale = scale;
   }

   public final void setFixed(boolean fixed) {
      this.fixed = fixed;
   }

   public final void setShown(boolean shown) {
      this.shown = shown;
   }

   public final void setKind(int kind) {
      this.kind = kind;
   }

   public final int getLevel() {
      return this.level;
   }

   public final void setLevel(int level) {
      this.level = level;
   }

   public final void setCurrency(String currency) {
      this.currency = currency;
   }

   public final List<ScaleOptions> getSteps() {
      return this.steps;
   }

   public final void setTag(String tag) {
      this.tag = tag;
   }

   public final double getDiscount() {
      return this.discount;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final void setReverse(boolean reverse) {
      this.reverse = reverse;
   }

   public final void setEnd(long end) {
      this.end = end;
   }

   /**
    * Builds a fresh rule through the full constructor from exactly the given arguments; nothing is
    * read from this instance. The new rule starts with total, discount, flagged, enabled and every
    * field of the later group at Java defaults, except redeemState, which its initializer sets.
    * The steps argument is stored as is, so a copy made with the same list shares that list with
    * the source.
    */
   public final PriceRule copy(int kind, FeeType unit, int level, String name, int scale, long stamp, double quantity, double rate, int version, boolean taxable, double weight, int minCount, int maxCount, int tier, int step, int count, int index, ErrorCode mode, int code, int unitCount, String label, boolean ascending, String currency, String region, String note, String alias, String description, int bonus, String reference, int bracketIndex, boolean shown, RewardPhase policy, int priority, AppHolder calc, boolean reverse, boolean exempt, long deadline, PaymentMethod2 period, String title, String tag, long start, long end, double margin, int depth, String memo, double bonusRate, boolean tiered, boolean fixed, boolean required, int limit, boolean valid, List<ScaleOptions> steps, int seq, int offset, int round, int pad, int extra, int serial) {
      return new PriceRule(kind, unit, level, name, scale, stamp, quantity, rate, version, taxable, weight, minCount, maxCount, tier, step, count, index, mode, code, unitCount, label, ascending, currency, region, note, alias, description, bonus, reference, bracketIndex, shown, policy, priority, calc, reverse, exempt, deadline, period, title, tag, start, end, margin, depth, memo, bonusRate, tiered, fixed, required, limit, valid, steps, seq, offset, round, pad, extra, serial);
   }

   public final double getQuantity() {
      return this.quantity;
   }

   public final boolean isTiered() {
      return this.tiered;
   }

   public final boolean getTaxable() {
      return this.taxable;
   }

   public final int getTier() {
      return this.tier;
   }

   public final void setBracketIndex(int bracketIndex) {
      this.bracketIndex = bracketIndex;
   }

   public final boolean isValid() {
      return this.valid;
   }

   public final int getMinCount() {
      return this.minCount;
   }

   /**
    * Divides total by the shared count, undoing the count factor that recalculate applied through
    * getScaledQuantity, so the result is quantity times the chosen scale when the count has not
    * changed in between: quantity 2, count 3 and scale 5 give total 30.0 and a scaled total of
    * 10.0. A total of zero or below, including the 0.0 of a rule never recalculated,
    * short-circuits to 0.0. Because total is a double, a zero count does not throw: 30.0 divided
    * by 0 yields positive infinity.
    */
   public final double getScaledTotal() {
      double result;
      if (this.total <= (double)0.0F) {
         result = (double)0.0F;
      } else {
         result = this.total / StatsSummary.instance.getCountJ();
      }

      return result;
   }

   public final void setMode(ErrorCode mode) {
      this.mode = mode;
   }

   public final void setRate(double rate) {
      this.rate = rate;
   }

   public final boolean isShown() {
      return this.shown;
   }

   public final int getMaxCount() {
      return this.maxCount;
   }

   public final void setValid(boolean valid) {
      this.valid = valid;
   }

   public final void setOffset(int offset) {
      this.offset = offset;
   }

   public final boolean isFixed() {
      return this.fixed;
   }

   public final boolean isRequired() {
      return this.required;
   }

   // Finds the steps just below and above the scaled quantity; a missing side takes the other one.
   public final Pair2<ScaleOptions, ScaleOptions> findBounds() {
      if (!this.hasSteps()) {
         return null;
      } else {
         // The bounds depend on the order StepLists.sorted returns, because the loop keeps the
         // first lower it meets and stops as soon as both sides are filled.
         List<ScaleOptions> sortedSteps = StepLists.sorted(this.steps);
         // Compared with each step's sample size; for example, quantity 2.5 and a shared count of
         // 10 give a target of 25.0.
         double target = this.getScaledQuantity();
         ScaleOptions lower = null;
         ScaleOptions upper = null;

         for (ScaleOptions item : sortedSteps) {
            double value = item.getSampleSize();
            // A step whose sample size is above the target becomes upper, replacing any earlier
            // upper. A step at or below it becomes lower only while lower is still empty, or when
            // its sample size equals the target exactly, so an exact match replaces an earlier
            // lower. In the order 30, 20, 10 with target 25, step 30 sets upper and step 20 sets
            // lower.
            if (target < value) {
               upper = item;
            } else if (target == value || lower == null) {
               lower = item;
            }

            // Stops once both sides are filled, so later steps are never examined. In the order
            // 10, 20, 30 with target 25, step 10 becomes lower, step 20 is passed over because
            // lower is already set and 25 is not equal to 20, and step 30 becomes upper.
            if (lower != null && upper != null) {
               break;
            }
         }

         // The first item always sets one side: upper if its size is above the target, otherwise
         // lower, because lower is still null. Both therefore stay null only when the sorted list
         // has no items.
         if (lower == null && upper == null) {
            return null;
         } else {
            if (upper == null) {
               upper = lower;
            } else if (lower == null) {
               lower = upper;
            }

            return new Pair2<>(lower, upper);
         }
      }
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final int getVersion() {
      return this.version;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final int getUnitCount() {
      return this.unitCount;
   }

   public final void setMaxCount(int maxCount) {
      this.maxCount = maxCount;
   }

   public final double getBonusRate() {
      return this.bonusRate;
   }

   public final void setTaxable(boolean taxable) {
      this.taxable = taxable;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final void setStamp(long stamp) {
      this.stamp = stamp;
   }

   public final String getNote() {
      return this.note;
   }

   public final int getCount() {
      return this.count;
   }

   /**
    * True only when the list is non-null, contains Tag.Companion.getDefault() (as judged by the
    * elements' equals) and bonusRate is above zero. A null list, a list without that tag, or a
    * bonusRate of 0.0 or below each give false.
    */
   public final boolean isEligible(List<Tag> methods) {
      boolean contained;
      if (methods != null && methods.contains(Tag.Companion.getDefault())) {
         contained = true;
      } else {
         contained = false;
      }

      return contained && this.bonusRate > (double)0.0F;
   }

   // Returns the scale of the first step whose sample size the scaled quantity reaches.
   public final double lookupRate() {
      // hasSteps false returns 0.0 without sorting; recalculate then stores a total of 0.0, since
      // zero is not negative.
      if (!this.hasSteps()) {
         return (double)0.0F;
      } else {
         List<ScaleOptions> sortedSteps = StepLists.sorted(this.steps);
         double target = this.getScaledQuantity();

         // Returns on the first step whose sample size is at or below the target, so the step
         // order decides which scale wins. In the order 30, 20, 10 a target of 25 returns the
         // scale of step 20, while in the order 10, 20, 30 it returns the scale of step 10. If the
         // target is below every sample size, no step matches and the method falls through to 0.0.
         for (ScaleOptions item : sortedSteps) {
            if (target >= item.getSampleSize()) {
               return item.getScale();
            }
         }

         return (double)0.0F;
      }
   }

   public final void setWeight(double weight) {
      this.weight = weight;
   }

   public final String getCurrency() {
      return this.currency;
   }

   public final void setTier(int tier) {
      this.tier = tier;
   }

   /**
    * total is not recomputed here; recalculate must run afterwards for getTotal and getScaledTotal
    * to reflect the new quantity.
    */
   public final void setQuantity(double quantity) {
      this.quantity = quantity;
   }

   public final long getDeadline() {
      return this.deadline;
   }

   public final boolean canApply(int minAmount) {
      boolean result;
      // Needs three things at once: mode equal to ErrorCode.ACCESSOR.getDefault(), policy equal to
      // RewardPhase.companion.getDefault(), and a positive minAmount. Objects.equals compares
      // without throwing when mode or policy is null. A minAmount of 0 or below gives false
      // whatever the other two are.
      if (Objects.equals(this.mode, ErrorCode.ACCESSOR.getDefault()) && Objects.equals(this.policy, RewardPhase.companion.getDefault()) && minAmount > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final long getStamp() {
      return this.stamp;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final void setNote(String note) {
      this.note = note;
   }

   public final void setBonus(int bonus) {
      this.bonus = bonus;
   }

   public final void setUnit(FeeType unit) {
      this.unit = unit;
   }

   /**
    * Stays 0.0 until recalculate runs, since no constructor sets total; a negative step scale
    * leaves the earlier value in place.
    */
   public final double getTotal() {
      return this.total;
   }

   /**
    * Multiplies quantity by the shared count read from StatsSummary.instance; the factor of 1.0
    * leaves the value unchanged. For example, quantity 2.5 and a count of 10 give 25.0.
    * findBounds, lookupRate and recalculate all call this, so a change in the shared count moves
    * the chosen step without any setter on this rule being called.
    */
   public final double getScaledQuantity() {
      double value = this.quantity;
      double factor = (double)1.0F;
      double count = (double)StatsSummary.instance.getCountJ();
      value *= factor;
      value *= count;
      return value;
   }

   public final void setLimit(int limit) {
      this.limit = limit;
   }

   public final void setAscending(boolean ascending) {
      this.ascending = ascending;
   }

   /**
    * Nothing is sorted or duplicated here; the step methods pass the list through StepLists.sorted
    * on each call, and hasSteps also needs tiered to be true.
    */
   public final void setSteps(List<ScaleOptions> steps) {
      this.steps = steps;
   }

   public final String getDescription() {
      return this.description;
   }

   public final void setExempt(boolean exempt) {
      this.exempt = exempt;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setCalc(AppHolder calc) {
      this.calc = calc;
   }

   public final void setStep(int step) {
      this.step = step;
   }

   public final void setStart(long start) {
      this.start = start;
   }

   /**
    * Writes total as the scaled quantity times the scale from lookupRate, multiplied as BigDecimal
    * values built from each double's String.valueOf text and turned back into a double. Building
    * from decimal text keeps short values such as 0.1 as written, so a scaled quantity of 3.0 with
    * scale 0.1 gives exactly 0.3, where plain double multiplication gives 0.30000000000000004.
    */
   public final void recalculate() {
      double rate = this.lookupRate();
      // A negative scale leaves total as it was. A scale of 0.0, which lookupRate returns when no
      // step applies, still overwrites total with 0.0. A NaN scale passes this test, and NaN or
      // infinite text makes the BigDecimal constructor throw NumberFormatException, as does an
      // infinite scaled quantity.
      if (!(rate < (double)0.0F)) {
         double scaled = this.getScaledQuantity();
         this.total = (new BigDecimal(String.valueOf(scaled))).multiply(new BigDecimal(String.valueOf(rate))).doubleValue();
      }
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setBonusRate(double bonusRate) {
      this.bonusRate = bonusRate;
   }

   public final int getStep() {
      return this.step;
   }

   public final int getExtra() {
      return this.extra;
   }

   public final void setAlias(String alias) {
      this.alias = alias;
   }

   public final int getOffset() {
      return this.offset;
   }

   /**
    * Chooses by AppConfig.flags.isEnabled(): when on, quantity plus bonusRate, so 50.0 and 5.0
    * give 55.0; when off, quantity divided by 10, so 50.0 gives 5.0. The flag is read on every
    * call, so the same rule can give either result over time.
    */
   public final double getAdjustedQuantity() {
      return AppConfig.flags.isEnabled() ? this.quantity + this.bonusRate : this.quantity / (double)10.0F;
   }

   public final AppHolder getCalc() {
      return this.calc;
   }

   public final void setDiscount(double discount) {
      this.discount = discount;
   }

   public final void setRegion(String region) {
      this.region = region;
   }

   public final int getKind() {
      return this.kind;
   }

   public final boolean isExempt() {
      return this.exempt;
   }

   public final void setPad(int pad) {
      this.pad = pad;
   }

   public final int getPad() {
      return this.pad;
   }

   public final PaymentMethod2 getPeriod() {
      return this.period;
   }

   public final FeeType getUnit() {
      return this.unit;
   }

   public final String getName() {
      return this.name;
   }

   public final void setDepth(int depth) {
      this.depth = depth;
   }

   public final String getLabel() {
      return this.label;
   }

   /**
    * Stores each argument as given with no checks, so null object arguments are kept and only
    * matter later, when hashCode calls methods on them. redeemState also receives its initializer
    * value when this constructor runs, including when another constructor delegates here.
    */
   public PriceRule(int kind, FeeType unit, int level, String name, int scale, long stamp, double quantity, double rate, int version, boolean taxable, double weight, int minCount, int maxCount, int tier, int step, int count, int index, ErrorCode mode, int code, int unitCount, String label, boolean ascending, String currency, String region, String note, String alias, String description, int bonus, String reference, int bracketIndex, boolean shown, RewardPhase policy, int priority, AppHolder calc, boolean reverse, boolean exempt, long deadline, PaymentMethod2 period, String title, String tag, long start, long end, double margin, int depth, String memo, double bonusRate, boolean tiered, boolean fixed, boolean required, int limit, boolean valid, List<ScaleOptions> steps, int seq, int offset, int round, int pad, int extra, int serial) {
      this.kind = kind;
      this.unit = unit;
      this.level = level;
      this.name = name;
      this.scale = scale;
      this.stamp = stamp;
      this.quantity = quantity;
      this.rate = rate;
      this.version = version;
      this.taxable = taxable;
      this.weight = weight;
      this.minCount = minCount;
      this.maxCount = maxCount;
      this.tier = tier;
      this.step = step;
      this.count = count;
      this.index = index;
      this.mode = mode;
      this.code = code;
      this.unitCount = unitCount;
      this.label = label;
      this.ascending = ascending;
      this.currency = currency;
      this.region = region;
      this.note = note;
      this.alias = alias;
      this.description = description;
      this.bonus = bonus;
      this.reference = reference;
      this.bracketIndex = bracketIndex;
      this.shown = shown;
      this.policy = policy;
      this.priority = priority;
      this.calc = calc;
      this.reverse = reverse;
      this.exempt = exempt;
      this.deadline = deadline;
      this.period = period;
      this.title = title;
      this.tag = tag;
      this.start = start;
      this.end = end;
      this.margin = margin;
      this.depth = depth;
      this.memo = memo;
      this.bonusRate = bonusRate;
      this.tiered = tiered;
      this.fixed = fixed;
      this.required = required;
      this.limit = limit;
      this.valid = valid;
      this.steps = steps;
      this.seq = seq;
      this.offset = offset;
      this.round = round;
      this.pad = pad;
      this.extra = extra;
      this.serial = serial;
   }

   // Each set bit in the masks replaces the matching argument with its default value.
   public PriceRule(int kind, FeeType unit, int level, String name, int scale, long stamp, double quantity, double rate, int version, boolean taxable, double weight, int minCount, int maxCount, int tier, int step, int count, int index, ErrorCode mode, int code, int unitCount, String label, boolean ascending, String currency, String region, String note, String alias, String description, int bonus, String reference, int bracketIndex, boolean shown, RewardPhase policy, int priority, AppHolder calc, boolean reverse, boolean exempt, long deadline, PaymentMethod2 period, String title, String tag, long start, long end, double margin, int depth, String memo, double bonusRate, boolean tiered, boolean fixed, boolean required, int limit, boolean valid, List<ScaleOptions> steps, int seq, int offset, int round, int pad, int extra, int serial, int mask1, int mask2, ConstructorMarker marker) {
      // Bits 0 to 31 of mask1 stand for the arguments from kind to policy, and bits 0 to 25 of
      // mask2 for those from priority to serial, in constructor order. Most defaults are 0, 0L,
      // 0.0, false or the empty string, but code becomes 1, unitCount 2 and priority -1, steps
      // becomes null, and unit, mode, policy, calc and period come from their companion accessors.
      // For example, mask1 = 8 with mask2 = 0 replaces only name, with the empty string.
      this((mask1 & 1) != 0 ? 0 : kind,
              (mask1 & 2) != 0 ? FeeType.Companion.getDefault() : unit,
              (mask1 & 4) != 0 ? 0 : level,
              (mask1 & 8) != 0 ? "" : name,
              (mask1 & 16) != 0 ? 0 : scale,
              (mask1 & 32) != 0 ? 0L : stamp,
              (mask1 & 64) != 0 ? (double)0.0F : quantity,
              (mask1 & 128) != 0 ? (double)0.0F : rate,
              (mask1 & 256) != 0 ? 0 : version,
              (mask1 & 512) != 0 ? false : taxable,
              (mask1 & 1024) != 0 ? (double)0.0F : weight,
              (mask1 & 2048) != 0 ? 0 : minCount,
              (mask1 & 4096) != 0 ? 0 : maxCount,
              (mask1 & 8192) != 0 ? 0 : tier,
              (mask1 & 16384) != 0 ? 0 : step,
              (mask1 & 32768) != 0 ? 0 : count,
              (mask1 & 65536) != 0 ? 0 : index,
              (mask1 & 131072) != 0 ? ErrorCode.ACCESSOR.getInitial() : mode,
              (mask1 & 262144) != 0 ? 1 : code,
              (mask1 & 524288) != 0 ? 2 : unitCount,
              (mask1 & 1048576) != 0 ? "" : label,
              (mask1 & 2097152) != 0 ? false : ascending,
              (mask1 & 4194304) != 0 ? "" : currency,
              (mask1 & 8388608) != 0 ? "" : region,
              (mask1 & 16777216) != 0 ? "" : note,
              (mask1 & 33554432) != 0 ? "" : alias,
              (mask1 & 67108864) != 0 ? "" : description,
              (mask1 & 134217728) != 0 ? 0 : bonus,
              (mask1 & 268435456) != 0 ? "" : reference,
              (mask1 & 536870912) != 0 ? 0 : bracketIndex,
              (mask1 & 1073741824) != 0 ? false : shown,
              (mask1 & Integer.MIN_VALUE) != 0 ? RewardPhase.companion.getInitial() : policy,
              (mask2 & 1) != 0 ? -1 : priority,
              (mask2 & 2) != 0 ? AppHolder.Companion.getInitial() : calc,
              (mask2 & 4) != 0 ? false : reverse,
              (mask2 & 8) != 0 ? false : exempt,
              (mask2 & 16) != 0 ? 0L : deadline,
              (mask2 & 32) != 0 ? PaymentMethod2.FACTORY.getNone() : period,
              (mask2 & 64) != 0 ? "" : title,
              (mask2 & 128) != 0 ? "" : tag,
              (mask2 & 256) != 0 ? 0L : start,
              (mask2 & 512) != 0 ? 0L : end,
              (mask2 & 1024) != 0 ? (double)0.0F : margin,
              (mask2 & 2048) != 0 ? 0 : depth,
              (mask2 & 4096) != 0 ? "" : memo,
              (mask2 & 8192) != 0 ? (double)0.0F : bonusRate,
              (mask2 & 16384) != 0 ? false : tiered,
              (mask2 & 32768) != 0 ? false : fixed,
              (mask2 & 65536) != 0 ? false : required,
              (mask2 & 131072) != 0 ? 0 : limit,
              (mask2 & 262144) != 0 ? false : valid,
              (mask2 & 524288) != 0 ? null : steps,
              (mask2 & 1048576) != 0 ? 0 : seq,
              (mask2 & 2097152) != 0 ? 0 : offset,
              (mask2 & 4194304) != 0 ? 0 : round,
              (mask2 & 8388608) != 0 ? 0 : pad,
              (mask2 & 16777216) != 0 ? 0 : extra,
              (mask2 & 33554432) != 0 ? 0 : serial);
   }

   public final int getSerial() {
      return this.serial;
   }

   public final String getMemo() {
      return this.memo;
   }

   public final RewardPhase getPolicy() {
      return this.policy;
   }

   public final int getScale() {
      return this.scale;
   }

   public final void setVersion(int version) {
      this.version = version;
   }

   public final int getIndex() {
      return this.index;
   }

   public final void setUnitCount(int unitCount) {
      this.unitCount = unitCount;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   public final boolean getAscending() {
      return this.ascending;
   }

   public final String getRegion() {
      return this.region;
   }

   public final String getReference() {
      return this.reference;
   }

   public final int getPriority() {
      return this.priority;
   }

   public final boolean getReverse() {
      return this.reverse;
   }

   public final void setDeadline(long deadline) {
      this.deadline = deadline;
   }

   public final void setPeriod(PaymentMethod2 period) {
      this.period = period;
   }

   public final long getEnd() {
      return this.end;
   }

   public final void setMargin(double margin) {
      this.margin = margin;
   }

   public final void setMemo(String memo) {
      this.memo = memo;
   }

   public final void setTiered(boolean tiered) {
      this.tiered = tiered;
   }

   public final int getLimit() {
      return this.limit;
   }

   public final int getSeq() {
      return this.seq;
   }

   public final void setRound(int round) {
      this.round = round;
   }

   public final void setExtra(int extra) {
      this.extra = extra;
   }

   @Override
   public String toString() {
      // Concatenates the constructor fields in declaration order, each preceded by the text
      // StringFog.decrypt returns, and ends with a closing parenthesis. total, discount, flagged,
      // enabled and the later field group do not appear; null object fields print as null.
      return StringFog.decrypt("") + this.kind + StringFog.decrypt("") + this.unit + StringFog.decrypt("") + this.level + StringFog.decrypt("") + this.name + StringFog.decrypt("") + this.scale + StringFog.decrypt("") + this.stamp + StringFog.decrypt("") + this.quantity + StringFog.decrypt("") + this.rate + StringFog.decrypt("") + this.version + StringFog.decrypt("") + this.taxable + StringFog.decrypt("") + this.weight + StringFog.decrypt("") + this.minCount + StringFog.decrypt("") + this.maxCount + StringFog.decrypt("") + this.tier + StringFog.decrypt("") + this.step + StringFog.decrypt("") + this.count + StringFog.decrypt("") + this.index + StringFog.decrypt("") + this.mode + StringFog.decrypt("") + this.code + StringFog.decrypt("") + this.unitCount + StringFog.decrypt("") + this.label + StringFog.decrypt("") + this.ascending + StringFog.decrypt("") + this.currency + StringFog.decrypt("") + this.region + StringFog.decrypt("") + this.note + StringFog.decrypt("") + this.alias + StringFog.decrypt("") + this.description + StringFog.decrypt("") + this.bonus + StringFog.decrypt("") + this.reference + StringFog.decrypt("") + this.bracketIndex + StringFog.decrypt("") + this.shown + StringFog.decrypt("") + this.policy + StringFog.decrypt("") + this.priority + StringFog.decrypt("") + this.calc + StringFog.decrypt("") + this.reverse + StringFog.decrypt("") + this.exempt + StringFog.decrypt("") + this.deadline + StringFog.decrypt("") + this.period + StringFog.decrypt("") + this.title + StringFog.decrypt("") + this.tag + StringFog.decrypt("") + this.start + StringFog.decrypt("") + this.end + StringFog.decrypt("") + this.margin + StringFog.decrypt("") + this.depth + StringFog.decrypt("") + this.memo + StringFog.decrypt("") + this.bonusRate + StringFog.decrypt("") + this.tiered + StringFog.decrypt("") + this.fixed + StringFog.decrypt("") + this.required + StringFog.decrypt("") + this.limit + StringFog.decrypt("") + this.valid + StringFog.decrypt("") + this.steps + StringFog.decrypt("") + this.seq + StringFog.decrypt("") + this.offset + StringFog.decrypt("") + this.round + StringFog.decrypt("") + this.pad + StringFog.decrypt("") + this.extra + StringFog.decrypt("") + this.serial + ")";
   }

   /**
    * A set bit here means keep the rule's current value for that argument, the reverse of the
    * masked constructor, where a set bit means the built-in default; the bit layout is the same.
    * For example, mask1 = -9 (every bit but 8) with mask2 = 67108863 keeps everything except name,
    * which takes the name argument. After settling all arguments it delegates to copy, so the
    * later field group and total, discount, flagged and enabled are not carried over.
    */
   public static PriceRule copy$default(PriceRule rule, int kind, FeeType unit, int level, String name, int scale, long stamp, double quantity, double rate, int version, boolean taxable, double weight, int minCount, int maxCount, int tier, int step, int count, int index, ErrorCode mode, int code, int unitCount, String label, boolean ascending, String currency, String region, String note, String alias, String description, int bonus, String reference, int bracketIndex, boolean shown, RewardPhase policy, int priority, AppHolder calc, boolean reverse, boolean exempt, long deadline, PaymentMethod2 period, String title, String tag, long start, long end, double margin, int depth, String memo, double bonusRate, boolean tiered, boolean fixed, boolean required, int limit, boolean valid, List<ScaleOptions> steps, int seq, int offset, int round, int pad, int extra, int serial, int mask1, int mask2, Object marker) {
      if ((mask1 & 1) != 0) {
         kind = rule.kind;
      }

      if ((mask1 & 2) != 0) {
         unit = rule.unit;
      }

      if ((mask1 & 4) != 0) {
         level = rule.level;
      }

      if ((mask1 & 8) != 0) {
         name = rule.name;
      }

      if ((mask1 & 16) != 0) {
         scale = rule.scale;
      }

      if ((mask1 & 32) != 0) {
         stamp = rule.stamp;
      }

      if ((mask1 & 64) != 0) {
         quantity = rule.quantity;
      }

      if ((mask1 & 128) != 0) {
         rate = rule.rate;
      }

      if ((mask1 & 256) != 0) {
         version = rule.version;
      }

      if ((mask1 & 512) != 0) {
         taxable = rule.taxable;
      }

      if ((mask1 & 1024) != 0) {
         weight = rule.weight;
      }

      if ((mask1 & 2048) != 0) {
         minCount = rule.minCount;
      }

      if ((mask1 & 4096) != 0) {
         maxCount = rule.maxCount;
      }

      if ((mask1 & 8192) != 0) {
         tier = rule.tier;
      }

      if ((mask1 & 16384) != 0) {
         step = rule.step;
      }

      if ((mask1 & 32768) != 0) {
         count = rule.count;
      }

      if ((mask1 & 65536) != 0) {
         index = rule.index;
      }

      if ((mask1 & 131072) != 0) {
         mode = rule.mode;
      }

      if ((mask1 & 262144) != 0) {
         code = rule.code;
      }

      if ((mask1 & 524288) != 0) {
         unitCount = rule.unitCount;
      }

      if ((mask1 & 1048576) != 0) {
         label = rule.label;
      }

      if ((mask1 & 2097152) != 0) {
         ascending = rule.ascending;
      }

      if ((mask1 & 4194304) != 0) {
         currency = rule.currency;
      }

      if ((mask1 & 8388608) != 0) {
         region = rule.region;
      }

      if ((mask1 & 16777216) != 0) {
         note = rule.note;
      }

      if ((mask1 & 33554432) != 0) {
         alias = rule.alias;
      }

      if ((mask1 & 67108864) != 0) {
         description = rule.description;
      }

      if ((mask1 & 134217728) != 0) {
         bonus = rule.bonus;
      }

      if ((mask1 & 268435456) != 0) {
         reference = rule.reference;
      }

      if ((mask1 & 536870912) != 0) {
         bracketIndex = rule.bracketIndex;
      }

      if ((mask1 & 1073741824) != 0) {
         shown = rule.shown;
      }

      if ((mask1 & Integer.MIN_VALUE) != 0) {
         policy = rule.policy;
      }

      if ((mask2 & 1) != 0) {
         priority = rule.priority;
      }

      if ((mask2 & 2) != 0) {
         calc = rule.calc;
      }

      if ((mask2 & 4) != 0) {
         reverse = rule.reverse;
      }

      if ((mask2 & 8) != 0) {
         exempt = rule.exempt;
      }

      if ((mask2 & 16) != 0) {
         deadline = rule.deadline;
      }

      if ((mask2 & 32) != 0) {
         period = rule.period;
      }

      if ((mask2 & 64) != 0) {
         title = rule.title;
      }

      if ((mask2 & 128) != 0) {
         tag = rule.tag;
      }

      if ((mask2 & 256) != 0) {
         start = rule.start;
      }

      if ((mask2 & 512) != 0) {
         end = rule.end;
      }

      if ((mask2 & 1024) != 0) {
         margin = rule.margin;
      }

      if ((mask2 & 2048) != 0) {
         depth = rule.depth;
      }

      if ((mask2 & 4096) != 0) {
         memo = rule.memo;
      }

      if ((mask2 & 8192) != 0) {
         bonusRate = rule.bonusRate;
      }

      if ((mask2 & 16384) != 0) {
         tiered = rule.tiered;
      }

      if ((mask2 & 32768) != 0) {
         fixed = rule.fixed;
      }

      if ((mask2 & 65536) != 0) {
         required = rule.required;
      }

      if ((mask2 & 131072) != 0) {
         limit = rule.limit;
      }

      if ((mask2 & 262144) != 0) {
         valid = rule.valid;
      }

      if ((mask2 & 524288) != 0) {
         steps = rule.steps;
      }

      if ((mask2 & 1048576) != 0) {
         seq = rule.seq;
      }

      if ((mask2 & 2097152) != 0) {
         offset = rule.offset;
      }

      if ((mask2 & 4194304) != 0) {
         round = rule.round;
      }

      if ((mask2 & 8388608) != 0) {
         pad = rule.pad;
      }

      if ((mask2 & 16777216) != 0) {
         extra = rule.extra;
      }

      if ((mask2 & 33554432) != 0) {
         serial = rule.serial;
      }

      return rule.copy(kind, unit, level, name, scale, stamp, quantity, rate, version, taxable, weight, minCount, maxCount, tier, step, count, index, mode, code, unitCount, label, ascending, currency, region, note, alias, description, bonus, reference, bracketIndex, shown, policy, priority, calc, reverse, exempt, deadline, period, title, tag, start, end, margin, depth, memo, bonusRate, tiered, fixed, required, limit, valid, steps, seq, offset, round, pad, extra, serial);
   }

   /**
    * Folds the constructor fields in declaration order with the multiply-by-31 step; int overflow
    * wraps silently. Long.hashCode and Double.hashCode agree with equals, which uses == for longs
    * and Double.compare for doubles, so rules equal under equals hash alike. Only steps is
    * null-checked: a null unit, name, mode, label, currency, region, note, alias, description,
    * reference, policy, calc, period, title, tag or memo throws NullPointerException, so those
    * must be set before the rule is hashed.
    */
   @Override
   public int hashCode() {
      int result = this.kind;
      result = result * 31 + this.unit.hashCode();
      result = result * 31 + this.level;
      result = result * 31 + this.name.hashCode();
      result = result * 31 + this.scale;
      result = result * 31 + Long.hashCode(this.stamp);
      result = result * 31 + Double.hashCode(this.quantity);
      result = result * 31 + Double.hashCode(this.rate);
      result = result * 31 + this.version;
      result = result * 31 + (this.taxable ? 1 : 0);
      result = result * 31 + Double.hashCode(this.weight);
      result = result * 31 + this.minCount;
      result = result * 31 + this.maxCount;
      result = result * 31 + this.tier;
      result = result * 31 + this.step;
      result = result * 31 + this.count;
      result = result * 31 + this.index;
      result = result * 31 + this.mode.hashCode();
      result = result * 31 + this.code;
      result = result * 31 + this.unitCount;
      result = result * 31 + this.label.hashCode();
      result = result * 31 + (this.ascending ? 1 : 0);
      result = result * 31 + this.currency.hashCode();
      result = result * 31 + this.region.hashCode();
      result = result * 31 + this.note.hashCode();
      result = result * 31 + this.alias.hashCode();
      result = result * 31 + this.description.hashCode();
      result = result * 31 + this.bonus;
      result = result * 31 + this.reference.hashCode();
      result = result * 31 + this.bracketIndex;
      result = result * 31 + (this.shown ? 1 : 0);
      result = result * 31 + this.policy.hashCode();
      result = result * 31 + this.priority;
      result = result * 31 + this.calc.hashCode();
      result = result * 31 + (this.reverse ? 1 : 0);
      result = result * 31 + (this.exempt ? 1 : 0);
      result = result * 31 + Long.hashCode(this.deadline);
      result = result * 31 + this.period.hashCode();
      result = result * 31 + this.title.hashCode();
      result = result * 31 + this.tag.hashCode();
      result = result * 31 + Long.hashCode(this.start);
      result = result * 31 + Long.hashCode(this.end);
      result = result * 31 + Double.hashCode(this.margin);
      result = result * 31 + this.depth;
      result = result * 31 + this.memo.hashCode();
      result = result * 31 + Double.hashCode(this.bonusRate);
      result = result * 31 + (this.tiered ? 1 : 0);
      result = result * 31 + (this.fixed ? 1 : 0);
      result = result * 31 + (this.required ? 1 : 0);
      result = result * 31 + this.limit;
      result = result * 31 + (this.valid ? 1 : 0);
      List<ScaleOptions> steps = this.steps;
      // A null list contributes 0; a non-null list adds its own hash, which under the List
      // contract follows its elements in order.
      result = result * 31 + (steps != null ? steps.hashCode() : 0);
      result = result * 31 + this.seq;
      result = result * 31 + this.offset;
      result = result * 31 + this.round;
      result = result * 31 + this.pad;
      result = result * 31 + this.extra;
      result = result * 31 + this.serial;
      return result;
   }

   /**
    * Identity returns true at once; anything that is not a PriceRule, null included, returns
    * false. Otherwise it compares the same constructor fields as hashCode, using Objects.equals
    * for object fields so nulls compare without throwing, and Double.compare for doubles so NaN
    * equals NaN and 0.0 differs from -0.0. Two rules that differ only in total, discount, flagged,
    * enabled or fields of the later group are equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PriceRule) {
            PriceRule rule = (PriceRule)other;
            if (this.kind == rule.kind && Objects.equals(this.unit, rule.unit) && this.level == rule.level && Objects.equals(this.name, rule.name) && this.scale == rule.scale && this.stamp == rule.stamp && Double.compare(this.quantity, rule.quantity) == 0 && Double.compare(this.rate, rule.rate) == 0 && this.version == rule.version && this.taxable == rule.taxable && Double.compare(this.weight, rule.weight) == 0 && this.minCount == rule.minCount && this.maxCount == rule.maxCount && this.tier == rule.tier && this.step == rule.step && this.count == rule.count && this.index == rule.index && Objects.equals(this.mode, rule.mode) && this.code == rule.code && this.unitCount == rule.unitCount && Objects.equals(this.label, rule.label) && this.ascending == rule.ascending && Objects.equals(this.currency, rule.currency) && Objects.equals(this.region, rule.region) && Objects.equals(this.note, rule.note) && Objects.equals(this.alias, rule.alias) && Objects.equals(this.description, rule.description) && this.bonus == rule.bonus && Objects.equals(this.reference, rule.reference) && this.bracketIndex == rule.bracketIndex && this.shown == rule.shown && Objects.equals(this.policy, rule.policy) && this.priority == rule.priority && Objects.equals(this.calc, rule.calc) && this.reverse == rule.reverse && this.exempt == rule.exempt && this.deadline == rule.deadline && Objects.equals(this.period, rule.period) && Objects.equals(this.title, rule.title) && Objects.equals(this.tag, rule.tag) && this.start == rule.start && this.end == rule.end && Double.compare(this.margin, rule.margin) == 0 && this.depth == rule.depth && Objects.equals(this.memo, rule.memo) && Double.compare(this.bonusRate, rule.bonusRate) == 0 && this.tiered == rule.tiered && this.fixed == rule.fixed && this.required == rule.required && this.limit == rule.limit && this.valid == rule.valid && Objects.equals(this.steps, rule.steps) && this.seq == rule.seq && this.offset == rule.offset && this.round == rule.round && this.pad == rule.pad && this.extra == rule.extra && this.serial == rule.serial) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public PriceRule() {
      // mask1 = -1 sets all 32 bits, and mask2 = 67108863 (2^26 - 1) sets bits 0 to 25, so every
      // argument is replaced by its default and the nulls and zeros passed here are never stored.
      // The result has empty strings, code 1, unitCount 2, priority -1, null steps and tiered
      // false, so hasSteps is false and lookupRate returns 0.0.
      this(0, (FeeType)null, 0, (String)null, 0, 0L, (double)0.0F, (double)0.0F, 0, false, (double)0.0F, 0, 0, 0, 0, 0, 0, (ErrorCode)null, 0, 0, (String)null, false, (String)null, (String)null, (String)null, (String)null, (String)null, 0, (String)null, 0, false, (RewardPhase)null, 0, (AppHolder)null, false, false, 0L, (PaymentMethod2)null, (String)null, (String)null, 0L, 0L, (double)0.0F, 0, (String)null, (double)0.0F, false, false, false, 0, false, (List<ScaleOptions>)null, 0, 0, 0, 0, 0, 0, -1, 67108863, (ConstructorMarker)null);
   }

   // Copy of rule in which each argument whose bit is set in mask1/mask2 (fields in constructor order) keeps the rule's value.
   public static PriceRule copyWithDefaults(PriceRule rule, int kind, FeeType unit, int level, String name, int scale, long stamp, double quantity, double rate, int version, boolean taxable, double weight, int minCount, int maxCount, int tier, int step, int count, int index, ErrorCode mode, int code, int unitCount, String label, boolean ascending, String currency, String region, String note, String alias, String description, int bonus, String reference, int bracketIndex, boolean shown, RewardPhase policy, int priority, AppHolder calc, boolean reverse, boolean exempt, long deadline, PaymentMethod2 period, String title, String tag, long start, long end, double margin, int depth, String memo, double bonusRate, boolean tiered, boolean fixed, boolean required, int limit, boolean valid, List<ScaleOptions> steps, int seq, int offset, int round, int pad, int extra, int serial, int mask1, int mask2, Object marker) {
      // Gives the same result as copy$default for the same arguments and masks, written as one
      // conditional per argument. Like copy$default, the result comes from copy and drops
      // everything outside the constructor.
      return rule.copy((mask1 & 1) != 0 ? rule.kind : kind,
            (mask1 & 2) != 0 ? rule.unit : unit,
            (mask1 & 4) != 0 ? rule.level : level,
            (mask1 & 8) != 0 ? rule.name : name,
            (mask1 & 16) != 0 ? rule.scale : scale,
            (mask1 & 32) != 0 ? rule.stamp : stamp,
            (mask1 & 64) != 0 ? rule.quantity : quantity,
            (mask1 & 128) != 0 ? rule.rate : rate,
            (mask1 & 256) != 0 ? rule.version : version,
            (mask1 & 512) != 0 ? rule.taxable : taxable,
            (mask1 & 1024) != 0 ? rule.weight : weight,
            (mask1 & 2048) != 0 ? rule.minCount : minCount,
            (mask1 & 4096) != 0 ? rule.maxCount : maxCount,
            (mask1 & 8192) != 0 ? rule.tier : tier,
            (mask1 & 16384) != 0 ? rule.step : step,
            (mask1 & 32768) != 0 ? rule.count : count,
            (mask1 & 65536) != 0 ? rule.index : index,
            (mask1 & 131072) != 0 ? rule.mode : mode,
            (mask1 & 262144) != 0 ? rule.code : code,
            (mask1 & 524288) != 0 ? rule.unitCount : unitCount,
            (mask1 & 1048576) != 0 ? rule.label : label,
            (mask1 & 2097152) != 0 ? rule.ascending : ascending,
            (mask1 & 4194304) != 0 ? rule.currency : currency,
            (mask1 & 8388608) != 0 ? rule.region : region,
            (mask1 & 16777216) != 0 ? rule.note : note,
            (mask1 & 33554432) != 0 ? rule.alias : alias,
            (mask1 & 67108864) != 0 ? rule.description : description,
            (mask1 & 134217728) != 0 ? rule.bonus : bonus,
            (mask1 & 268435456) != 0 ? rule.reference : reference,
            (mask1 & 536870912) != 0 ? rule.bracketIndex : bracketIndex,
            (mask1 & 1073741824) != 0 ? rule.shown : shown,
            (mask1 & 0x80000000) != 0 ? rule.policy : policy,
            (mask2 & 1) != 0 ? rule.priority : priority,
            (mask2 & 2) != 0 ? rule.calc : calc,
            (mask2 & 4) != 0 ? rule.reverse : reverse,
            (mask2 & 8) != 0 ? rule.exempt : exempt,
            (mask2 & 16) != 0 ? rule.deadline : deadline,
            (mask2 & 32) != 0 ? rule.period : period,
            (mask2 & 64) != 0 ? rule.title : title,
            (mask2 & 128) != 0 ? rule.tag : tag,
            (mask2 & 256) != 0 ? rule.start : start,
            (mask2 & 512) != 0 ? rule.end : end,
            (mask2 & 1024) != 0 ? rule.margin : margin,
            (mask2 & 2048) != 0 ? rule.depth : depth,
            (mask2 & 4096) != 0 ? rule.memo : memo,
            (mask2 & 8192) != 0 ? rule.bonusRate : bonusRate,
            (mask2 & 16384) != 0 ? rule.tiered : tiered,
            (mask2 & 32768) != 0 ? rule.fixed : fixed,
            (mask2 & 65536) != 0 ? rule.required : required,
            (mask2 & 131072) != 0 ? rule.limit : limit,
            (mask2 & 262144) != 0 ? rule.valid : valid,
            (mask2 & 524288) != 0 ? rule.steps : steps,
            (mask2 & 1048576) != 0 ? rule.seq : seq,
            (mask2 & 2097152) != 0 ? rule.offset : offset,
            (mask2 & 4194304) != 0 ? rule.round : round,
            (mask2 & 8388608) != 0 ? rule.pad : pad,
            (mask2 & 16777216) != 0 ? rule.extra : extra,
            (mask2 & 33554432) != 0 ? rule.serial : serial);
   }

   public static PriceRule copyWithDefaults$default(PriceRule rule, int kind, FeeType unit, int level, String name, int scale, long stamp, double quantity, double rate, int version, boolean taxable, double weight, int minCount, int maxCount, int tier, int step, int count, int index, ErrorCode mode, int code, int unitCount, String label, boolean ascending, String currency, String region, String note, String alias, String description, int bonus, String reference, int bracketIndex, boolean shown, RewardPhase policy, int priority, AppHolder calc, boolean reverse, boolean exempt, long deadline, PaymentMethod2 period, String title, String tag, long start, long end, double margin, int depth, String memo, double bonusRate, boolean tiered, boolean fixed, boolean required, int limit, boolean valid, List<ScaleOptions> steps, int seq, int offset, int round, int pad, int extra, int serial, int mask1, int mask2, Object marker) {
      // Passes every argument and both masks through unchanged, so set bits keep the rule's values
      // here too and no constructor default is applied.
      return copyWithDefaults(rule, kind, unit, level, name, scale, stamp, quantity, rate, version, taxable, weight, minCount, maxCount, tier, step, count, index, mode, code, unitCount, label, ascending, currency, region, note, alias, description, bonus, reference, bracketIndex, shown, policy, priority, calc, reverse, exempt, deadline, period, title, tag, start, end, margin, depth, memo, bonusRate, tiered, fixed, required, limit, valid, steps, seq, offset, round, pad, extra, serial, mask1, mask2, marker);
   }

   // Properties the cash-out list code (RewardTaskManager, PaymentScheduler, the view holders) keeps on a rule.
   private boolean started;
   private boolean highlighted;
   private double progress;
   private int unlockDay;
   private int countdown;
   private double amount;
   private double targetCash;
   private double rewardAmount;
   private int status;
   private int category;
   private int type;
   private int viewType;
   private String source;
   private int target;
   private RuleState state;
   private int taskProgress;
   private boolean withdrawItem;
   private int counter;
   private int currentValue;
   private RewardPhase phase;
   private double bonusAmount;
   private int requirement;
   private boolean hasOffer;
   /**
    * getHolder reads this field; setHolder(String) writes holderName instead, not this field.
    */
   private AppHolder holder;
   private String packageName;
   private int requiredApprovals;
   private int approvalCount;
   private int requiredInstalls;
   private int installCount;
   private int taskType;
   private int groupId;
   private RuleStyle style;
   private String amountText;
   private String provider;
   private String fullName;
   private String orderRef;
   private int units;
   private int taskAmount;
   private int refreshCountdown;
   private int checkInProgress;
   private boolean limitTask;
   private boolean hasPendingRequirement;
   private boolean mainWithdraw;
   private int currencyType;
   private boolean canWithdraw;
   /**
    * The only field in this group with an initializer, so every new rule, copies included, starts
    * at ErrorCode.ACCESSOR.getNotStarted() rather than null or the source rule's value.
    */
   private ErrorCode redeemState = ErrorCode.ACCESSOR.getNotStarted();
   private boolean withdrawAvailable;
   private int queueRank;
   private long expireTime;
   private int targetValue;
   private int taskId;
   private int subType;
   private double offerRate;
   private String claimLabel;
   private AppHolder countdownResult;
   private String countdownText;
   private boolean unlocked;
   private String orderId;
   private int orderStatus;
   private int requiredTasks;
   private int requiredCheckIns;
   private String limitDuration;
   private String tagName;
   private String account;
   private String holderName;
   private int bonusCoins;
   private int waitDays;
   private int startDay;
   private int activeDaysRequired;

   public final void setStarted(boolean started) {
      this.started = started;
   }

   public final boolean isHighlighted() {
      return this.highlighted;
   }

   public final void setHighlighted(boolean highlighted) {
      this.highlighted = highlighted;
   }

   public final double getProgress() {
      return this.progress;
   }

   public final void setProgress(double progress) {
      this.progress = progress;
   }

   public final int getUnlockDay() {
      return this.unlockDay;
   }

   /**
    * Because seq is a constructor field, the value takes part in equals, hashCode and toString and
    * survives copy, and getSeq returns it.
    */
   public final void setCountdown(int countdown) {
      this.seq = countdown; // the double-collection countdown its readers show (getSeq)
   }

   public final double getAmount() {
      return this.amount;
   }

   public final double getTargetCash() {
      return this.targetCash;
   }

   public final void setTargetCash(double targetCash) {
      this.targetCash = targetCash;
   }

   public final double getRewardAmount() {
      return this.rewardAmount;
   }

   public final void setRewardAmount(double rewardAmount) {
      this.rewardAmount = rewardAmount;
   }

   public final int getStatus() {
      return this.status;
   }

   public final void setStatus(int status) {
      this.status = status;
   }

   public final int getCategory() {
      return this.category;
   }

   public final void setCategory(int category) {
      this.category = category;
   }

   public final int getType() {
      return this.type;
   }

   public final int getViewType() {
      return this.viewType;
   }

   public final void setViewType(int viewType) {
      this.viewType = viewType;
   }

   public final String getSource() {
      return this.source;
   }

   public final int getTarget() {
      return this.target;
   }

   public final RuleState getState() {
      return this.state;
   }

   public final void setState(RuleState state) {
      this.state = state;
   }

   public final void setTaskProgress(int taskProgress) {
      this.taskProgress = taskProgress;
   }

   public final boolean isWithdrawItem() {
      return this.withdrawItem;
   }

   public final void setWithdrawItem(boolean withdrawItem) {
      this.withdrawItem = withdrawItem;
   }

   public final void setCounter(int counter) {
      this.counter = counter;
   }

   public final int getCurrentValue() {
      return this.currentValue;
   }

   public final void setCurrentValue(int currentValue) {
      this.currentValue = currentValue;
   }

   public final RewardPhase getPhase() {
      return this.phase;
   }

   public final void setPhase(RewardPhase phase) {
      this.phase = phase;
   }

   /**
    * discount lies outside the constructor, so this value is ignored by equals and hashCode and
    * dropped by copy; getDiscount returns it.
    */
   public final void setBonusAmount(double bonusAmount) {
      this.discount = bonusAmount; // the double-collection bonus its readers show (getDiscount)
   }

   public final int getRequirement() {
      return this.requirement;
   }

   public final void setHasOffer(boolean hasOffer) {
      this.hasOffer = hasOffer;
   }

   public final AppHolder getHolder() {
      return this.holder;
   }

   public final String getPackageName() {
      return this.packageName;
   }

   public final int getRequiredApprovals() {
      return this.requiredApprovals;
   }

   public final int getApprovalCount() {
      return this.approvalCount;
   }

   public final int getRequiredInstalls() {
      return this.requiredInstalls;
   }

   public final int getInstallCount() {
      return this.installCount;
   }

   public final void setTaskType(int taskType) {
      this.taskType = taskType;
   }

   public final void setGroupId(int groupId) {
      this.groupId = groupId;
   }

   public final void setStyle(RuleStyle style) {
      this.style = style;
   }

   public final void setAmountText(String amountText) {
      this.amountText = amountText;
   }

   public final void setProvider(String provider) {
      this.provider = provider;
   }

   public final void setFullName(String fullName) {
      this.fullName = fullName;
   }

   public final void setOrderRef(String orderRef) {
      this.orderRef = orderRef;
   }

   public final void setUnits(int units) {
      this.units = units;
   }

   public final void setTaskAmount(int taskAmount) {
      this.taskAmount = taskAmount;
   }

   public final int getRefreshCountdown() {
      return this.refreshCountdown;
   }

   public final void setCheckInProgress(int checkInProgress) {
      this.checkInProgress = checkInProgress;
   }

   public final boolean isLimitTask() {
      return this.limitTask;
   }

   public final void setLimitTask(boolean limitTask) {
      this.limitTask = limitTask;
   }

   public final void setHasPendingRequirement(boolean hasPendingRequirement) {
      this.hasPendingRequirement = hasPendingRequirement;
   }

   public final boolean isMainWithdraw() {
      return this.mainWithdraw;
   }

   public final void setMainWithdraw(boolean mainWithdraw) {
      this.mainWithdraw = mainWithdraw;
   }

   public final int getCurrencyType() {
      return this.currencyType;
   }

   public final void setCanWithdraw(boolean canWithdraw) {
      this.canWithdraw = canWithdraw;
   }

   public final void setRedeemState(ErrorCode redeemState) {
      this.redeemState = redeemState;
   }

   /**
    * Maps the numeric code through ErrorCode.ACCESSOR.fromCode, so the int and ErrorCode overloads
    * both end in the field that getRedeemState returns.
    */
   public final void setRedeemState(int redeemState) {
      this.redeemState = ErrorCode.ACCESSOR.fromCode(redeemState);
   }

   public final void setWithdrawAvailable(boolean withdrawAvailable) {
      this.withdrawAvailable = withdrawAvailable;
   }

   public final void setQueueRank(int queueRank) {
      this.queueRank = queueRank;
   }

   public final void setExpireTime(long expireTime) {
      this.expireTime = expireTime;
   }

   public final int getTargetValue() {
      return this.targetValue;
   }

   public final void setTargetValue(int targetValue) {
      this.targetValue = targetValue;
   }

   public final int getTaskId() {
      return this.taskId;
   }

   public final int getSubType() {
      return this.subType;
   }

   public final void setOfferRate(double offerRate) {
      this.offerRate = offerRate;
   }

   public final void setClaimLabel(String claimLabel) {
      this.claimLabel = claimLabel;
   }

   public final void setCountdownResult(AppHolder countdownResult) {
      this.countdownResult = countdownResult;
   }

   public final void setCountdownText(String countdownText) {
      this.countdownText = countdownText;
   }

   /**
    * The cast drops the fraction toward zero, so 2.9 stores 2 and -2.9 stores -2; NaN stores 0,
    * and values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
    */
   public final void setTarget(double target) {
      this.target = (int) target;
   }

   /**
    * Writes the same start field as setStart, so it changes equals, hashCode and what copies
    * receive.
    */
   public final void setStartTime(long start) {
      this.start = start;
   }

   /**
    * Writes the same end field as setEnd, with the same effect on equals, hashCode and copies.
    */
   public final void setEndTime(long end) {
      this.end = end;
   }

   /**
    * getPeriod, setPeriod and the limit-state accessors all read and write the single period
    * field.
    */
   public final PaymentMethod2 getLimitState() {
      return this.period;
   }

   public final void setLimitState(PaymentMethod2 limitState) {
      this.period = limitState;
   }

   /**
    * Converts the code through PaymentMethod2.FACTORY.fromCode before storing it in period.
    */
   public final void setLimitState(int limitState) {
      this.period = PaymentMethod2.FACTORY.fromCode(limitState);
   }

   public final ErrorCode getRedeemState() {
      return this.redeemState;
   }

   public final boolean isUnlocked() {
      return this.unlocked;
   }

   public final void setUnlocked(boolean unlocked) {
      this.unlocked = unlocked;
   }

   // A double collection needs a double-collection window (seconds) from the task config.
   public final boolean canDoubleCollect(int doubleSeconds) {
      // Reads no field of the rule, so the answer depends on the argument alone: 1 or more gives
      // true, and 0 or any negative value gives false.
      return doubleSeconds > 0;
   }

   /**
    * flagged is outside the constructor, so copies start at false whatever this returns.
    */
   public final boolean isFlagged() {
      return this.flagged;
   }

   /**
    * Same field as getReverse.
    */
   public final boolean isReverse() {
      return this.reverse;
   }

   /**
    * Same field as getTaxable.
    */
   public final boolean isTaxable() {
      return this.taxable;
   }

   /**
    * Same field as getAscending.
    */
   public final boolean isAscending() {
      return this.ascending;
   }

   /**
    * Same field as isRequired.
    */
   public final boolean getRequired() {
      return this.required;
   }

   /**
    * Same field as getRoundValue.
    */
   public final int getRound() {
      return this.round;
   }

   public final void setTaskId(int taskId) {
      this.taskId = taskId;
   }

   public final void setCurrencyType(int currencyType) {
      this.currencyType = currencyType;
   }

   public final void setUnlockDay(int unlockDay) {
      this.unlockDay = unlockDay;
   }

   public final int getRequiredTasks() {
      return this.requiredTasks;
   }

   public final void setRequiredTasks(int requiredTasks) {
      this.requiredTasks = requiredTasks;
   }

   public final int getRequiredCheckIns() {
      return this.requiredCheckIns;
   }

   public final void setRequiredCheckIns(int requiredCheckIns) {
      this.requiredCheckIns = requiredCheckIns;
   }

   public final String getLimitDuration() {
      return this.limitDuration;
   }

   public final void setLimitDuration(String limitDuration) {
      this.limitDuration = limitDuration;
   }

   public final String getTagName() {
      return this.tagName;
   }

   public final void setTagName(String tagName) {
      this.tagName = tagName;
   }

   public final String getAccount() {
      return this.account;
   }

   public final void setAccount(String account) {
      this.account = account;
   }

   public final String getHolderName() {
      return this.holderName;
   }

   /**
    * Writes holderName, which getHolderName reads; getHolder keeps returning the AppHolder field.
    */
   public final void setHolder(String holderName) {
      this.holderName = holderName;
   }

   public final int getBonusCoins() {
      return this.bonusCoins;
   }

   public final void setBonusCoins(int bonusCoins) {
      this.bonusCoins = bonusCoins;
   }

   public final int getWaitDays() {
      return this.waitDays;
   }

   public final void setWaitDays(int waitDays) {
      this.waitDays = waitDays;
   }

   public final int getStartDay() {
      return this.startDay;
   }

   public final void setStartDay(int startDay) {
      this.startDay = startDay;
   }

   public final int getActiveDaysRequired() {
      return this.activeDaysRequired;
   }

   public final void setActiveDaysRequired(int activeDaysRequired) {
      this.activeDaysRequired = activeDaysRequired;
   }

   public final String getOrderId() {
      return this.orderId;
   }

   public final void setOrderId(String orderId) {
      this.orderId = orderId;
   }

   public final int getOrderStatus() {
      return this.orderStatus;
   }

   public final void setOrderStatus(int orderStatus) {
      this.orderStatus = orderStatus;
   }
}
