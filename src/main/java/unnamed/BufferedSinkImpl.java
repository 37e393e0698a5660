/*
 * Buffers bytes in memory and passes them on to the wrapped Sink in batches. Each write method
 * appends to the shared Buffer and then calls emitCompleteSegments, which hands the sink only the
 * bytes in full segments and keeps the partial tail for later writes. emit passes on every
 * buffered byte without flushing, flush also flushes the sink, and close writes what is left,
 * closes the sink and sets closed. Once closed is set, emit, flush, emitCompleteSegments and every
 * typed write throw IllegalStateException, while close returns at once.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferedSinkImpl implements ByteSink {
    /**
     * Set only by close and never cleared; every write, emit and flush checks it before touching
     * the buffer.
     */
    public boolean closed;
    public final Sink sink;

    /**
     * Reads from the source into the buffer in chunks of up to 8192 bytes until read returns -1,
     * and returns the sum of the read counts; reads of 8192, 8192 and 100 bytes followed by -1
     * give 16484.
     */
    @Override
    public long writeAll(ByteSource byteSource) {
        Preconditions2.checkParam(byteSource, Strings2.decode(""));
        long totalBytesRead = 0;
        while (true) {
            long readCount = byteSource.read(this.buffer, 8192);
            if (readCount == -1) {
                return totalBytesRead;
            }
            totalBytesRead += readCount;
            // Emitting after each read keeps the buffer from growing with the whole source; only
            // full segments go out, so a short final chunk stays buffered until emit, flush or
            // close.
            emitCompleteSegments();
        }
    }

    @Override
    public Buffer buffer() {
        return this.buffer;
    }

    @Override
    public ByteSink writeByte(int value) {
        if (!this.closed) {
            this.buffer.writeByte(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    @Override
    public Buffer output() {
        return this.buffer;
    }

    @Override
    public ByteSink writeBytes(byte[] source) {
        Preconditions2.checkParam(source, Strings2.decode(""));
        if (!this.closed) {
            this.buffer.writeBytes(source);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    /**
     * Holds bytes not yet handed to the sink; buffer() and output() return this same object, so
     * bytes written to it directly are only sent by a later emit, flush, close or
     * emitCompleteSegments.
     */
    public final Buffer buffer;

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public ByteSink writeShort(int value) {
        if (!this.closed) {
            this.buffer.writeShort(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    @Override
    public ByteSink writeDecimalLong(long value) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    @Override
    public ByteSink write(byte[] source, int offset, int byteCount) {
        Preconditions2.checkParam(source, Strings2.decode(""));
        if (!this.closed) {
            this.buffer.write(source, offset, byteCount);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    /**
     * The sink is checked before use, and each instance gets its own fresh Buffer.
     */
    public BufferedSinkImpl(Sink sink) {
        Preconditions2.checkParam(sink, Strings2.decode(""));
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public String toString() {
        return Strings2.decode("") + this.sink + ")";
    }

    @Override
    public ByteSink writeUtf8Range(String string, int beginIndex, int endIndex) {
        Preconditions2.checkParam(string, Strings2.decode(""));
        if (!this.closed) {
            this.buffer.writeUtf8Range(string, beginIndex, endIndex);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    /**
     * Appends byteCount bytes from the given buffer to this one and, unlike the other writes,
     * returns nothing after emitting complete segments.
     */
    @Override
    public void write(Buffer buffer, long byteCount) {
        Preconditions2.checkParam(buffer, Strings2.decode(""));
        if (!this.closed) {
            this.buffer.write(buffer, byteCount);
            emitCompleteSegments();
            return;
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    @Override
    public ByteSink writeByteString(ByteString source) {
        Preconditions2.checkParam(source, Strings2.decode(""));
        if (!this.closed) {
            this.buffer.writeByteString(source);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    @Override
    public ByteSink writeInt(int value) {
        if (!this.closed) {
            this.buffer.writeInt(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    @Override
    public ByteSink writeUtf8(String string) {
        Preconditions2.checkParam(string, Strings2.decode(""));
        if (!this.closed) {
            this.buffer.writeUtf8(string);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    /**
     * Writes any remaining bytes and closes the sink even if that write fails; the first error is
     * kept and a later close error is dropped. closed is set before rethrowing, so a failed close
     * still counts as closed and a second call does nothing.
     */
    @Override
    public void close() {
        if (!this.closed) {
            Throwable thrown = null;
            try {
                if (this.buffer.size() > 0) {
                    this.sink.write(this.buffer, this.buffer.size());
                }
            } catch (Throwable error) {
                thrown = error;
            }
            try {
                this.sink.close();
            } catch (Throwable closeError) {
                if (thrown == null) {
                    thrown = closeError;
                }
            }
            this.closed = true;
            if (thrown != null) {
                // sneakyThrow throws by itself, so this throw only satisfies the compiler, and a
                // checked exception passes through unchanged.
                throw sneakyThrow(thrown);
            }
        }
    }

    @Override
    public okio.Timeout timeout() {
        return this.sink.timeout();
    }


    /**
     * Writes every buffered byte, not just full segments, then asks the sink to flush; the size
     * check skips a zero-byte write when the buffer is empty.
     */
    @Override
    public void flush() {
        if (!this.closed) {
            if (this.buffer.size() > 0) {
                this.sink.write(this.buffer, this.buffer.size());
            }
            this.sink.flush();
            return;
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    /**
     * Sends all buffered bytes like flush does, but without calling the sink's flush, so the sink
     * may still hold them.
     */
    @Override
    public ByteSink emit() {
        if (!this.closed) {
            long byteCount = this.buffer.size();
            if (byteCount > 0) {
                this.sink.write(this.buffer, byteCount);
            }
            return this;
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    @Override
    public ByteSink writeLong(long value) {
        if (!this.closed) {
            this.buffer.writeLong(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    /**
     * Returns the count that the buffer's write reported, after complete segments have gone out.
     */
    @Override
    public int write(ByteBuffer byteBuffer) {
        Preconditions2.checkParam(byteBuffer, Strings2.decode(""));
        if (!this.closed) {
            int result = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return result;
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    public ByteSink writeShortLe(int value) {
        if (!this.closed) {
            this.buffer.writeShortLe(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    /**
     * completeSegmentByteCount counts only bytes in full segments, so a partly filled last segment
     * stays here to be joined with later writes instead of reaching the sink as a small write.
     */
    @Override
    public ByteSink emitCompleteSegments() {
        if (!this.closed) {
            long byteCount = this.buffer.completeSegmentByteCount();
            if (byteCount > 0) {
                this.sink.write(this.buffer, byteCount);
            }
            return this;
        }
        throw new IllegalStateException(Strings2.decode("").toString());
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the throwable leaves as it
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
