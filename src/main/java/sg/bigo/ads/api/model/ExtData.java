package sg.bigo.ads.api.model;

/** Extra values of an ad or a slot, read by key. */
public interface ExtData {
    int getInt(String key);
}
