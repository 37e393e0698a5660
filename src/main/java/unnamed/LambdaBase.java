package unnamed;

import java.io.Serializable;

// Kotlin Lambda: base of the classes a lambda compiles to; knows its number of arguments.
public abstract class LambdaBase<R> implements ArityFunction<R>, Serializable {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        java.lang.reflect.Type[] types = getClass().getGenericInterfaces();
        String text = types.length > 0 ? types[0].toString() : getClass().getName();
        return text;
    }
}
