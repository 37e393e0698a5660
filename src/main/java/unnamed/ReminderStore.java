/*
 * Decides, for the first fixed PriceRule in a list, whether a reminder applies, and stores the
 * static enabled flag that getEnabled returns. Shown limits are remembered in MMKV as string
 * records keyed by keyPrefix, '_' and the limit. processItems acts only when RewardTaskManager has
 * a primary task. It weighs the section's quantity, whether related sections carry the ACCESSOR
 * mode, and a scale rate kept in MmkvStore as a double. saveRecord and hasRecord share one key
 * layout, so a saved limit is found on later calls.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public final class ReminderStore {
   public static final ReminderStore INSTANCE = new ReminderStore();
   /**
    * Holds the MMKV store built from MmkvStoreProvider. getStore reads it through getValue on each
    * call.
    */
   private static final ValueSupplier storeLazy;
   private static final String ownerTag;
   private static final String keyPrefix;
   /**
    * Starts true and is rewritten on every processItems run that finds a fixed section.
    */
   private static boolean enabled = true;
   /**
    * Counts unrecorded sections that reach the remind branch. It is static and never reset, so
    * counts carry across calls.
    */
   private static int writeCounter = 0;
   /**
    * With 10, only the 10th, 20th, 30th and so on unrecorded section gets saved.
    */
   private static final int flushInterval = 10;

   static {
      storeLazy = ConfigFactory.create(MmkvStoreProvider.INSTANCE);
      ownerTag = StringDecoder2.decode("");
      keyPrefix = StringDecoder2.decode("");
   }

   private ReminderStore() {
   }

   private final boolean isFeatureOn() {
      return RewardTaskManager.INSTANCE.hasPrimaryTask();
   }

   private final void saveRate(double rate) {
      MmkvStore.INSTANCE.setDoubleValue(rate);
   }

   private final MMKV getStore() {
      return (MMKV)storeLazy.getValue();
   }

   /**
    * Returns true only when a non-null, non-empty string is stored. The key is built like
    * saveRecord's, so limit 5 is looked up as keyPrefix followed by "_5".
    */
   private final boolean hasRecord(String key) {
      MMKV store = this.getStore();
      StringBuilder keyBuilder = (new StringBuilder()).append(keyPrefix).append('_');
      CharSequence stored = store.getString(keyBuilder.append(key).toString(), (String)null);
      boolean empty;
      if (stored != null && stored.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      // XOR with true negates empty, so the result is "a record exists".
      return empty ^ true;
   }

   private final double currentRate() {
      return MmkvStore.INSTANCE.getDoubleValue();
   }

   /**
    * Returns true for a null or empty list, or when no entry's mode equals
    * ErrorCode.ACCESSOR.getOne().
    */
   private final boolean hasNoTaggedItems(List<PriceRule> sections) {
      boolean empty = true;
      if (sections != null && !sections.isEmpty()) {
         empty = false;
      }

      if (!empty) {
         Collection<PriceRule> result = new ArrayList<>();

         for (PriceRule section : sections) {
            if (Intrinsics.areEqual(section.getMode(), ErrorCode.ACCESSOR.getOne())) {
               result.add(section);
            }
         }

         empty = result.isEmpty();
      }

      return empty;
   }

   /**
    * Only the first bound of the pair is used. Example: scaled quantity 12, sample size 10, scale
    * 1.5 and stored rate 1.0 save 1.5 and return true. A null pair, a quantity below the sample
    * size, or an equal rate returns false without saving.
    */
   private final boolean applyRate(PriceRule section) {
      double quantity = section.getScaledQuantity();
      Pair<ScaleOptions, ScaleOptions> bounds = section.findBounds();
      boolean result = false;
      if (bounds == null) {
         return false;
      } else {
         double rate = bounds.getFirst().getScale();
         if (quantity >= bounds.getFirst().getSampleSize() && this.currentRate() != rate) {
            this.saveRate(rate);
            result = true;
         }

         return result;
      }
   }

   public final boolean getEnabled() {
      return enabled;
   }

   /**
    * Does nothing when the feature is off or the list is empty. Otherwise it handles only the
    * first section whose isFixed is true and then returns.
    */
   public final void processItems(List<PriceRule> sections) {
      Intrinsics.checkNotNullParameter(sections, StringDecoder2.decode(""));
      if (this.isFeatureOn()) {
         if (!sections.isEmpty()) {
            for (PriceRule section : sections) {
               if (section.isFixed()) {
                  // Other sections with a different limit that are tiered or at level 8.
                  List<PriceRule> others = new ArrayList<>();

                  for (PriceRule entry : sections) {
                     boolean matches = false;
                     // The section itself never qualifies, because its limit equals its own.
                     if (entry.getLimit() != section.getLimit() && (entry.isTiered() || entry.getLevel() == 8)) {
                        matches = true;
                     }

                     if (matches) {
                        others.add(entry);
                     }
                  }

                  boolean shouldShow;
                  // shouldShow starts true only for a positive quantity with no ACCESSOR-mode
                  // entry among others. A quantity of 0 or a tagged other sends it to the rate
                  // check instead.
                  if (!(section.getQuantity() > 0.0) || !this.hasNoTaggedItems(others)) {
                     shouldShow = false;
                  } else {
                     shouldShow = true;
                  }

                  if (!shouldShow) {
                     // applyRate also stores the new rate, so the rate is only updated when the
                     // first test fails.
                     boolean rateApplied = this.applyRate(section);
                     if (rateApplied) {
                        boolean hasTagged = false;
                        for (PriceRule entry : others) {
                           if (Intrinsics.areEqual(entry.getMode(), ErrorCode.ACCESSOR.getOne())) {
                              hasTagged = true;
                              break;
                           }
                        }

                        if (rateApplied && !hasTagged) {
                           shouldShow = true;
                        } else {
                           shouldShow = false;
                        }
                     }
                  }

                  boolean prompt;
                  // A reminder additionally needs PlaybackPrefs to report onboarding as done.
                  if (shouldShow && PlaybackPrefs.instance.isOnboarded()) {
                     prompt = true;
                  } else {
                     prompt = false;
                  }

                  boolean remind = false;
                  // With an active task, the limit is recorded at once if missing and remind stays
                  // false, which sets enabled to true below.
                  if (prompt && RewardTaskManager.INSTANCE.findActiveTask() != null) {
                     String limit = String.valueOf(section.getLimit());
                     if (!this.hasRecord(limit)) {
                        this.saveRecord(String.valueOf(section.getLimit()));
                     }
                  } else {
                     remind = prompt;
                  }

                  if (remind) {
                     String limit = String.valueOf(section.getLimit());
                     if (!this.hasRecord(limit)) {
                        // Only every flushInterval-th unrecorded section is stored; the rest are only flagged.
                        ++writeCounter;
                        if (writeCounter % flushInterval == 0) {
                           this.saveRecord(String.valueOf(section.getLimit()));
                        } else {
                           section.setFlagged(true);
                        }
                     }

                     // enabled is true if the limit was already recorded or was just saved.
                     // Otherwise it is false.
                     enabled = this.hasRecord(String.valueOf(section.getLimit()));
                     // On this path the section is flagged whether or not its limit was saved.
                     section.setFlagged(true);
                  } else {
                     enabled = true;
                  }

                  return;
               }
            }

            // Reached only when a non-empty list holds no fixed section.
            throw new NoSuchElementException(StringDecoder2.decode(""));
         }
      }
   }

   /**
    * Stores the value under keyPrefix, '_' and the value, with the value itself as the stored
    * string. For a non-empty value, this makes hasRecord(value) true afterwards.
    */
   public final void saveRecord(String value) {
      Intrinsics.checkNotNullParameter(value, StringDecoder2.decode(""));
      this.getStore().putString(keyPrefix + '_' + value, value);
   }
}
