/*
 * Reports the number of CPU cores and a maximum CPU frequency. Each value is computed once, then
 * held in static fields and written to AppPrefs so later calls and later runs skip the work.
 * getMaxFrequency calls getCpuCount to know how many per-core files to try. It falls back to a
 * key/value text file only when no per-core file yields a number.
 */
package sg.bigo.ads.common.device;

import static unnamed.StringDecoder2.decode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;

import sg.bigo.ads.common.prefs.AppPrefs;

public final class CpuInfo {
    /**
     * Starts at 1 but is overwritten from AppPrefs on the first call; a stored 0 means the count
     * has not been computed yet.
     */
    private static int cpuCount = 1;
    private static long maxFrequency;
    private static boolean countReady;
    private static boolean freqReady;

    public static int getCpuCount() {
        if (countReady) {
            return cpuCount;
        }
        final int intValue = AppPrefs.getIntValue();
        cpuCount = intValue;
        if (intValue != 0) {
            countReady = true;
            return intValue;
        }
        try {
            // accepts entries whose name is a fixed prefix followed only by digits
            class CpuDirFilter implements FileFilter {
                @Override
                public final boolean accept(final File file) {
                    final String name = file.getName();
                    // Only characters from index 3 on are checked, so the prefix is taken to be
                    // three characters long; a name equal to the bare prefix has nothing to check
                    // and is accepted.
                    if (name.startsWith(decode(""))) {
                        for (int i = 3; i < name.length(); i++) {
                            if (!Character.isDigit(name.charAt(i))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
            }
            // If listFiles returns null, reading length throws, the catch swallows it, and
            // cpuCount keeps the stored 0.
            cpuCount = new File(decode("")).listFiles(new CpuDirFilter()).length;
        } catch (final Throwable ignored) {
        }
        // A count of 0 or 1 is not trusted: a failed listing or one with a single entry uses
        // availableProcessors instead, while a listing of 8 entries gives 8.
        if (cpuCount <= 1) {
            cpuCount = Runtime.getRuntime().availableProcessors();
        }
        countReady = true;
        AppPrefs.setIntValue(cpuCount);
        return cpuCount;
    }

    public static long getMaxFrequency() {
        // A cached 0 is not treated as final, so a failed detection is retried on every call.
        if (freqReady && maxFrequency != 0) {
            return maxFrequency;
        }
        final long lastSeenTime = AppPrefs.getLastSeenTime();
        maxFrequency = lastSeenTime;
        if (lastSeenTime != 0) {
            freqReady = true;
            return lastSeenTime;
        }
        // If an exception escapes below, result stays -1, and -1 / 1000 is 0 in integer division,
        // so the failure is stored and returned as 0.
        int result = -1;
        int maxFreq = -1;
        try {
            // read a frequency file for each core first
            for (int i = 0; i < getCpuCount(); ++i) {
                final File file = new File(decode("") + i + decode(""));
                if (file.exists() && file.canRead()) {
                    int digits = 0;
                    final byte[] array = new byte[128];
                    final FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        fileInputStream.read(array);
                        // Counts the leading digit bytes; a file that starts with a non-digit
                        // gives an empty string, whose parse throws NumberFormatException, so that
                        // core is skipped.
                        while (Character.isDigit(array[digits]) && digits < 128) {
                            ++digits;
                        }
                        final Integer value = Integer.parseInt(new String(array, 0, digits));
                        if (value > maxFreq) {
                            maxFreq = value;
                        }
                    } catch (final NumberFormatException ignored) {
                    } finally {
                        fileInputStream.close();
                    }
                }
            }
            // otherwise take the value from a key/value file, scaled by 1000
            if (maxFreq == -1) {
                final FileReader fileReader = new FileReader(decode(""));
                final BufferedReader bufferedReader = new BufferedReader(fileReader);
                try {
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        // A line without the separator has no split[1]; the resulting exception
                        // ends the scan and keeps the largest value found so far.
                        final String[] split = line.split(decode(""), 2);
                        if (!decode("").equals(split[0].replaceAll(decode(""), ""))) {
                            continue;
                        }
                        // Scales to match the per-core readings and drops decimals: 1800.5 becomes
                        // 1800, then 1800000, then 1800 after the final division.
                        final int freq = (split[1].contains(decode("")) ? (int) Double.parseDouble(split[1]) : Integer.parseInt(split[1])) * 1000;
                        if (freq <= maxFreq) {
                            continue;
                        }
                        maxFreq = freq;
                    }
                } catch (final Exception ignored) {
                } finally {
                    fileReader.close();
                    bufferedReader.close();
                }
            }
            result = maxFreq;
        } catch (final Exception ignored) {
        }
        freqReady = true;
        // For example, a largest per-core reading of 2400000 gives 2400.
        maxFrequency = result / 1000;
        AppPrefs.setLongValue(maxFrequency);
        return maxFrequency;
    }
}
