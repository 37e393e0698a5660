/*
 * Turns a VAST response into one AdMaterial by looping: parse the text, take its first Ad, add
 * that level's trackers, then either read the InLine part and stop, or fetch the Wrapper's
 * VASTAdTagURI and repeat. Trackers from every wrapper level collect in the same AdMaterial, so
 * impressions and errors of the whole chain are kept. Results go onto public fields, and
 * redirectCount and errorTrackers are never reset, so an instance serves a single parse. Fetches
 * are blocking HTTP reads, so parse must run off the main thread.
 */
package sg.bigo.ads.core.xml;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sg.bigo.ads.common.net.request.TextBody;
import sg.bigo.ads.core.parser.NodeUtils;

/**
 * Reads the VAST document of a video ad (given inline or by its address) into its AdMaterial: the media file, duration, click
 * address and trackers. A Wrapper document is followed to the document it names, at most
 * maxWrapperDepth times (0: no limit of its own, 5). The parse tells how many redirects it
 * followed, the last address and the time it took, or its error and the error trackers met.
 */
public final class VastParser {
    private static final int DEFAULT_MAX_DEPTH = 5;

    /**
     * Number of Wrapper hops parse may follow before it fails; input of zero or less falls back to
     * DEFAULT_MAX_DEPTH.
     */
    private final int maxWrapperDepth;
    /**
     * Counts only Wrapper targets fetched, not the first fetch of a document given by address.
     */
    public int redirectCount;
    /**
     * Address of the last document fetched; it stays null when the document is inline and has no
     * wrappers.
     */
    public String lastUrl;
    /**
     * Milliseconds spent in parse, set on every exit by the finally block.
     */
    public long costTime;
    /**
     * Null after success. Otherwise it holds 10073 for a missing ad, InLine part or media file,
     * 10062 for a wrapper chain that is too long, and 10071 for any thrown exception.
     */
    @Nullable
    public VastError error;
    /**
     * Holds the same TextItem objects as material.errorTrackers, so marking one as fired marks it
     * in both lists.
     */
    public final List<TextItem> errorTrackers = new ArrayList<>();

    /**
     * For example, a depth of 3 allows three Wrapper hops, while 0 or -1 gives 5.
     */
    public VastParser(@Nullable Object vastConfig, int maxWrapperDepth) {
        this.maxWrapperDepth = maxWrapperDepth > 0 ? maxWrapperDepth : DEFAULT_MAX_DEPTH;
    }

