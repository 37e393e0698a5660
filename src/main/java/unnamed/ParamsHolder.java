/*
 * Abstract base holding a private insertion-ordered map from string keys to values.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ParamsHolder {
   private final Map<String, Object> values = new LinkedHashMap<>();
}
