/*
 * Checks and casts values against function and collection marker types, and turns every failure
 * into a ClassCastException. getFunctionArity maps an object to an arity through a chain of
 * instanceof tests, and isFunctionOfArity and asFunctionOfArity build on it. The as* helpers
 * either return the cast value or call throwCastFailure, which builds a message and throws through
 * wrapCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public class FunctionTypeChecks {
    public static boolean isFunctionOfArity(Object obj, int arity) {
        // Requires the ResultCallback4 type as well as the arity, so a matching arity alone gives
        // false.
        return (obj instanceof ResultCallback4) && getFunctionArity(obj) == arity;
    }

    public static void throwClassCastException(String message) {
        throw wrapCastException(new ClassCastException(message));
    }

    public static Collection asCollection(Object obj) {
        try {
            return (Collection) obj;
        } catch (ClassCastException e) {
            throw wrapCastException(e);
        }
    }

    /**
     * Declared to return an exception but always throws. Callers write throw wrapCastException(e)
     * so the compiler treats the call site as ending the path.
     */
    public static ClassCastException wrapCastException(ClassCastException e) {
        throw FunctionTypeChecks.filterStackTrace(e);
    }

    public static int getFunctionArity(Object obj) {
        // ArityFunction objects report their own arity. The other types are tested in order and
        // the first match wins; for example, a Transform gives 1, and an object matching none
        // gives -1.
        if (obj instanceof ArityFunction) {
            return ((ArityFunction) obj).getArity();
        }
        if (obj instanceof ResultSupplier) {
            return 0;
        }
        if (obj instanceof Transform) {
            return 1;
        }
        if (obj instanceof Callback2) {
            return 2;
        }
        if (obj instanceof TripleFunction) {
            return 3;
        }
        if (obj instanceof QuadFunction) {
            return 4;
        }
        if (obj instanceof FiveParamFunction) {
            return 5;
        }
        if (obj instanceof SixArgFunction) {
            return 6;
        }
        if (obj instanceof Function8) {
            return 7;
        }
        if (obj instanceof Function82) {
            return 8;
        }
        if (obj instanceof Function9) {
            return 9;
        }
        if (obj instanceof Function10) {
            return 10;
        }
        if (obj instanceof Function11) {
            return 11;
        }
        if (obj instanceof Function12) {
            return 12;
        }
        if (obj instanceof Function13) {
            return 13;
        }
        if (obj instanceof Function14) {
            return 14;
        }
        if (obj instanceof Function15) {
            return 15;
        }
        if (obj instanceof Function16) {
            return 16;
        }
        if (obj instanceof Function17) {
            return 17;
        }
        if (obj instanceof Function18) {
            return 18;
        }
        if (obj instanceof Function19) {
            return 19;
        }
        if (obj instanceof Function20) {
            return 20;
        }
        if (obj instanceof Function21) {
            return 21;
        }
        return obj instanceof Function22 ? 22 : -1;
    }

    private static <T extends Throwable> T filterStackTrace(T throwable) {
        return Intrinsics.sanitizeStackTrace(throwable, FunctionTypeChecks.class.getName());
    }

    public static List asList(Object obj) {
        try {
            return (List) obj;
        } catch (ClassCastException e) {
            throw wrapCastException(e);
        }
    }

    public static Object asFunctionOfArity(Object obj, int arity) {
        // null passes through unchanged, as does an object of the requested arity. Anything else
        // ends in throwCastFailure, which never returns normally.
        if (obj == null || isFunctionOfArity(obj, arity)) {
            return obj;
        }
        throwCastFailure(obj, StringDecoder2.decode("") + arity);
        return obj;
    }

    public static List asMutableList(Object obj) {
        // Rejects an object that implements Marker2 but not Marker5. Every other object, null
        // included, is cast by asList, and a cast of null yields null.
        if (!(obj instanceof Marker2) || (obj instanceof Marker5)) {
            return asList(obj);
        }
        throwCastFailure(obj, StringDecoder2.decode(""));
        return null;
    }

    public static Collection asMutableCollection(Object obj) {
        // Same rule as asMutableList, with IteratorMarker as the type that lets a Marker2 object
        // through.
        if (!(obj instanceof Marker2) || (obj instanceof IteratorMarker)) {
            return asCollection(obj);
        }
        throwCastFailure(obj, StringDecoder2.decode(""));
        return null;
    }

    public static void throwCastFailure(Object obj, String message) {
        throwClassCastException((obj == null ? StringDecoder2.decode("") : obj.getClass().getName()) + StringDecoder2.decode("") + message);
    }
}
