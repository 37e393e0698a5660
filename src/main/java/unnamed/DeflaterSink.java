/*
 * Compresses bytes written to it with a Deflater and pushes the output into the wrapped ByteSink's
 * buffer. write feeds the source's segments to the deflater one at a time, and deflate drains
 * compressed output into writable segments. flush adds a sync flush. close finishes the stream,
 * ends the deflater and closes the sink, so after close neither passed-in object is usable.
 */
package unnamed;

import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class DeflaterSink implements Sink {
    private boolean closed;
    private final Deflater deflater;
    private final ByteSink sink;

    public DeflaterSink(ByteSink sink, Deflater deflater) {
        Checks.checkNotNullArgument(sink, StringDecoder2.decode(""));
        Checks.checkNotNullArgument(deflater, StringDecoder2.decode(""));
        this.sink = sink;
        this.deflater = deflater;
    }

    @IgnoreJRERequirement
    private final void deflate(boolean flush) {
        Buffer buffer = this.sink.buffer();
        while (true) {
            BufferSegment writableSegment = buffer.writableSegment(1);
            Deflater deflater = this.deflater;
            byte[] data = writableSegment.data;
            int offset = writableSegment.limit;
            // This is the free space after the segment's current limit within its 8192-byte array;
            // writableSegment(1) is asked for at least one free byte.
            int available = 8192 - offset;
            // 2 == Deflater.SYNC_FLUSH
            int deflate = flush ? deflater.deflate(data, offset, available, 2) : deflater.deflate(data, offset, available);
            // Positive output extends the segment and the buffer size, then emit lets the sink
            // pass completed data on. When output is zero the loop continues while input remains,
            // and returns once the deflater needs input.
            if (deflate > 0) {
                writableSegment.limit += deflate;
                buffer.setSize(buffer.size() + deflate);
                this.sink.emit();
            } else if (deflater.needsInput()) {
                // A segment that received no output is popped off and returned to the pool rather
                // than left empty in the buffer.
                if (writableSegment.pos == writableSegment.limit) {
                    buffer.head = writableSegment.pop();
                    SegmentPool.INSTANCE.recycle(writableSegment);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // Each step runs even if an earlier one failed. The first throwable is kept and rethrown
        // after closed is set, so a second close returns at once.
        Throwable th = null;
        try {
            finish();
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            this.deflater.end();
        } catch (Throwable th3) {
            if (th == null) {
                th = th3;
            }
        }
        try {
            this.sink.close();
        } catch (Throwable th4) {
            if (th == null) {
                th = th4;
            }
        }
        this.closed = true;
        if (th != null) {
            throw sneakyThrow(th);
        }
    }

    public final void finish() {
        this.deflater.finish();
        // After finish marks the end of input, deflate(false) drains the remaining compressed
        // bytes into the buffer.
        deflate(false);
    }

    @Override
    public void flush() {
        // A sync flush makes the deflater emit everything compressed so far before the sink itself
        // is flushed.
        deflate(true);
        this.sink.flush();
    }

    @Override
    public okio.Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") + this.sink + ')';
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Checks.checkNotNullArgument(source, StringDecoder2.decode(""));
        // byteCount must lie between zero and the source's size.
        ByteUtils.checkBounds(source.size(), 0L, byteCount);
        while (byteCount > 0) {
            BufferSegment bufferSegment = source.head;
            if (bufferSegment == null) {
                Checks.throwNullPointer();
            }
            // Only the bytes readable in the head segment are fed at a time; for example, 10000
            // bytes over a full 8192-byte head go in as 8192 and then 1808.
            int min = (int) Math.min(byteCount, bufferSegment.limit - bufferSegment.pos);
            this.deflater.setInput(bufferSegment.data, bufferSegment.pos, min);
            // deflate loops until the deflater needs input, so this segment's bytes are consumed
            // before pos advances and the segment may be recycled below.
            deflate(false);
            long consumed = min;
            source.setSize(source.size() - consumed);
            int newPos = bufferSegment.pos + min;
            bufferSegment.pos = newPos;
            if (newPos == bufferSegment.limit) {
                source.head = bufferSegment.pop();
                SegmentPool.INSTANCE.recycle(bufferSegment);
            }
            byteCount -= consumed;
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(th) and the
        // compiler accepts the statement.
        throw (T) thrown;
    }
}
