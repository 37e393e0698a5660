package unnamed;

import android.util.Log;

/** Logs the errors of the measurement code. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logException(String message, Exception e) {
        Log.e("OMSDK", message, e);
    }
}
