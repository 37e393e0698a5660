/*
 * Declares a function's external, infix, inline and operator flags on top of a reflected function,
 * and re-declares the inherited suspend flag.
 */
package unnamed;

public interface FunctionAttributes<R> extends ReflectedFunction<R>, Function<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
