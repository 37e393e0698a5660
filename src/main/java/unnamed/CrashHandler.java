/*
 * Installs itself as the process-wide uncaught exception handler and turns a crash into a report
 * before ending the process. install saves the previous default handler and the application
 * context. When a crash arrives, uncaughtException reinstates that saved handler, calls
 * recordException, logs the app label and then kills the process. recordException fills the shared
 * properties table with package, build, storage, density and memory values from collectDeviceInfo,
 * plus the custom data string and the stack trace. It then either sends the throwable to
 * Crashlytics or writes the table to a file in the external cache directory, depending on
 * AppLog.isEnabled. install must run before any crash is handled, because the recording and
 * logging steps read the saved context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static CrashHandler instance;

    /**
     * Default handler that was in place when install ran; restoreDefaultHandler puts it back once
     * a crash starts being handled.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Application context stored by install and null until then, so collectDeviceInfo,
     * getCacheDirPath and uncaughtException depend on install having run first.
     */
    private Context context;

    /**
     * Report fields shared across calls: collectDeviceInfo and recordException put values into it,
     * and writeReportFile serializes it. It is never cleared, so a value from an earlier
     * recordException call stays until the same key is written again.
     */
    private Properties properties = new Properties();

    /**
     * Key/value pairs that buildCustomDataString renders into the log field of the report.
     */
    private Map<String, String> customData = new HashMap<String, String>();

    private final static String TAG = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    public final static String cacheDirName = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    /**
     * Property keys for the report fields filled by collectDeviceInfo and recordException; each
     * becomes the left side of a key=value line in the report file.
     */
    private final static String versionNameKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String versionCodeKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String packageNameKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String filesDirKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String modelKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String releaseKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String boardKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String brandKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String deviceKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String displayKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String fingerprintKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String hostKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String idKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String deviceModelKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String productKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String tagsKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String timeKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String typeKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String userKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String totalStorageKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));
    private final static String availableStorageKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String logKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String stackTraceKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String densityKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String maxMemoryKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String extraKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String signatureKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private final static String installSourceKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));


    /**
     * These three build report file names in writeReportFile: the prefix is used only when
     * properties already holds a value under reportIdKey, and the suffix ends every file name.
     */
    static final String reportIdKey = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));
    static final String reportIdPrefix = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));
    static final String reportFileSuffix = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y(""));

    private String writeReportFile() {
        //set a crash report file.
        final String reportFullPath;
        try {
            Log.d(TAG, b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")));
            // The current time in milliseconds goes into the file name, so with now = 12345 the
            // name holds 12345 followed by reportFileSuffix, which keeps reports written at
            // different times apart.
            final long now = System.currentTimeMillis();
            String previousReportId = properties.getProperty(reportIdKey);
            String prefix = previousReportId != null ? reportIdPrefix : "";
            final String fileName = b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")) + now + reportFileSuffix;

            reportFullPath = getCacheDirPath() + prefix +
                    fileName;

            final File reportFile = new File(reportFullPath);
            // Opened in append mode, so if a file with the same name already exists, the new
            // report is added after its contents instead of replacing them.
            final FileOutputStream fileOutputStream = new FileOutputStream(reportFile, true);
            Log.i(TAG, reportFullPath);

            // Reads the stack trace stored by recordException and rewrites each match of the
            // pattern as a newline before writing. If no stack trace was stored, getProperty
            // returns null, and the resulting exception makes the method return null.
            properties.setProperty(stackTraceKey,
                    properties.getProperty(stackTraceKey).replaceAll(
                            b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")), "\n"));
            writeProperties(fileOutputStream, properties);

            fileOutputStream.flush();
            fileOutputStream.close();

            return reportFullPath;
        } catch (Exception e) {

            // Any failure while building the path, opening the file or writing it yields null
            // instead of a path.
            return null;
        }

    }

    /**
     * Renders customData as one line per entry: key, separator string, value, newline. Entries
     * come out in HashMap iteration order, which is unspecified, and an empty map yields an empty
     * string.
     */
    private String buildCustomDataString() {

        StringBuilder stringBuilder = new StringBuilder();

        for (String each : customData.keySet()) {

            String value = customData.get(each);

            stringBuilder.append(each);
            stringBuilder.append(b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")));
            stringBuilder.append(value);
            stringBuilder.append("\n");

        }

        return stringBuilder.toString();
    }

    /**
     * Writes a header line ending in the current date, then one key=value line per property. The
     * writer is flushed but not closed, so the caller still owns and closes the underlying stream.
     * A null table writes nothing.
     */
    private synchronized void writeProperties(OutputStream outputStream, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }

        // The line separator comes from a system property, with \n as the fallback when that
        // property is absent.
        String lineSeparator = System.getProperty(b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        // One builder is reused for every entry and cleared with setLength(0) after each write, so
        // no new buffer is created per line.
        StringBuilder aLine = new StringBuilder(200);


        OutputStreamWriter writer = new OutputStreamWriter(outputStream);

        /* Write out the header */
        writer.write(b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")));
        writer.write(new Date().toString());
        writer.write(lineSeparator);

        /* Write the key and value */
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            aLine.append(entry.getKey().toString());
            aLine.append('=');
            aLine.append(entry.getValue().toString());
            aLine.append(lineSeparator);
            writer.write(aLine.toString());
            aLine.setLength(0);
        }
        writer.flush();
    }

    /**
     * Computes the report directory once and caches it: the external cache dir, then the
     * cacheDirName folder, then a trailing separator, so writeReportFile can append a file name
     * directly. The directory is created on first use if it does not exist.
     */
    private String getCacheDirPath() {

        if (cacheDirPath == null) {
            cacheDirPath = context.getExternalCacheDir()
                    + File.separator
                    + cacheDirName
                    + File.separator;
            File cacheDirFile = new File(cacheDirPath);
            if (!cacheDirFile.exists()) {
                cacheDirFile.mkdirs();
            }
        }

        return cacheDirPath;
    }

    private String cacheDirPath = null;

    /**
     * Puts back the handler saved by install, so any later uncaught exception goes to that handler
     * rather than to this one.
     */
    private void restoreDefaultHandler() {

        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler); //set default uncaught exception handler.
        }
    }

    /**
     * Free bytes on the data partition, computed as available blocks times block size. Both values
     * are held as long before multiplying, so 2,000,000 blocks of 4096 bytes give 8,192,000,000
     * without int overflow.
     */
    public static long getAvailableInternalMemory() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Same calculation as getAvailableInternalMemory, but over the total block count.
     */
    public static long getTotalInternalMemory() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * CrashHandler instance.
     *
     * @return instance
     */
    public synchronized static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }


    /**
     * Puts package version, Build fields, storage sizes, installer, files dir, screen density and
     * max heap into properties. An exception is logged and stops collection, and the fields put
     * before it stay in place.
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            if (packageInfo != null) {
                properties.put(versionNameKey, packageInfo.versionName == null ? b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")) : packageInfo.versionName);
                properties.put(versionCodeKey, "" + packageInfo.versionCode);
            } else {
                properties.put(packageNameKey, b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")));
            }

            properties.put(packageNameKey, ctx.getPackageName());

            properties.put(modelKey, Build.MODEL);
            properties.put(releaseKey, Build.VERSION.RELEASE);
            properties.put(boardKey, android.os.Build.BOARD);
            properties.put(brandKey, android.os.Build.BRAND);
            properties.put(deviceKey, android.os.Build.DEVICE);
            properties.put(displayKey, android.os.Build.DISPLAY);
            properties.put(fingerprintKey, android.os.Build.FINGERPRINT);
            properties.put(hostKey, android.os.Build.HOST);
            properties.put(idKey, android.os.Build.ID);
            properties.put(deviceModelKey, android.os.Build.MODEL);
            properties.put(productKey, android.os.Build.PRODUCT);
            properties.put(tagsKey, android.os.Build.TAGS);
            properties.put(timeKey, "" + android.os.Build.TIME);
            properties.put(typeKey, android.os.Build.TYPE);
            properties.put(userKey, android.os.Build.USER);

            properties.put(totalStorageKey, "" + getTotalInternalMemory());
            properties.put(availableStorageKey, "" + getAvailableInternalMemory());

            properties.put(signatureKey, PackageUpdates.getVersionCode(ctx, ctx.getPackageName()));
            properties.put(installSourceKey, ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName()));
            properties.put(filesDirKey, ctx.getFilesDir().getAbsolutePath());

            properties.put(densityKey, String.valueOf(
                    ctx.getResources().getDisplayMetrics().density));

            // Max heap in whole megabytes, truncated: 268,435,456 bytes / 1024 / 1024 = 256, after
            // which a fixed suffix string is appended.
            final int memoryClass = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
            properties.put(maxMemoryKey, memoryClass + b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")));


        } catch (Exception e) {
            Log.e(TAG, b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")), e);
        }

    }

    /**
     * Fills properties for one throwable and reports it along one of two paths chosen by
     * AppLog.isEnabled. When logging is disabled, the throwable goes to Crashlytics; when enabled,
     * a report file is written. A null argument is replaced by a new Exception, so the later steps
     * always have a throwable.
     */
    void recordException(Throwable ex) {
        if (ex == null) {
            ex = new Exception(b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")));
        }

        if (!AppLog.isEnabled()) {
            // Any Error thrown by the Crashlytics call is swallowed, so device info and the stack
            // trace are still gathered.
            try {
                Crashlytics.logException(ex);
            } catch (Error error) {

            }
        }

        collectDeviceInfo(context);

        properties.put(logKey, buildCustomDataString());

        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);


        // The message comes first, then the trace of the throwable and of each cause in turn,
        // until getCause returns null.
        printWriter.append(ex.getMessage());
        do {
            ex.printStackTrace(printWriter);
            ex = ex.getCause();
        } while (ex != null);
        properties.put(stackTraceKey, stringWriter.toString());

        printWriter.close();


        if (AppLog.isEnabled()) {
            String reportFullPath = writeReportFile();
            Log.i(TAG, reportFullPath);
        }
    }

    /**
     * Saves the current default handler before replacing it with this one. Only the application
     * context is kept, not the context passed in.
     */
    public void install(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        this.context = context.getApplicationContext();
    }


    /**
     * Reinstates the saved handler and records the crash, ignoring any Exception from that step so
     * the process still ends. It then logs the app label with the message. The finally block waits
     * 3000 ms, kills the process and calls System.exit(10); the saved handler is never invoked
     * here.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        AppLog.logDebugPair(TAG, b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")));

        try {
            restoreDefaultHandler();

            recordException(ex);
        } catch (Exception ignored) {
        }

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            CharSequence title = applicationInfo.loadLabel(context.getPackageManager());
            Log.e(TAG, title + b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")) + ex.getMessage(), ex);

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")), e);
        } finally {

            try {
                // An interrupt during the 3000 ms wait is only logged, which cuts the wait short
                // before the kill.
                Thread.sleep(3000);
            } catch (InterruptedException e1) {
                Log.e(TAG, b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")), e1);
            }
            Log.i(TAG, b1l_s2d.v1uBHa_y(l9P_N.v1uBHa_y("")) + android.os.Process.myPid());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }
}
