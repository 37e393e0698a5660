/*
 * Callback interface that receives a single ResultData per call.
 */
package unnamed;

public interface ResultCallback {

    void onResult(ResultData result);
}
