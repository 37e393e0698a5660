/*
 * Wraps a compiled java.util.regex Pattern for whole-input matching and text output, null-checking
 * each argument and result through Intrinsics.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
   public static final Companion companion = new Companion(null);
   private final Pattern pattern;

   public Regex(Pattern pattern) {
      Intrinsics.checkNotNullParameter(pattern, StringDecoder2.decode(""));
      this.pattern = pattern;
   }

   public Regex(String pattern) {
      // The string is compiled first; bad syntax throws PatternSyntaxException from
      // Pattern.compile before any field is set.
      this(compilePattern(pattern));
   }

   // Checks and compiles the source before delegating to the Pattern constructor.
   private static Pattern compilePattern(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, StringDecoder2.decode(""));
      Pattern compiled = Pattern.compile(pattern);
      Intrinsics.checkNotNullExpressionValue(compiled, StringDecoder2.decode(""));
      return compiled;
   }

   @Override
   public String toString() {
      // Pattern.toString returns the source string that was compiled.
      String text = this.pattern.toString();
      Intrinsics.checkNotNullExpressionValue(text, StringDecoder2.decode(""));
      return text;
   }

   public final boolean matches(CharSequence input) {
      Intrinsics.checkNotNullParameter(input, StringDecoder2.decode(""));
      // matches() needs the entire input to match, unlike find(); for example "a+" matches "aaa"
      // but not "aab".
      return this.pattern.matcher(input).matches();
   }

   /**
    * Has no members; the public constructor only delegates to the private one and ignores its
    * marker argument.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultsMarker marker) {
         this();
      }
   }
}
