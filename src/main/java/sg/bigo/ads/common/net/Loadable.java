package sg.bigo.ads.common.net;

/**
 * A request target picked from the domain config: its key (the address it goes to), the domain it
 * was picked from and the one before, and what happens when the request is sent (tryLoad) or was
 * answered (tryShow).
 */
public interface Loadable {
    String getKey();

    void tryLoad();

    void tryShow();

    String getResultKey();

    String getLastKey();
}
