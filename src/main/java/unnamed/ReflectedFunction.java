/*
 * Reflective view of a function returning R: call takes positional arguments, callBy takes a
 * parameter map, and the getters expose its signature, visibility and modifier flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectedFunction<R> extends Annotated {
    R call(Object...arguments);

    R callBy(Map<Object, ? extends Object> arguments);

    List<Object> getParameters();

    ExtendedHandle getReturnType();

    List<Object> getTypeParameters();

    VisibilityKind getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
    boolean isSuspend();
}
