/*
 * Reads a long from the second field of the first line of a file and keeps it in a static cache,
 * so later calls skip the file. The file path and the field separator both come from StringDecoder
 * applied to StringDecoder2 output.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class FileValueReader
{
  private static final String filePath = StringDecoder.decode(StringDecoder2.decode(""));
  /**
   * -1 means "not loaded". A failed read leaves it at -1, and so does a file whose value is -1, so
   * the next call reads the file again.
   */
  private static long cachedValue = -1;

  public static long readCachedValue() {
    getVersion();
    if (cachedValue != -1) {
      return cachedValue;
    }
    BufferedReader reader = null;
    FileReader fileReader = null;
    try {
      fileReader = new FileReader(StringDecoder.decode(StringDecoder2.decode("")));
      reader = new BufferedReader(fileReader, 4096);
      String line;
      // Only the first line is read; an empty file leaves the cache at -1.
      if ((line = reader.readLine()) != null) {
        // split takes a regex; with a separator of ",", the line "a,42" gives ["a","42"], and 42
        // is cached.
        String[] attributes = line.split(StringDecoder.decode(StringDecoder2.decode("")));
        // A line with no separator gives one field, so nothing is cached and -1 is returned.
        if (attributes != null && attributes.length > 1) {
          cachedValue = Long.parseLong(attributes[1]);
        }
      }
    } catch (NumberFormatException e) {
      // A non-numeric second field lands here and leaves the cache at -1.
      e.printStackTrace();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (fileReader != null) {
        try {
          fileReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return cachedValue;
  }

  private static int getVersion() {
    return 1;
  }

}
