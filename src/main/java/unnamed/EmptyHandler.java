/*
 * IndexProvider singleton whose getIndex always returns 0 and whose reset does nothing, since it
 * holds no state to clear.
 */
package unnamed;

/**
 * 默认的index生成器，只会返回INDEX
 */
public final class EmptyHandler implements IndexProvider {
    private final static int INDEX = 0;
    public static final EmptyHandler INSTANCE = new EmptyHandler();
    private EmptyHandler() {
    }
    @Override
    public int getIndex() {
        return INDEX;
    }

    @Override
    public void reset() {
    }
}
