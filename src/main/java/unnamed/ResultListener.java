/*
 * Callback that is handed an OverlayLayer as its result.
 */
package unnamed;

public interface ResultListener {
    /**
     * 获取结果
     */
    void onResult(OverlayLayer layer);
}
