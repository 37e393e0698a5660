package unnamed;

/** One word read from a native library's ELF file (a section or table entry's value). */
public abstract class DataRegion {
    public long data;
}
