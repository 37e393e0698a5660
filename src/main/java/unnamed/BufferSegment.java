package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Сегмент буфера в кольцевом двусвязном списке сегментов. Сегмент либо
 * владеет своим массивом данных, либо разделяет его с другими сегментами.
 * Новый сегмент может разделять массив существующего сегмента, который при
 * этом помечается как разделяемый.
 *
 * @param [data] массив байтов сегмента
 * @param [pos] начальная позиция в байтах в пределах блока данных с индексом 0
 * @param [limit] конечное положение в байтах в пределах блока данных
 * @param [shared] true, если несколько сегментов буфера содержат данные
 * @param [owner] true, если текущий сегмент является владельцем данных, иначе
 * false
 */
public final class BufferSegment {
  public static final Companion Companion = new Companion(null);
  public BufferSegment next;
  public BufferSegment prev;
  public final byte[] data;

  public int limit;
  public int pos;

  public boolean shared;
  public boolean owner;

  /** Создаёт пустой сегмент, владеющий новым буфером. */
  public BufferSegment() {
    this.data = new byte[8192];
    this.owner = true;
    this.shared = false;
  }


  /**
   * Вторичный конструктор для сегмента буфера.
   *
   * @param [data] - сам буфер
   * @param [pos] - начальная позиция в байтах в пределах блока данных с
   * индексом 0
   * @param [limit] - конечное положение в байтах в пределах блока данных
   * @param [shared] - true, если несколько сегментов буфера содержат данные
   * @param [owner] - true, если текущий сегмент является владельцем данных,
   * иначе false
   */
  public BufferSegment(
    @NonNull byte[] data,
    int pos,
    int limit,
    boolean shared,
    boolean owner
  ) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owner = owner;
  }

  /** Перемещает [byteCount] байт из текущего сегмента в [sink]. */
  public final void writeTo(
    @NonNull BufferSegment sink,
    int byteCount
  ) {
    if (!sink.owner) {
      throw new IllegalStateException(Strings2.decode(""));
    }
    if (sink.limit + byteCount > 8192) {
      if (sink.shared) {
        throw new IllegalArgumentException();
      }
      if (sink.limit + byteCount - sink.pos > 8192) {
        throw new IllegalArgumentException();
      }
      CollectionUtilsKt.copyBytesInto(sink.data, sink.data, 0, sink.pos,
        sink.limit, 2, null);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    CollectionUtilsKt.mergeBytes(data, sink.data, sink.limit, pos,
      pos + byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }


  /** Возвращает новый сегмент, который его разделяет. */
  @NonNull
  public final BufferSegment share() {
    this.shared = true;
    return new BufferSegment(this.data, this.pos, this.limit, true, false);
  }

  /** Возвращает новый сегмент, который удерживает (и владеет) свое собственное данные. */
  @NonNull
  public final BufferSegment copy() {
    byte[] originalData = this.data;
    byte[] copyData =
      Arrays.copyOf(originalData, originalData.length);

    return new BufferSegment(copyData, this.pos, this.limit, false, true);
  }

  /**
   * Отделяет первые [byteCount] байт в новый сегмент и вставляет его перед
   * текущим.
   * */
  @NonNull
  public final BufferSegment split(int byteCount) {
    boolean valid;

    if ((byteCount <= 0 || byteCount > this.limit - this.pos) == false) {
      valid = true;
    } else {
      valid = false;
    }

    if (valid == false) {
      String message = Strings2.decode("");
      throw new IllegalArgumentException(message.toString());
    } else {
      BufferSegment prefix;

      // Большие части разделяют массив, маленькие копируются.
      if (byteCount >= 1024) {
        prefix = this.share();
      }

      else {
        prefix = SegmentPool.INSTANCE.take();

        CollectionUtilsKt.copyBytesInto(this.data, prefix.data, 0, this.pos, this.pos + byteCount, 2, null);
      }

      prefix.limit = prefix.pos + byteCount;
      this.pos += byteCount;
      BufferSegment previous = this.prev;
      if (previous == null) {
        throw new NullPointerException();
      }

      previous.insertAfter(prefix);
      return prefix;
    }
  }

  /** Вставить данный сегмент после текущего сегмента. */
  @NonNull
  public final BufferSegment insertAfter(@NonNull BufferSegment segment) {
    segment.prev = this;
    segment.next = this.next;
    BufferSegment following = this.next;
    if (following == null) {
      throw new NullPointerException();
    } else {
      following.prev = segment;
      this.next = segment;
      return segment;
    }
  }

  /**
   * Удаляет текущий сегмент из цепочки с двойной связью и вернет сегмент после
   * него.
   */
  @Nullable
  public final BufferSegment pop() {
    BufferSegment result;

    if (this.next != this)
      result = this.next;
    else
      result = null;

    BufferSegment neighbor = this.prev;
    if (neighbor == null) {
      throw new NullPointerException();
    } else {
      neighbor.next = this.next;
      neighbor = this.next;
      if (neighbor == null) {
        throw new NullPointerException();
      } else {
        neighbor.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
      }
    }
  }

  /**
   * Перемещает байты текущего сегмента в предыдущий сегмент, если там хватает
   * места, после чего удаляет текущий сегмент и возвращает его в пул.
   */
  public final void compact() {

    boolean notAlone;
    if (prev != this)
      notAlone = true;
    else
      notAlone = false;


    if (notAlone == false) {
      String message = Strings2.decode("");
      throw new IllegalStateException(message.toString());
    } else if (prev == null) {
      throw new NullPointerException();
    } else if (!prev.owner) {
      return;
    } else {
      int byteCount = this.limit - this.pos;
      if (prev == null) {
        throw new NullPointerException();
      }

      int availableByteCount = 8192 - prev.limit;
      if (prev == null) {
        throw new NullPointerException();
      }

      int reclaimable;

      if (!prev.shared)
        reclaimable = prev.pos;
      else
        reclaimable = 0;

      // Выходим, если в предыдущем сегменте не хватает места.
      if (byteCount > availableByteCount + reclaimable) {
        return;
      }

      BufferSegment target = this.prev;
      if (target == null) {
        throw new NullPointerException();
      } else {
        this.writeTo(target, byteCount);
        this.pop();
        SegmentPool.INSTANCE.recycle(this);
      }
    }
  }
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
