package sg.bigo.ads.core.xml;

/** The media file chosen from an ad document. */
public class MediaFile {
    public String url;
    public String mimeType;
    public String mediaType;
    public int width;
    public int height;
    public int bitrate;
}
