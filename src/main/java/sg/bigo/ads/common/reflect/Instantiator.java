/*
 * Creates an object of a named class through its no-argument constructor, after checking that the
 * class is a subtype of the given type. Any exception along the way is logged as a warning with
 * the class name, and null is returned.
 */
package sg.bigo.ads.common.reflect;

import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class Instantiator {

    @Nullable
    public static <T> T newInstanceOf(String className, Class<T> clazz) {
        T t = null;
        try {
            // asSubclass throws ClassCastException when the class is not a T.
            // getDeclaredConstructor also finds non-public constructors, which setAccessible then
            // opens. All such exceptions end in the catch, but Errors such as
            // ExceptionInInitializerError propagate.
            Constructor<? extends T> clinit = Class.forName(className)
                    .asSubclass(clazz)
                    .getDeclaredConstructor();
            clinit.setAccessible(true);
            t = clinit.newInstance();
        } catch (Exception e) {
            AdLogger.print(
                    0,
                    Log.WARN,
                    StringDecoder2.decode(""),
                    StringDecoder2.decode("").concat(String.valueOf(className))
            );
        }
        return t;
    }

}
