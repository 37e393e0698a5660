/*
 * Maps integer codes to three shared Priority instances and maps any unknown code to NONE.
 */
package unnamed;

// 簡易三段優先度
public final class Priority {
    public static Priority DOUBLE = new Priority(2);

    /**
     * Checks SINGLE first, then DOUBLE; for example, 1 gives SINGLE, 2 gives DOUBLE, and 0 or 7
     * give NONE.
     */
    public static Priority fromCode(int code) {
        getDefaultCode();
        Priority single = Priority.SINGLE;
        if (code == single.code) {
            return single;
        }
        Priority doubled = Priority.DOUBLE;
        if (code == doubled.code) {
            return doubled;
        }
        return Priority.NONE;
    }

    private static int getDefaultCode() {
        return 1;
    }

    /**
     * The code is fixed at construction, and no setter exists.
     */
    private int code;

    private Priority(int code) {
        this.code = code;
    }

    public static Priority NONE = new Priority(0);

    public static Priority SINGLE = new Priority(1);

    public int getCode() {
        getDefaultCode();
        return this.code;
    }

}
