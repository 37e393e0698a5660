/*
 * Turns a JSON string into a value of type T, and may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonParser<T> {

	T parse(String jsonStr) throws JSONException;

}
