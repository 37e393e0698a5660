/*
 * Parses an ELF shared object through a FileChannel to list the names of the libraries it depends
 * on. listEntries checks the magic word, takes the class (32 or 64-bit) and the byte order from
 * the identification bytes, then walks the program headers to find the dynamic segment and the
 * loadable segments. It walks the dynamic entries, collecting DT_NEEDED string offsets and the
 * DT_STRTAB address, maps that address back to a file offset through the PT_LOAD segment
 * containing it, and reads each name as a NUL-terminated string. Every read goes through fill,
 * which reads at an absolute offset into the one 8-byte buffer the caller passes, so each value
 * must be taken before the next read.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/** Reads a native library's ELF file: the libraries it needs, and single words at given offsets. */
public class ZipEntryReader implements Closeable {
    /**
     * The bytes 0x7F followed by 'ELF', read as a little-endian 32-bit word.
     */
    private static final int ELF_MAGIC = 0x464C457F;
    private static final long PT_LOAD = 1;
    private static final long PT_DYNAMIC = 2;
    private static final long DT_NULL = 0;
    private static final long DT_NEEDED = 1;
    private static final long DT_STRTAB = 5;

    private final FileInputStream input;
    private final FileChannel channel;

    public ZipEntryReader(File file) throws IOException {
        input = new FileInputStream(file);
        channel = input.getChannel();
    }

    /** The names of the libraries this one needs (its DT_NEEDED entries). */
    public List<String> listEntries() throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        // The byte order is not known yet, so this first read uses the little-endian order
        // ELF_MAGIC is laid out in; the mask makes the constant unsigned, like read's result.
        if (read(buffer, 0) != (ELF_MAGIC & 0xFFFFFFFFL)) {
            throw new IOException("Not an ELF file");
        }
        // Identification byte 4 is the class: 2 means 64-bit, and any other value is treated as
        // 32-bit.
        boolean is64 = readByte(buffer, 4) == 2;
        // Identification byte 5 is the data encoding: 2 means big-endian, and every later
        // multi-byte read uses the order set here.
        buffer.order(readByte(buffer, 5) == 2 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Header field positions and widths depend on the class, e.g. the program header offset is
        // 8 bytes at 0x20 in 64-bit files and 4 bytes at 0x1C in 32-bit ones.
        long phoff = is64 ? readRegion(buffer, 0x20) : read(buffer, 0x1C);
        int phentsize = readShort(buffer, is64 ? 0x36 : 0x2A);
        int phnum = readShort(buffer, is64 ? 0x38 : 0x2C);

        long dynamicOffset = -1;
        List<long[]> loads = new ArrayList<>();
        for (int i = 0; i < phnum; i++) {
            // Example: phoff 64 and phentsize 56 put header i = 2 at 64 + 2 * 56 = 176.
            long header = phoff + (long) i * phentsize;
            long type = read(buffer, header);
            long offset = is64 ? readRegion(buffer, header + 8) : read(buffer, header + 4);
            long vaddr = is64 ? readRegion(buffer, header + 16) : read(buffer, header + 8);
            long memsz = is64 ? readRegion(buffer, header + 40) : read(buffer, header + 20);
            if (type == PT_DYNAMIC) {
                // If there are several dynamic headers, the last one found is used.
                dynamicOffset = offset;
            } else if (type == PT_LOAD) {
                // Stored as {vaddr, memsz, offset}; the lookup after the dynamic walk depends on
                // this order.
                loads.add(new long[] {vaddr, memsz, offset});
            }
        }
        if (dynamicOffset < 0) {
            // With no dynamic segment there is nothing to depend on, so the result is an empty
            // list rather than an error.
            return new ArrayList<>();
        }

        int entrySize = is64 ? 16 : 8;
        List<Long> needed = new ArrayList<>();
        long stringTable = -1;
        // The loop stops only at DT_NULL; a table without one runs on until fill reaches the end
        // of the file and throws EOFException.
        for (long entry = dynamicOffset; ; entry += entrySize) {
            long tag = is64 ? readRegion(buffer, entry) : read(buffer, entry);
            long value = is64 ? readRegion(buffer, entry + 8) : read(buffer, entry + 4);
            if (tag == DT_NULL) {
                break;
            } else if (tag == DT_NEEDED) {
                needed.add(value);
            } else if (tag == DT_STRTAB) {
                stringTable = value;
            }
        }
        if (stringTable < 0) {
            throw new IOException("ELF file has no string table");
        }
        long tableOffset = -1;
        for (long[] load : loads) {
            if (load[0] <= stringTable && stringTable < load[0] + load[1]) {
                // DT_STRTAB holds a virtual address, so it is moved into file space: a segment at
                // vaddr 0x1000, memsz 0x2000, offset 0x800 maps 0x1500 to 0x1500 - 0x1000 + 0x800
                // = 0xD00. If several segments contain the address, the last one wins.
                tableOffset = stringTable - load[0] + load[2];
            }
        }
        if (tableOffset < 0) {
            throw new IOException("ELF string table lies in no loaded segment");
        }
        List<String> names = new ArrayList<>();
        for (long offset : needed) {
            names.add(readString(buffer, tableOffset + offset));
        }
        return names;
    }

    /** The unsigned 4-byte word at {@code offset}, in the buffer's byte order. */
    public long readFieldValue(ByteBuffer buffer, long offset) throws IOException {
        return read(buffer, offset);
    }

    /** The 8-byte word at {@code offset}, in the buffer's byte order. */
    public long readRegion(ByteBuffer buffer, long offset) throws IOException {
        fill(buffer, offset, 8);
        return buffer.getLong();
    }

    /** The unsigned 4-byte word at {@code offset}, in the buffer's byte order. */
    public long read(ByteBuffer buffer, long offset) throws IOException {
        fill(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    private int readShort(ByteBuffer buffer, long offset) throws IOException {
        fill(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    private int readByte(ByteBuffer buffer, long offset) throws IOException {
        fill(buffer, offset, 1);
        return buffer.get() & 0xFF;
    }

    private String readString(ByteBuffer buffer, long offset) throws IOException {
        StringBuilder builder = new StringBuilder();
        // Reads one byte per call and casts it straight to char, so bytes above 0x7F become single
        // Latin-1 characters and are not decoded as UTF-8.
        for (int c = readByte(buffer, offset); c != 0; c = readByte(buffer, ++offset)) {
            builder.append((char) c);
        }
        return builder.toString();
    }

    /**
     * Rewinds the buffer and limits it to length, then reads at an absolute position, which leaves
     * the channel's own position unchanged. The loop handles partial reads, and the final rewind
     * lets the caller's getter start at byte 0. Reaching the end of the file before length bytes
     * are read throws EOFException.
     */
    private void fill(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long position = offset;
        while (buffer.hasRemaining()) {
            int read = channel.read(buffer, position);
            if (read == -1) {
                throw new EOFException();
            }
            position += read;
        }
        buffer.position(0);
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
