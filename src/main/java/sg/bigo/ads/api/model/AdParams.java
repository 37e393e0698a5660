package sg.bigo.ads.api.model;

/** Parameters of a slot, read by (dotted) key. */
public interface AdParams extends ExtData {
    float getFloat(String key);

    boolean getBoolean(String key);
}
