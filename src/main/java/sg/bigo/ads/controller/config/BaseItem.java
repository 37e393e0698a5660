package sg.bigo.ads.controller.config;

/** A domain the SDK may send its requests to, and where the rule naming it came from. */
public class BaseItem {
    protected String domain;
    protected int source;

    protected BaseItem(String domain, int source) {
        this.domain = domain;
        this.source = source;
    }

    public String getDomain() {
        return domain;
    }

    public int getSource() {
        return source;
    }

    /** Requests are told apart by their domain. */
    public String getKey() {
        return domain;
    }

    public String getId() {
        return domain;
    }

    @Override
    public String toString() {
        return domain + "/" + source;
    }
}
