package unnamed;

import java.util.AbstractList;

public abstract class IndexedDelegateList<E> extends AbstractList<E> implements Marker5 {

  protected IndexedDelegateList() {
  }

  /**
   * Returns the number of elements in the collection.
   */
  public abstract int count();

  /**
   * Backs {@link #remove(int)} for the element at the given index.
   */
  public abstract E getItem(int i);

  @Override
  public final E remove(int i) {
    return getItem(i);
  }

  @Override
  public final int size() {
    //此方法返回集合的大小，通常子类需要实现count方法来告诉调用者集合中有多少个元素
    return count();
  }

}
