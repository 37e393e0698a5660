package unnamed;

/**
 * 类型标识符 —— 复合键（类型 + 种类 + 模式）
 */
public final class TypeKey {
    /**
     * 种类 0
     */
    private static final int DEFAULT_KIND = 0;
    /**
     * 种类 1：集合
     */
    private static final int SET_KIND = 1;
    /**
     * 种类 2：Map
     */
    private static final int MAP_KIND = 2;
    /**
     * 模式 0：直接提供
     */
    private static final int DIRECT = 0;
    /**
     * 模式 1
     */
    private static final int DEFERRED = 1;
    /**
     * 模式 2：延迟加载
     */
    private static final int DEFERRED_FACTORY = 2;
    /**
     * 目标类型
     */
    private final Class<?> type;

    /**
     * 当前种类:
     * 0
     * 1集合
     * 2Map
     */
    private final int kind;
    /**
     * 当前模式:
     * 0直接提供
     * 1
     * 2延迟加载
     */
    private final int mode;

    private TypeKey(Class<?> type, int itemKind, int valueKind) {
        this.type = Preconditions2.checkNotNull(type, Strings2.unscramble(""));
        this.kind = itemKind;
        this.mode = valueKind;
    }

    /**
     * 创建种类 0、模式 1 的类型标识
     *
     * @param type 目标类型
     * @return 对应的 TypeKey
     */
    public static TypeKey ofDeferred(Class<?> type) {
        return new TypeKey(type, DEFAULT_KIND, DEFERRED);
    }

    /**
     * 创建表示 Map 种类的 TypeKey
     *
     * @param type 目标类型
     * @return 对应的 TypeKey
     */
    public static TypeKey ofMap(Class<?> type) {
        return new TypeKey(type, MAP_KIND, DEFAULT_KIND);
    }

    /**
     * 创建表示 Set<T> 类型的 TypeKey
     *
     * @param type 元素类型
     * @return 表示 Set<T> 的 TypeKey
     */
    public static TypeKey ofSet(Class<?> type) {
        return new TypeKey(type, SET_KIND, DEFAULT_KIND);
    }

    /**
     * 返回模式对应的标签，用于 toString() 中打印
     *
     * @param kind 模式值
     * @return 标签
     */
    private static String kindLabel(int kind) {
        String str = "";

        switch (kind) {
            case MAP_KIND:
                str = "";
                break;
            case SET_KIND:
                str = "";
                break;
            case DEFAULT_KIND:
                str = "";
                break;
            default:
                throw new AssertionError(Strings2.unscramble("") + kind);
        }
        return Strings2.unscramble(str);
    }

    /**
     * 当前类型是直接提供的吗？
     *
     * @return true 表示直接提供的
     */
    public boolean isUnwrapped() {
        return mode == DIRECT;
    }

    /**
     * 当前类型是Map&lt;?,...&gt;吗?
     *
     * @return 是Map:ture,不是:false
     */
    public boolean isMap() {
        return kind == MAP_KIND;
    }

    /**
     * 当前类型是Set&lt;T&gt;吗?
     *
     * @return 是Set:ture,不是:false
     */
    public boolean isSet() {
        return kind == SET_KIND;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof TypeKey)
                && this.type == ((TypeKey) obj).type
                && this.kind == ((TypeKey) obj).kind
                &&
                this.mode == ((TypeKey) obj).mode;
    }

    /**
     * 判断当前模式是否为 2。
     *
     * @return true 表示模式为 2
     */
    public boolean isDeferred() {
        return mode == DEFERRED_FACTORY;
    }

    @Override
    public int hashCode() {
        return ((type.hashCode() ^ 1000003) * 1000003
                ^ kind) * 1000003
                ^ mode;
    }

    public Class<?> getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return Strings2.unscramble("") + this.type + Strings2.unscramble("")
                + Strings2.unscramble(kind == SET_KIND ? "" : kind == DEFAULT_KIND ? "" : "")
                + Strings2.unscramble("") + kindLabel(mode) + Strings2.unscramble("");
    }
}
