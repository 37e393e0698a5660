/*
 * Utilities over a segmented byte buffer whose segments form a circular linked list starting at
 * head. selectOptions walks a flat int-array trie from okio.Options across segment boundaries to
 * find which option the buffered bytes begin with. readUtf8Line turns a known newline position
 * into a line with its terminator consumed. rangeEquals compares bytes that may span several
 * segments against an array.
 */
package unnamed;

public final class BufferUtilKt {
    /**
     * Built once when the class loads and handed out unchanged by getSourceBytes.
     */
    private static final byte[] sourceBytes = Utf8Codec.encode(StringDecoder2.decode(""));

    // Walks the trie of the given options over the buffered bytes and returns the selected index,
    // the longest matching prefix, or -1 / -2 when nothing could be selected.
    public static final int selectOptions(Buffer sourceBuffer, okio.Options options, boolean reportTruncated) {
        IntrinsicChecks.checkNotNull(sourceBuffer, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNull(options, StringDecoder2.decode(""));
        BufferSegment bufferSegment = sourceBuffer.head;
        // An empty buffer has no head, so no byte can be read and the result depends only on
        // whether truncation is reported.
        if (bufferSegment == null) {
            return reportTruncated ? -2 : -1;
        }
        byte[] data = bufferSegment.data;
        int pos = bufferSegment.pos;
        int limit = bufferSegment.limit;
        int[] trie = options.getTrie$okio();
        BufferSegment segment = bufferSegment;
        int nextStep = 0;
        int trieIndex = 0;
        int prefixIndex = -1;
        outer:
        while (true) {
            // Each trie node starts with two ints: scanOrSelect (negative for a scan node,
            // positive for a select node) and the option index matched by the bytes consumed so
            // far, or -1 if none.
            int prefixPos = trieIndex + 1;
            int scanOrSelect = trie[trieIndex];
            int index = prefixPos + 1;
            int possiblePrefix = trie[prefixPos];
            if (possiblePrefix != -1) {
                // Remembering the latest prefix match lets a later mismatch still return the
                // longest option already matched.
                prefixIndex = possiblePrefix;
            }
            // Segment is set to null once the walk wraps back to head, meaning all bytes were
            // consumed; the prefix of the node just reached is recorded before stopping.
            if (segment == null) {
                break;
            }
            if (scanOrSelect < 0) {
                // Scan node: every byte has to match in order.
                int scanEnd = index + (scanOrSelect * -1);
                while (true) {
                    int nextPos = pos + 1;
                    int value = data[pos] & 255;
                    int nextIndex = index + 1;
                    if (value != trie[index]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextIndex == scanEnd;
                    if (nextPos == limit) {
                        if (segment == null) {
                            IntrinsicChecks.throwNpe();
                        }
                        segment = segment.next;
                        if (segment == null) {
                            IntrinsicChecks.throwNpe();
                        }
                        int segmentPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Reaching head again means the buffer ran out; mid-scan this counts as
                        // truncated input, but a scan that has just finished may still return its
                        // next step.
                        if (segment == bufferSegment) {
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                        pos = segmentPos;
                    } else {
                        pos = nextPos;
                    }
                    if (scanComplete) {
                        nextStep = trie[nextIndex];
                        break;
                    }
                    index = nextIndex;
                }
            } else {
                // Select node: take the branch whose byte matches the current one.
                int nextPos = pos + 1;
                int value = data[pos] & 255;
                // A select node of 2 holds its candidate bytes at index and index+1 and their next
                // steps at index+2 and index+3, so a match at index+1 reads trie[index+1+2].
                int selectEnd = index + scanOrSelect;
                while (true) {
                    if (index == selectEnd) {
                        return prefixIndex;
                    }
                    if (value == trie[index]) {
                        nextStep = trie[index + scanOrSelect];
                        pos = nextPos;
                        if (nextPos == limit) {
                            BufferSegment nextSegment = segment.next;
                            if (nextSegment == null) {
                                IntrinsicChecks.throwNpe();
                            }
                            int segmentPos = nextSegment.pos;
                            byte[] segmentData = nextSegment.data;
                            int segmentLimit = nextSegment.limit;
                            // Wrapping to head means no more bytes; the next loop pass records the
                            // new node's prefix and then stops.
                            if (nextSegment == bufferSegment) {
                                segment = null;
                            } else {
                                segment = nextSegment;
                                pos = segmentPos;
                                data = segmentData;
                                limit = segmentLimit;
                            }
                        }
                        break;
                    }
                    index++;
                }
            }
            // A non-negative step is the final option index; a negative step such as -14 means
            // continue at trie node 14.
            if (nextStep >= 0) {
                return nextStep;
            }
            trieIndex = -nextStep;
        }
        // Bytes ran out before a decision, so either -2 signals that more input could change the
        // answer or the best prefix so far (possibly -1) is returned.
        if (reportTruncated) {
            return -2;
        }
        return prefixIndex;
    }

    public static /* synthetic */ int selectOptions$default(Buffer sourceBuffer, okio.Options options, boolean reportTruncated, int i, Object obj) {
        // Bit 2 of the mask marks reportTruncated as omitted, so it defaults to false.
        if ((i & 2) != 0) {
            reportTruncated = false;
        }
        return selectOptions(sourceBuffer, options, reportTruncated);
    }

    // Reads the line ending at the given newline index, dropping a preceding '\r', then skips the terminator.
    public static final String readUtf8Line(Buffer sourceBuffer, long newline) {
        long skipCount;
        String line;
        IntrinsicChecks.checkNotNull(sourceBuffer, StringDecoder2.decode(""));
        // For "ab\r\n" with newline 3, byte 2 is '\r', so "ab" is read and two bytes are skipped;
        // without '\r' the line is newline bytes long and one byte is skipped.
        if (newline > 0) {
            long beforeNewline = newline - 1;
            if (sourceBuffer.getByte(beforeNewline) == ((byte) 13)) {
                line = sourceBuffer.readString(beforeNewline);
                skipCount = 2;
            } else {
                line = sourceBuffer.readString(newline);
                skipCount = 1;
            }
        } else {
            // A newline at index 0 gives an empty line and skips just the newline byte.
            line = sourceBuffer.readString(newline);
            skipCount = 1;
        }
        sourceBuffer.skip(skipCount);
        return line;
    }

    /**
     * Compares bytes[bytesOffset, bytesLimit) with the buffer starting at pos in the given
     * segment, stopping at the first difference; the segment chain must hold enough bytes after
     * pos.
     */
    public static final boolean rangeEquals(BufferSegment bufferSegment, int pos, byte[] bytes, int bytesOffset, int bytesLimit) {
        int index;
        IntrinsicChecks.checkNotNull(bufferSegment, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNull(bytes, StringDecoder2.decode(""));
        int limit = bufferSegment.limit;
        byte[] data = bufferSegment.data;
        int bytesIndex = bytesOffset;
        int current = pos;
        while (bytesIndex < bytesLimit) {
            // At a segment's limit, reading resumes at the next segment's pos, because bytes
            // before pos and from limit onward are not live data.
            if (current == limit) {
                bufferSegment = bufferSegment.next;
                if (bufferSegment == null) {
                    IntrinsicChecks.throwNpe();
                }
                data = bufferSegment.data;
                index = bufferSegment.pos;
                limit = bufferSegment.limit;
            } else {
                index = current;
            }
            if (data[index] != bytes[bytesIndex]) {
                return false;
            }
            bytesIndex++;
            current = index + 1;
        }
        return true;
    }

    public static final byte[] getSourceBytes() {
        return sourceBytes;
    }
}
