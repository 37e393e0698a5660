/*
 * Inflates a gzip byte array into text, read line by line with a fixed charset. On success the
 * streams are closed in the finally block and again below it, and the text is returned. After an
 * error it jumps past the success path and returns whatever text was read before the failure, or
 * null if reading had not started.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import static unnamed.StringDecoder2.decode;

public final class GzipDecoder {

    @Nullable
    @VisibleForTesting
    public static String decompress(byte[] data) {
        // A null input gives null with no stream opened.
        if (data == null) {
            return null;
        } else {
            ByteArrayInputStream bis = null;
            GZIPInputStream gis = null;
            BufferedReader reader = null;
            StringBuilder sb = null;

            readFailed:
            {
                String result;
                readDone:
                {
                    try {
                        bis = new ByteArrayInputStream(data);
                        // The gzip header is read here, so empty or non-gzip data fails before the
                        // buffer exists and the method returns null.
                        gis = new GZIPInputStream(bis);
                        reader = new BufferedReader(new InputStreamReader(gis, decode("")));
                        sb = new StringBuilder();

                        String line;
                        // readLine drops line terminators, so "a\nb" comes back as "ab".
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                        // This is the success exit; it skips the failure jump below and continues
                        // at the second round of closing.
                        break readDone;
                    } catch (Exception e) {
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ignored) {
                            }
                        }

                        if (gis != null) {
                            try {
                                gis.close();
                            } catch (IOException ignored) {
                            }
                        }

                        if (bis != null) {
                            try {
                                bis.close();
                            } catch (IOException ignored) {
                            }
                        }

                    }
                    // Reached only after a caught exception, since a normal finish already left
                    // through the break above.
                    break readFailed;
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }

                if (gis != null) {
                    try {
                        gis.close();
                    } catch (IOException ignored) {
                    }
                }

                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException ignored) {
                    }
                }

                if (sb == null) {
                    return null;
                } else {
                    result = sb.toString();
                    return result;
                }
            }

            // a read error keeps whatever was read before it
            if (sb == null) {
                return null;
            } else {
                String partialResult = sb.toString();
                return partialResult;
            }
        }
    }
}
