/*
 * A singleton Clock, created on first request, that returns the current wall-clock time in
 * milliseconds from System.
 */
package unnamed;

public class SystemClock2 implements Clock {
    private static SystemClock2 instance;

    private SystemClock2(){
    }

    public static SystemClock2 getInstance(){
        if (instance == null){
            instance = new SystemClock2();
        }

        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
