package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Kotlin DebugMetadata under the name DebugInfo: source file, lines and class of a coroutine body.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugInfo {
    int v() default 1;
    String f() default "";
    int[] l() default {};
    int[] i() default {};
    String[] s() default {};
    String[] n() default {};
    String m() default "";
    String c() default "";
}
