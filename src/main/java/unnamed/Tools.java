/*
 * Eagerly created singleton with no state or behaviour of its own.
 */
package unnamed;

/**
 * 单例模式
 */
public final class Tools {

    public static final Tools INSTANCE = new Tools();

    private Tools() { }
}
