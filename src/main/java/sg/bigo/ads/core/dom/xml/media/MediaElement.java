package sg.bigo.ads.core.dom.xml.media;

/** A media file listed in an ad document. */
public interface MediaElement {
    String getUrl();

    String getMimeType();
}
