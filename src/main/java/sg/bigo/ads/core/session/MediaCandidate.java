package sg.bigo.ads.core.session;

/** A verification resource of an ad: its script url, vendor title and type. */
public class MediaCandidate {
    public String url;
    public String title;
    public String type;
}
