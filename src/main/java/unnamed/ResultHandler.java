/*
 * A callback that receives response records on success, or records with an error string on
 * failure.
 */
package unnamed;

import java.util.List;

public interface ResultHandler {
  void onSuccess(List<ResponseRecord> records);

  void onError(List<ResponseRecord> records, String error);
}
