package unnamed;

/** A merge of the paths before it in a shape group (its name, how the paths combine, hidden or not). */
public class ParsedEntry {

    /** How the paths combine, in the document's numbering. */
    public enum EntryType {
        MERGE,
        ADD,
        SUBTRACT,
        INTERSECT,
        EXCLUDE_INTERSECTIONS;

        public static EntryType of(int id) {
            switch (id) {
                case 2:
                    return ADD;
                case 3:
                    return SUBTRACT;
                case 4:
                    return INTERSECT;
                case 5:
                    return EXCLUDE_INTERSECTIONS;
                case 1:
                default:
                    return MERGE;
            }
        }
    }

    private final String name;
    private final EntryType mode;
    private final boolean hidden;

    public ParsedEntry(String name, EntryType mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public EntryType getMode() {
        return mode;
    }

    public boolean isHidden() {
        return hidden;
    }
}
