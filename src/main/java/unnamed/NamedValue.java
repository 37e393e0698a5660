/*
 * Immutable holder of a name, a size and a string value, built on ParamsHolder. At construction,
 * name and value go through Intrinsics checks, while size is stored with no range check.
 */
package unnamed;

/**
 * 功能: 命名的数据
 */
public final class NamedValue extends ParamsHolder {

    /**
     * 名称
     */
    private final String name;

    /**
     * 大小
     */
    private final int size;

    /**
     * 值
     */
    private final String value;

    public NamedValue(String name, int size, String value) {
        // super() runs before the checks, so ParamsHolder's constructor has already run even if an
        // argument is then rejected.
        super();
        Intrinsics.checkNotNullParameter(name, Strings2.get(""));
        Intrinsics.checkNotNullParameter(value, Strings2.get(""));
        this.name = name;
        this.size = size;
        this.value = value;
    }

    /**
     * 获取名称
     *
     * @return 名称
     */
    public final String getName() {
        return this.name;
    }

    /**
     * 获取大小
     *
     * @return 大小
     */
    public final int getSize() {
        return this.size;
    }

    /**
     * 获取值
     *
     * @return 值
     */
    public final String getValue() {
        return this.value;
    }
}
