/*
 * Fluent builder over one JSONObject: each put stores its value under a decoded key and returns
 * this cast to T, so calls can be chained in the caller's own type.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParamsBuilder<T> {
  private boolean enabled;

  public final String toJsonString() {
    String jsonString = this.json.toString();
    return jsonString;
  }

  @SuppressWarnings("unchecked")
  public final T putString(String value) {
    try {
      this.json.put(StringDecoder2.decode(""), value);
    } catch (JSONException e) {
      // sneakyThrow never returns; the throw only satisfies the compiler, and the JSONException
      // reaches the caller unchecked.
      throw sneakyThrow(e);
    }
    return (T) this;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  private final JSONObject json = new JSONObject();

  @SuppressWarnings("unchecked")
  public final T putObject(JSONObject object) {
    try {
      this.json.put(StringDecoder2.decode(""), object);
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
    return (T) this;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
