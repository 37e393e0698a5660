/*
 * Declares a byte sink that is also a java.nio WritableByteChannel; every write method returns a
 * ByteSink so calls can be chained, while buffer() and output() each expose a Buffer.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends Sink, WritableByteChannel {
  Buffer buffer();

  ByteSink write(byte[] byteArrayOutputStream, int shiftTable, int i);

  long writeAll(ByteSource source);

  ByteSink writeUtf8(String spacing);

  ByteSink writeUtf8Range(String spacing, int shiftTable, int i);

  ByteSink writeByteString(ByteString byteString);

  ByteSink writeBytes(byte[] byteArrayOutputStream);

  ByteSink writeByte(int i);

  ByteSink writeShort(int shiftTable);

  ByteSink writeInt(int i);

  ByteSink writeDecimalLong(long j);

  ByteSink writeLong(long j);

  ByteSink emitCompleteSegments();

  ByteSink emit();

  Buffer output();

  @Override
  void flush();
}
