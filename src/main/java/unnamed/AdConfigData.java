/*
 * Parses an advertising-style configuration out of a JSON string and exposes the values through
 * read-only getters. The constructor reads a nested object from the top-level JSON and copies
 * three strings and four ints out of it. If the input is null or empty, or the nested object is
 * absent, the defaults stay in place: empty strings, zero counts and version 2. Any parse failure
 * is rethrown unchanged through rethrow.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 从 JSON 解析的配置数据
 */
public final class AdConfigData {
   private String title;
   private String subtitle;
   private String url;
   private int rows;
   private int columns;
   private int count;
   private int version;

   public final String getUrl() {
      return this.url;
   }

   public final int getRows() {
      return this.rows;
   }

   public final int getColumns() {
      return this.columns;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final int getCount() {
      return this.count;
   }

   @Override
   public String toString() {
      // Joins labels and all seven fields in declaration order, closing with a parenthesis.
      return Strings.cookie("") + this.title + Strings.cookie("") + this.subtitle + Strings.cookie("") + this.url + Strings.cookie("") + this.rows + Strings.cookie("") + this.columns + Strings.cookie("") + this.count + Strings.cookie("") + this.version + ")";
   }

   public final String getTitle() {
      return this.title;
   }

   public AdConfigData(String jsonStr) {
      this.title = "";
      this.subtitle = "";
      this.url = "";
      // Version 2 only survives when no nested object is found, because once that object exists
      // optInt replaces it with 0 if the field is missing.
      this.version = 2;

      try {
         // A null or zero-length input skips parsing entirely, so the object keeps its defaults
         // instead of failing.
         if (jsonStr != null && jsonStr.length() > 0) {
            JSONObject json = new JSONObject(jsonStr);
            JSONObject dataObj = json.optJSONObject(Strings.cookie(""));
            if (dataObj != null) {
               Preconditions2.checkNotNullResult(dataObj, Strings.cookie(""));
               String value = dataObj.optString(Strings.cookie(""));
               Preconditions2.checkNotNullResult(value, Strings.cookie(""));
               this.title = value;
               value = dataObj.optString(Strings.cookie(""));
               Preconditions2.checkNotNullResult(value, Strings.cookie(""));
               this.subtitle = value;
               value = dataObj.optString(Strings.cookie(""));
               Preconditions2.checkNotNullResult(value, Strings.cookie(""));
               this.url = value;
               this.rows = dataObj.optInt(Strings.cookie(""));
               this.columns = dataObj.optInt(Strings.cookie(""));
               this.count = dataObj.optInt(Strings.cookie(""));
               // As with the three ints above, a missing field reads as 0 rather than keeping a
               // prior default.
               this.version = dataObj.optInt(Strings.cookie(""));

            }
         }
      } catch (Throwable e) {
         // JSONException is checked, and rethrow lets it escape the constructor as is, without
         // wrapping or a throws clause.
         throw rethrow(e);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the compiler treats this throw as unchecked while
      // the original throwable is thrown unchanged. The return type only lets callers write "throw
      // rethrow(e)".
      throw (T) thrown;
   }
}
