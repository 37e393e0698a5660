package unnamed;

/** Источник с собственным буфером, который можно дозаполнить из нижнего источника. */
public interface BufferedSource extends ByteSource {
  /** Буфер, в котором лежат уже прочитанные, но не потреблённые байты. */
  Buffer getBuffer();

  /** Дочитывает в буфер, пока в нём не будет [byteCount] байт; false, если источник кончился раньше. */
  boolean request(long byteCount);

  /** true, если ни в буфере, ни в нижнем источнике байт больше нет. */
  boolean exhausted();

  /** Отбрасывает [byteCount] байт, дочитывая их при нужде из нижнего источника. */
  void skip(long byteCount);
}
