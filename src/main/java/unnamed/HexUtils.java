/*
 * Helpers for hexadecimal and UTF-8 work: a lowercase digit table, a single-character hex parser,
 * a copier that writes a ByteString's bytes into a Buffer, and a UTF-8 scanner that measures how
 * many UTF-16 chars a leading run of code points needs. The scanner decodes lead and continuation
 * bytes itself. It stops with -1 on the first malformed, overlong, surrogate or out-of-range
 * sequence, or on a control character other than line feed or carriage return. The members share
 * no state apart from the digit table.
 */
package unnamed;

public final class HexUtils {
   /**
    * Indexed by nibble value, so HEX_DIGITS[11] is 'b'; only lowercase digits can come from it.
    */
   private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   /**
    * Copies every byte of byteData, from offset 0 through its full length, into buffer.
    */
   public static final void writeUtf8Bytes(ByteString byteData, Buffer buffer) {
      buffer.write(byteData.toByteArray(), 0, byteData.toByteArray().length);
   }

   /**
    * Accepts digits and both letter cases and returns 0 to 15; for example 'c' gives 99 - 97 + 10
    * = 12, and so does 'C' with 67 - 65 + 10. Any other character raises IllegalArgumentException
    * whose message ends with that character.
    */
   public static final int hexValue(char c) {
      int result;
      if ('0' <= c && '9' >= c) {
         result = c - 48;
      } else if ('a' <= c && 'f' >= c) {
         result = c - 97 + 10;
      } else if ('A' <= c && 'F' >= c) {
         result = c - 65 + 10;
      } else {
         String message = StringDecoder2.decode("");
         StringBuilder builder = new StringBuilder(message);
         throw new IllegalArgumentException(builder.append(c).toString());
      }

      return result;
   }

   /**
    * Decodes from index 0 and returns how many UTF-16 chars the first beginIndex code points use,
    * counting 2 for code points above U+FFFF. The limit is tested before each code point is
    * validated, so reaching it returns the count even if the next sequence is bad. Running out of
    * bytes first returns the total. Example: bytes 41 C3 A9 with beginIndex 2 give 1 + 1 = 2; with
    * beginIndex 1 the scan returns 1 before decoding C3 A9.
    */
   public static final int validUtf8Length(byte[] bytes, int beginIndex) {
      int length = bytes.length;
      int index = 0;
      int count = 0;
      int codePoints = 0;
      outer:
      while (index < length) {
         byte b = bytes[index];
         if (b >= 0) {
            // Single-byte code points are consumed in a tight loop
            int nextCodePoints = codePoints + 1;
            if (codePoints == beginIndex) {
               return count;
            }
            // Rejects C0 controls except LF (10) and CR (13), and the range 127 to 159; a tab byte
            // (9) before the limit makes the result -1.
            if (b != 10 && b != 13 && (b >= 0 && 31 >= b || 127 <= b && 159 >= b) || b == 65533) {
               return -1;
            }
            count += b < 65536 ? 1 : 2;
            index++;
            while (true) {
               codePoints = nextCodePoints;
               if (index >= length || bytes[index] < 0) {
                  continue outer;
               }
               byte next = bytes[index];
               nextCodePoints = codePoints + 1;
               if (codePoints == beginIndex) {
                  return count;
               }
               if (next != 10 && next != 13 && (next >= 0 && 31 >= next || 127 <= next && 159 >= next) || next == 65533) {
                  return -1;
               }
               count += next < 65536 ? 1 : 2;
               index++;
            }
         }

         // A malformed sequence stands for a replacement character, which is rejected
         int nextCodePoints;
         // An arithmetic shift of the signed lead byte gives -2 only for the 110xxxxx pattern;
         // 0xC3 is -61, and -61 >> 5 is -2.
         if (b >> 5 == -2) {
            int last = index + 1;
            if (length <= last) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            byte b0 = bytes[index];
            byte b1 = bytes[last];
            // Each continuation byte must match 10xxxxxx, or the sequence counts as malformed.
            if ((b1 & 0xc0) != 128) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            // XOR merges the payload bits of both bytes while the constant cancels the
            // sign-extended marker bits; for C3 A9 this yields 233, that is U+00E9.
            int codePoint = b1 ^ 0xf80 ^ b0 << 6;
            // Values below 128 are overlong encodings of ASCII and are refused.
            if (codePoint < 128) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            nextCodePoints = codePoints + 1;
            if (codePoints == beginIndex) {
               return count;
            }
            if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
               return -1;
            }
            count += codePoint < 65536 ? 1 : 2;
            index += 2;
         } else if (b >> 4 == -2) {
            int last = index + 2;
            if (length <= last) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            byte b0 = bytes[index];
            byte b1 = bytes[index + 1];
            if ((b1 & 0xc0) != 128) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            byte b2 = bytes[last];
            if ((b2 & 0xc0) != 128) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            int codePoint = b2 ^ 0xfffe1f80 ^ b1 << 6 ^ b0 << 12;
            if (codePoint < 2048) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            // UTF-16 surrogates U+D800 to U+DFFF are not valid UTF-8 content.
            if (55296 <= codePoint && 57343 >= codePoint) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            nextCodePoints = codePoints + 1;
            if (codePoints == beginIndex) {
               return count;
            }
            if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
               return -1;
            }
            count += codePoint < 65536 ? 1 : 2;
            index += 3;
         } else {
            // Only 11110xxx remains a valid lead here; stray continuation bytes and other leads
            // end the scan.
            if (b >> 3 != -2) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            int last = index + 3;
            if (length <= last) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            byte b0 = bytes[index];
            byte b1 = bytes[index + 1];
            if ((b1 & 0xc0) != 128) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            byte b2 = bytes[index + 2];
            if ((b2 & 0xc0) != 128) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            byte b3 = bytes[last];
            if ((b3 & 0xc0) != 128) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            int codePoint = b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12 ^ b0 << 18;
            // Four-byte values must lie from U+10000 up to U+10FFFF; anything smaller is overlong
            // and refused below.
            if (codePoint > 1114111) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            if (55296 <= codePoint && 57343 >= codePoint) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            if (codePoint < 65536) {
               if (codePoints == beginIndex) {
                  return count;
               }
               return -1;
            }
            nextCodePoints = codePoints + 1;
            if (codePoints == beginIndex) {
               return count;
            }
            if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
               return -1;
            }
            // Always 2 in this branch, since four-byte code points need a surrogate pair.
            count += codePoint < 65536 ? 1 : 2;
            index += 4;
         }
         codePoints = nextCodePoints;
      }

      return count;
   }

   /**
    * Returns the table itself rather than a copy, so callers must not modify it.
    */
   public static final char[] getHexDigits() {
      return HEX_DIGITS;
   }
}
