/*
 * Reorders Trackable items by weighted random draws, placing tracked items in front according to a
 * keep count derived from the list size. balance splits items into tracked and untracked and
 * computes keep from a quadratic in the tracked count. It then either tops up the tracked items
 * with the best-drawn untracked ones or trims the tracked ones down to keep, and orders the rest
 * behind them. selectByWeight performs the draws, weighing each item by getStartTime or
 * getElapsedTime, which balance sets on some items before drawing. isEnabled reads a boolean flag
 * from the pending config.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WeightedListBalancer {
  /**
   * 对一个列表进行权重抽样：启用的对象按权重保留到列表前部，其余对象按权重排列在后面。
   *
   * @param list 待抽样列表
   * @param <T>  列表的元素，必须实现权重接口
   * @return 随机抽样过的列表
   */
  public static final <T extends Trackable> List<T> balance(List<T> list) {
    NullChecks.checkParameterNotNull(list, Strings2.decode(""));
    List<T> result = new ArrayList<>();
    // apply records that a reordering branch ran, and it gates the final log.
    boolean apply = false;
    ArrayList<T> original = new ArrayList<>();
    original.addAll(list);
    // An empty input yields an empty list; a single item is returned alone in a new list.
    if (!original.isEmpty()) {
      if (original.size() > 1) {
        List<T> enabledList = new ArrayList<>();
        List<T> disabledList = new ArrayList<>();
        // Split by isTracking, keeping input order within each part.
        for (Trackable item : original) {
          if (item.isTracking()) {
            enabledList.add((T) item);
          } else {
            disabledList.add((T) item);
          }
        }
        // keep = round(b·x² + c·x + a), with x = min(tracked count, W/2) and W = max(size, 4). The
        // constants make the curve equal 2 at x = 1 and peak at x = W/2. Because a is negative,
        // zero tracked items give keep ≤ 0. For size 4, a = −4, b = −2 and c = 8, so one tracked
        // item gives keep 2 and two or more give 4. For size 20 with 15 tracked, x = 10 and keep =
        // 12.
        double outHoldAmount = original.size() * 1d;
        double enabledAmount = enabledList.size() * 1d;
        double weightNotHold = Math.max(outHoldAmount, 4d);
        double weightNotHoldX0_5 = weightNotHold * 0.5d;
        double a = (2.0d / (1.5d - weightNotHoldX0_5));
        double b = a * 0.5d;
        double c = 2.0d - (1.5d * a);
        double mInHoldAmount = -(c / b) / 2d;
        double minMin = Math.min(enabledAmount, mInHoldAmount);
        double d = b;
        double e = minMin * c;
        double f = Math.pow(minMin, 2d);
        int keep = (int) Math.round(d * f + e + a);
        if (AppLog.isEnabled()) {
          AppLog2.debugMulti(
              Strings2.decode(""),
              Strings2.decode(""),
              Strings2.decode("") + outHoldAmount + Strings2.decode("") + enabledAmount
                  + Strings2.decode("") + a + Strings2.decode("") + b
                  + Strings2.decode("") + c + Strings2.decode("") + mInHoldAmount
                  + Strings2.decode("") + keep);
        }
        // Without tracked items or a positive keep, the whole list is simply drawn by start time.
        if (enabledAmount <= 0 || outHoldAmount <= 0 || keep <= 0) {
          if (AppLog.isEnabled()) {
            AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode(""));
          }
          return selectByWeight(original, false);
        }
        ArrayList<T> waitList = new ArrayList<>();
        if (AppLog.isEnabled()) {
          List<T> preList = selectByWeight(original, false);
          AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode("") + describe(preList));
          AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode("") + describe(enabledList));
          AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode(""));
        }
        // With fewer tracked items than keep, the shortfall is filled with the first untracked
        // items from a start-time draw, capped at how many exist. For example, size 4 with one
        // tracked item gives keep 2 and takes one untracked item.
        if (enabledAmount < keep) {
          apply = true;// 保持数量少于需要的数量，需要通过权重补充列表
          int rescue = (int) (keep - enabledAmount);
          List<T> sortedDisabled = selectByWeight(disabledList, false);
          // 补充数量不能超过可用的未启用对象数量
          rescue = Math.min(rescue, sortedDisabled.size());
          List<T> weightGoodList = new ArrayList<>();
          weightGoodList.addAll(sortedDisabled.subList(0, rescue));
          waitList.addAll(sortedDisabled.subList(rescue, sortedDisabled.size()));
          ArrayList<T> candidates = new ArrayList<>();
          candidates.addAll(enabledList);
          candidates.addAll(weightGoodList);
          // Candidates are redrawn by elapsed time, set here to the truncated square root of start
          // time, so weights 100 and 4 become 10 and 2 and the odds even out; this modifies the
          // items themselves.
          Collection<T> adjusted = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(candidates, 10));
          for (T it : candidates) {
            it.setElapsedTime((long) Math.sqrt(it.getStartTime()));
            adjusted.add(it);
          }
          List<T> perfGoodList = selectByWeight(CollectionUtils2.toList(adjusted), true);
          result.clear();
          result.addAll(perfGoodList);
          // Untracked items not taken keep their start-time draw order behind the candidates.
          result.addAll(waitList);
          if (AppLog.isEnabled()) {
            AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode("") + rescue + Strings2.decode(""), Strings2.decode("") + describe(enabledList), Strings2.decode("") + describe(sortedDisabled), Strings2.decode("") + describe(weightGoodList), Strings2.decode("") + describe(perfGoodList), Strings2.decode("") + describe(result));
          }
        } else {
          apply = true;// 重新排列列表
          /**
           * 将超出保持数量的列表通过权重重新排列
           */
          double rescue = enabledAmount - keep;
          // With at least keep tracked items, they are drawn by start time and only the first keep
          // stay in front, e.g. 12 of 15. The surplus joins the untracked items, and all of those
          // are drawn again by start time behind them.
          List<T> rawList = selectByWeight(enabledList, false);
          enabledList.clear();
          if (rescue > 0) {
            enabledList.addAll(rawList.subList(0, keep));
            waitList.addAll(rawList.subList(keep, rawList.size()));
          } else {
            enabledList.addAll(rawList);
          }
          waitList.forEach(it -> it.setElapsedTime(it.getStartTime()));
          waitList.addAll(disabledList);
          List<T> perfWaitList = selectByWeight(waitList, false);
          result.clear();
          result.addAll(enabledList);
          result.addAll(perfWaitList);
          if (AppLog.isEnabled()) {
            AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode("") + rescue + Strings2.decode(""), Strings2.decode("") + describe(rawList), Strings2.decode("") + describe(enabledList), Strings2.decode("") + describe(perfWaitList), Strings2.decode("") + describe(result));
          }
        }
        if (AppLog.isEnabled()) {
          AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode(""));
        }
      } else {
        if (AppLog.isEnabled()) {
          AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode(""), Strings2.decode(""));
        }
        result.clear();
        result.addAll(original);
      }
    }
    if (apply
        && AppLog.isEnabled()) {
      AppLog2.debug(Strings2.decode(""), Strings2.decode("") + describe(result));
    }
    return result;
  }

  /**
   * Bit 2 of i forces start-time weights; o is ignored.
   */
  public static List selectByWeight(List l, boolean z, int i, Object o) {
    return selectByWeight(l, (i & 2) != 0 ? false : z);
  }

  /**
   * 按权重随机抽取对象并依次排列；总权重为0时停止抽取，其余对象按原顺序排在后面。
   */
  public static final <T extends Trackable> List<T> selectByWeight(List<T> list, boolean filterWeight) {
    NullChecks.checkParameterNotNull(list, Strings2.decode(""));
    List<T> result = new ArrayList<>();
    ArrayList<T> original = new ArrayList<>();
    original.addAll(list);
    // Repeatedly draws one item with a chance proportional to its weight, moves it to result and
    // recomputes the total over what remains. For example, weights 5, 3 and 2 give a total of 10,
    // and a draw of 6 passes the running sum 5 and stops at 8, picking the second item.
    if (original.size() > 1) {
      while (original.size() > 0) {
        // rb only lists the count and weight of each remaining item for the debug message.
        StringBuilder rb = new StringBuilder(Strings2.decode(""));
        long rangeX = 0;
        long total = 0;
        for (T item : original) {
          total += weightOf(item, filterWeight);
          rb.append(Strings2.decode("") + item.getCount() + Strings2.decode("") + weightOf(item, filterWeight) + "");
        }
        // Once the remaining weights sum to zero, those items are appended in their current order.
        if (total == 0) {
          result.addAll(original);
          break;
        }
        long random = RandomSource.Companion.nextLongTo(total);
        T matched = null;
        for (T item : CollectionUtils2.toList(original)) {
          rangeX += weightOf(item, filterWeight);
          // matched stays set, so only the first item whose running sum exceeds the draw is taken
          // in each round.
          if (matched == null && random < rangeX) {
            matched = item;
            result.add(matched);
            original.remove(matched);
            AppLog2.debug(Strings2.decode(""), Strings2.decode("") + total + Strings2.decode("") + random + Strings2.decode("") + matched.getCount() + "," + rb + "]");
          }
        }

      }
    } else {
      result.addAll(original);
    }
    AppLog2.debug(Strings2.decode(""), Strings2.decode("") + result.size() + Strings2.decode(""));
    return result;
  }

  /**
   * Weight is elapsed time when filterWeight is true, and start time otherwise.
   */
  private static final long weightOf(Trackable item, boolean filterWeight) {
    return filterWeight
        ? item.getElapsedTime()
        : item.getStartTime();
  }

  /**
   * 描述列表状态
   */
  public static final <T extends Trackable> String describe(List<T> list) {
    NullChecks.checkParameterNotNull(list, Strings2.decode(""));
    // Builds bracketed, comma-joined item counts only when logging is on; otherwise it returns an
    // empty string.
    if (AppLog.isEnabled()) {
      StringBuilder sb = new StringBuilder();
      for (T item : list) {
        sb.append(item.getCount() + ",");
      }
      String str = sb.toString();
      NullChecks.checkValueNotNull(str, Strings2.decode(""));
      // If the text ends with the decoded suffix, its last character is removed.
      if (StringUtilsKt.endsWith(str, Strings2.decode(""), false, 2, null)) {
        str = str.substring(0, str.length() - 1);
        NullChecks.checkValueNotNull(str, Strings2.decode(""));
      }
      return "[" + str + "]";
    }
    return "";
  }

  /**
   * Bit 1 of i forces def to true; o is ignored.
   */
  public static boolean isEnabled(boolean z, int i, Object o) {
    return isEnabled((i & 1) != 0 ? true : z);
  }

  /**
   * Reads a flag through JsonFlagReader from the pending config, passing def, and returns the
   * first element of the result as a Boolean.
   */
  public static final boolean isEnabled(boolean def) {
    return ((Boolean) JsonFlagReader.INSTANCE.parseFlag(FeedbackMailHelper.INSTANCE.getPendingConfig(), Strings2.decode(""), true, Strings2.decode(""), def).getFirst());
  }

}
