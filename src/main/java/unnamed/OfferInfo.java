/*
 * Exposes an offer's id, icon, enabled flag, state, reward type and URL.
 */
package unnamed;

public interface OfferInfo {

    int getId();

    KeyValueStore getIcon();

    boolean isEnabled();

    int getState();

    int getRewardType();

    String getUrl();
}
