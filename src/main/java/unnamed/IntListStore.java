/*
 * Persists an ordered list of integer ids as one delimited string in an MMKV store, along with a
 * separate boolean flag. The store is obtained through a lazy wrapper around MmkvProvider, so it
 * opens on first use. saveIds reads the current list through getIds and merges the new ids after
 * it. getCount parses the whole string on each call.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public final class IntListStore {

  public static final IntListStore INSTANCE = new IntListStore();
  public static final IntListStore instance = INSTANCE;

  /**
   * Resolved on the first getStore call; every read and write goes through it.
   */
  private static final Lazy mmkvLazy = LazyFactory.create(MmkvProvider.instance);
  private static final String listKey = Strings2.decode("");
  private static final String flagKey = Strings2.decode("");

  private IntListStore() {
  }

  private MMKV getStore() {
    return (MMKV) mmkvLazy.getValue();
  }

  // Stored ids keep their order; new ids not yet stored are appended after them.
  public final void saveIds(final List<Integer> ids) {
    Preconditions2.checkParameter(ids, Strings2.decode(""));
    final List<Integer> currentIds = getIds();
    final StringBuffer buff = new StringBuffer();

    if (currentIds.isEmpty()) {
      for (final int pos : ids) {
        buff.append(Strings2.decode("")).append(pos);
      }
    }
    else {
      for (final int pos : currentIds) {
        buff.append(Strings2.decode("")).append(pos);
      }
      for (final int pos : ids) {
        if (!currentIds.contains(pos)) {
          // Skips ids already stored, so saving [3, 5] over [5, 7] gives 5, 7, 3. Duplicates
          // within ids itself are kept, because only currentIds is checked.
          buff.append(Strings2.decode("")).append(pos);
        }
      }
    }

    // Drop the leading separator.
    if (buff.length() > 0) {
      buff.deleteCharAt(0);
    }
    getStore().putString(listKey, buff.toString());
  }

  public final void setFlag(final boolean isVip) {
    getStore().putBoolean(flagKey, isVip);
  }

  public final int getCount() {
    return getIds().size();
  }

  public final List<Integer> getIds() {
    final String data = getStore().getString(listKey, null);
    // A missing or blank value reads as an empty list.
    if (data == null || kotlin.text.StringsKt.isBlank(data)) {
      return CollectionsUtil.emptyList();
    }
    final List<String> arr = kotlin.text.StringsKt.split(data, new String[]{Strings2.decode("")}, false, 0);
    if (arr.isEmpty()) {
      return CollectionsUtil.emptyList();
    }

    final List<Integer> result = new ArrayList<Integer>();
    for (final String id : arr) {
      // Throws NumberFormatException if any piece is not an integer.
      result.add(Integer.parseInt(id));
    }
    return result;
  }
}
