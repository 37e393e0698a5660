package sg.bigo.ads.api.core;

/** A change of a shown ad's content: what changed, and its new value. */
public class AdUpdate {
    public final int type;
    public final Object value;

    public AdUpdate(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
