/*
 * Represents one VAST MediaFile element, either read from an XML node or filled in by hand after
 * the empty constructor.
 */
package sg.bigo.ads.core.xml;

import org.w3c.dom.Node;

import sg.bigo.ads.core.dom.xml.media.MediaElement;
import sg.bigo.ads.core.parser.NodeUtils;

/** A media file of an ad document (a VAST MediaFile element): its url, type and size. */
public class MediaFile implements MediaElement {
    public String url;
    public String mimeType;
    public String mediaType;
    public int width;
    public int height;
    public int bitrate;

    public MediaFile() {
    }

    /**
     * The node's text becomes the url, and its type, delivery, width, height and bitrate values
     * fill the rest; delivery goes into mediaType.
     */
    public MediaFile(Node node) {
        this.url = NodeUtils.getText(node);
        this.mimeType = NodeUtils.getValue(node, "type");
        this.mediaType = NodeUtils.getValue(node, "delivery");
        this.width = NodeUtils.getIntByName(node, "width");
        this.height = NodeUtils.getIntByName(node, "height");
        this.bitrate = NodeUtils.getIntByName(node, "bitrate");
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }
}
