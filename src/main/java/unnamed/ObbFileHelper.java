/*
 * Builds, in init, a key/value index from the names of files in a subdirectory of the app's OBB
 * directory, then answers string and boolean lookups from it. init creates the shared
 * ExpansionIndex only while none exists. Every lookup goes through getInstance, so a lookup made
 * before init throws a NullPointerException. A file name is split into key and value on a decoded
 * marker, or stored whole with a fixed value. The boolean helpers then parse the strings that were
 * looked up.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

public class ObbFileHelper {
    /**
     * Volatile, so an index published by init is visible to other threads that call the lookups.
     */
    private static volatile ObbFileHelper.ExpansionIndex instance;
    private static final String NAME_SEPARATOR = StringDecoder.decode(StringDecoder2.decode(""));
    private static final String EXPANSION_PREFIX = StringDecoder.decode(StringDecoder2.decode(""));
    private static final String MAIN_TYPE = StringDecoder.decode(StringDecoder2.decode(""));
    private static final String PATCH_TYPE = StringDecoder.decode(StringDecoder2.decode(""));
    private static final String TRUE_STRING = StringDecoder.decode(StringDecoder2.decode(""));

    private static int guard() {
        return 1;
    }

    private static int guardGetString() {
        return 1;
    }

    private static int guardIsTrue() {
        return 1;
    }

    private static ObbFileHelper.ExpansionIndex getInstance() {
        guard();
        return instance;
    }

    public static void init(Context context) {
        guard();
        if (instance == null) {
            instance = new ObbFileHelper.ExpansionIndex(context);
        }
    }

    public static String getString(String key) {
        guardGetString();
        return getInstance().getString(key);
    }

    public static boolean getBoolean(String key) {
        guard();
        return getInstance().getBoolean(key);
    }

    public static boolean isTrue(String configKey) {
        guardIsTrue();
        return getInstance().isTrue(configKey);
    }

    /**
     * True only for a non-empty value equal to TRUE_STRING, ignoring case and surrounding
     * whitespace; null gives false.
     */
    public static boolean isTrueValue(String pValue) {
        guard();
        return !TextUtils.isEmpty(pValue) && TRUE_STRING.equalsIgnoreCase(pValue.trim());
    }

    /**
     * Same null and empty handling, then Boolean.parseBoolean, which accepts "true" in any case: "
     * TRUE " gives true and "yes" gives false.
     */
    public static boolean parseBoolean(String pValue) {
        guard();
        return !TextUtils.isEmpty(pValue) && Boolean.parseBoolean(pValue.trim());
    }

    public static class ExpansionIndex {
        private File directory = null;
        private String obbPath;
        private String packageName;
        private Bundle index;

        /**
         * The directory is indexed once, here; files that change afterwards are not reflected in
         * the index.
         */
        private ExpansionIndex(Context context) {
            this.index = new Bundle();
            this.packageName = context.getPackageName();
            // The path is getObbDir, then a decoded subdirectory name, ending with a trailing
            // separator.
            this.obbPath = context.getObbDir().getPath() + File.separator + StringDecoder.decode(StringDecoder2.decode("")) + File.separator;
            this.directory = new File(this.obbPath);
            this.index.clear();
            this.indexFiles(this.directory);
        }

        private void indexFiles(File directory) {
            // A missing path, a path that is not a directory, or one with no files leaves the
            // index empty.
            if (directory != null && directory.isDirectory() && directory.exists()) {
                File[] listFiles = directory.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    for (File file : listFiles) {
                        if (file != null) {
                            String fileName = file.getName();
                            // Names containing this decoded string are skipped entirely.
                            if (!fileName.contains(StringDecoder.decode(StringDecoder2.decode("")))) {
                                // A name is split only when the marker occurs after the first
                                // character and before the last. Otherwise the whole name becomes
                                // a key with a fixed decoded value.
                                if (fileName.contains(StringDecoder.decode(StringDecoder2.decode(""))) && fileName.indexOf(StringDecoder.decode(StringDecoder2.decode(""))) > 0 && fileName.indexOf(StringDecoder.decode(StringDecoder2.decode(""))) < fileName.length() - 1) {
                                    String[] parts = fileName.split(StringDecoder.decode(StringDecoder2.decode("")));
                                    // A split into anything other than exactly two parts adds
                                    // nothing. A repeated key keeps the value of whichever file is
                                    // listed later, and the order of listFiles is unspecified.
                                    if (parts.length == 2) {
                                        this.index.putString(parts[0], parts[1]);
                                    }
                                } else {
                                    this.index.putString(fileName, StringDecoder.decode(StringDecoder2.decode("")));
                                }
                            }
                        }
                    }
                }
            }
        }

        public String getString(String key) {
            // A missing key returns null, which both boolean helpers turn into false.
            if (this.index == null) {
                return null;
            } else {
                return this.index.getString(key);
            }
        }

        public boolean getBoolean(String key) {
            return ObbFileHelper.parseBoolean(this.getString(key));
        }

        public boolean isTrue(String value) {
            return ObbFileHelper.isTrueValue(this.getString(value));
        }
    }
}
