package sg.bigo.ads.api.core;

/** Something that holds resources until destroyed. */
public interface Destroyable {
    void destroy();
}