    @Nullable
    public AdMaterial parse(String document) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not skew costTime.
        long start = SystemClock.elapsedRealtime();
        AdMaterial material = new AdMaterial();
        try {
            String xml = document;
            // Any text that does not start with '<' after trimming is treated as an address. A
            // null document throws here and ends as a 10071 error.
            if (!document.trim().startsWith("<")) {
                // the ad gives the address of its document (a path on the ad server when it has no scheme)
                lastUrl = new TextBody(document.trim()).getUrl();
                xml = fetch(lastUrl);
            }
            // Each pass handles one document level; the loop ends only by returning, either at an
            // InLine ad or on an error.
            while (true) {
                // Only the first Ad of each document is used.
                Element ad = firstAd(xml);
                if (ad == null) {
                    error = new VastError(10073, "no ad in the document");
                    return null;
                }
                // Trackers are collected before the InLine check, so a wrapper level keeps its
                // trackers even though nothing else from it is read.
                collectTrackers(ad, material);
                Node inline = NodeUtils.findChild(ad, "InLine");
                if (inline != null) {
                    readInline(inline, material);
                    // readInline only takes MediaFile elements with non-empty text, so an InLine
                    // whose files all lack urls also fails here.
                    if (material.mediaFile == null) {
                        error = new VastError(10073, "no media file");
                        return null;
                    }
                    return material;
                }
                Node wrapper = NodeUtils.findChild(ad, "Wrapper");
                String next = wrapper == null ? null : NodeUtils.getChildNodeDataByName(wrapper, "VASTAdTagURI");
                if (TextUtils.isEmpty(next)) {
                    error = new VastError(10073, "no inline ad");
                    return null;
                }
                // The check comes before the increment. With the default 5, five VASTAdTagURI
                // fetches happen, and a sixth Wrapper fails with 10062.
                if (redirectCount >= maxWrapperDepth) {
                    error = new VastError(10062, "too many wrappers");
                    return null;
                }
                redirectCount++;
                // Trimmed so that whitespace or newlines around the tag text do not end up in the
                // URL.
                lastUrl = next.trim();
                xml = fetch(lastUrl);
            }
        } catch (Exception e) {
            // XML, network and other thrown errors all end here; String.valueOf turns a null
            // message into the text "null" instead of failing.
            error = new VastError(10071, String.valueOf(e.getMessage()));
            return null;
        } finally {
            costTime = SystemClock.elapsedRealtime() - start;
        }
    }

    /**
     * Returns null when the document has no Ad element at all, which parse turns into 10073;
     * malformed XML throws instead.
     */
    @Nullable
    private static Element firstAd(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Entity references stay as reference nodes instead of being replaced by their text.
        factory.setExpandEntityReferences(false);
        // The text is trimmed first because the parser rejects whitespace before an XML
        // declaration.
        Document doc = factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
        // getElementsByTagName searches the whole tree in document order, so an Ad nested anywhere
        // counts.
        NodeList ads = doc.getElementsByTagName("Ad");
        return ads.getLength() > 0 ? (Element) ads.item(0) : null;
    }

    /** Impression, error, tracking and click trackers of this level of the document. */
    private void collectTrackers(Element ad, AdMaterial material) {
        // Searches the whole Ad subtree, so trackers inside creatives and the InLine or Wrapper
        // part are all gathered.
        for (String url : texts(ad, "Impression")) {
            material.impressionTrackers.add(new TextItem(url));
        }
        for (String url : texts(ad, "Error")) {
            TextItem tracker = new TextItem(url);
            material.errorTrackers.add(tracker);
            // The same object also goes into the parser's own list, so callers still have the
            // error trackers when parse returns null.
            errorTrackers.add(tracker);
        }
        for (String url : texts(ad, "ClickTracking")) {
            material.clickTrackers.add(new TextItem(url));
        }
        NodeList tracking = ad.getElementsByTagName("Tracking");
        for (int i = 0; i < tracking.getLength(); i++) {
            Node node = tracking.item(i);
            String url = NodeUtils.getText(node);
            String event = NodeUtils.getValue(node, "event");
            // Trackers with no text or no event attribute are skipped.
            if (TextUtils.isEmpty(url) || event == null) {
                continue;
            }
            url = url.trim();
            // Event names match case-sensitively; other events, such as creativeView, fall to
            // default and are dropped.
            switch (event) {
                case "start":
                    material.startTrackers.add(new TextItem(url));
                    break;
                case "firstQuartile":
                    // Quartiles become WeightedValue entries with their percent; for example,
                    // midpoint gives 50.
                    material.progressTrackers.add(new WeightedValue(url, 25f));
                    break;
                case "midpoint":
                    material.progressTrackers.add(new WeightedValue(url, 50f));
                    break;
                case "thirdQuartile":
                    material.progressTrackers.add(new WeightedValue(url, 75f));
                    break;
                case "complete":
                    material.completeTrackers.add(new TextItem(url));
                    break;
                case "pause":
                    material.pauseTrackers.add(new TextItem(url));
                    break;
                case "resume":
                    material.resumeTrackers.add(new TextItem(url));
                    break;
                case "skip":
                    material.skipTrackers.add(new TextItem(url));
                    break;
                // close and closeLinear share one list.
                case "close":
                case "closeLinear":
                    material.closeTrackers.add(new TextItem(url));
                    break;
                case "mute":
                    // The flag is true for mute and false for unmute.
                    material.muteTrackers.add(new FlaggedTextEntry(url, true));
                    break;
                case "unmute":
                    material.muteTrackers.add(new FlaggedTextEntry(url, false));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the InLine part: the first MediaFile with a url, the first Duration and the first
     * ClickThrough, each in document order.
     */
    private static void readInline(Node inline, AdMaterial material) {
        Element element = (Element) inline;
        NodeList files = element.getElementsByTagName("MediaFile");
        // The loop stops once mediaFile is set, so later files are never considered, whatever
        // their type or size.
        for (int i = 0; i < files.getLength() && material.mediaFile == null; i++) {
            MediaFile file = new MediaFile(files.item(i));
            if (!TextUtils.isEmpty(file.url)) {
                file.url = file.url.trim();
                material.mediaFile = file;
                material.url = file.url;
                material.mediaType = file.mimeType;
            }
        }
        List<String> durations = texts(element, "Duration");
        if (!durations.isEmpty()) {
            // For example, 00:00:30.500 gives 30500 ms.
            material.duration = parseDuration(durations.get(0));
        }
        List<String> clicks = texts(element, "ClickThrough");
        if (!clicks.isEmpty()) {
            // Already trimmed by texts; targetUrl stays null when there is no ClickThrough.
            material.targetUrl = clicks.get(0);
        }
    }

    /** HH:MM:SS or HH:MM:SS.mmm in milliseconds; 0 when it can't be read. */
    static long parseDuration(String text) {
        // For example, 01:02:03.250 splits into 1, 2 and 3.250, giving (3600 + 120) * 1000 + 3250
        // = 3723250 ms.
        String[] parts = text.trim().split(":");
        // Forms such as MM:SS or a bare number of seconds give 0.
        if (parts.length != 3) {
            return 0L;
        }
        try {
            // Seconds may carry a fraction, which is rounded to the nearest millisecond; a
            // non-numeric part throws and yields 0.
            return (Long.parseLong(parts[0]) * 3600L + Long.parseLong(parts[1]) * 60L) * 1000L
                    + Math.round(Double.parseDouble(parts[2]) * 1000.0);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Collects the trimmed text of every descendant with the tag, skipping empty and
     * whitespace-only ones; the list is empty when none match.
     */
    private static List<String> texts(Element parent, String tag) {
        List<String> values = new ArrayList<>();
        NodeList nodes = parent.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            String text = NodeUtils.getText(nodes.item(i));
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
                values.add(text.trim());
            }
        }
        return values;
    }

    /**
     * Blocking GET with fixed 15-second connect and read timeouts. A status of 400 or more makes
     * getInputStream throw, which ends the parse as a 10071 error.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read blocks until there is data or the stream ends, so only -1 stops the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
