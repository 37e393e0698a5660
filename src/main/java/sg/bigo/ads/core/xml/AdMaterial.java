/*
 * Collects what parsing a VAST document yields for one video ad: the chosen media file with its
 * url and type, the click target, the duration, and one tracker list per player event.
 */
package sg.bigo.ads.core.xml;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.core.session.MediaCandidate;

/** What a video ad document gives: its media, its click urls and its trackers by event. */
public class AdMaterial {
    /**
     * VastParser sets this to the first MediaFile with a non-empty url, and copies that url and
     * its mime type into url and mediaType.
     */
    public MediaFile mediaFile;
    public String mediaId;
    public String url;
    public String mediaType;
    public String pageUrl;
    public String targetUrl;
    /** Length of the video in milliseconds. */
    public long duration;
    public final List<Candidates> candidates = new ArrayList<>();
    public final List<MediaCandidate> sessionResources = new ArrayList<>();
    /**
     * The tracker lists are final and start empty, so parsers only append and readers never meet
     * null; every wrapper level appends to the same lists.
     */
    public final List<TextItem> impressionTrackers = new ArrayList<>();
    public final List<TextItem> startTrackers = new ArrayList<>();
    /**
     * Quartile trackers carry their percent: 25, 50 or 75.
     */
    public final List<WeightedValue> progressTrackers = new ArrayList<>();
    public final List<RankedTextItem> offsetTrackers = new ArrayList<>();
    public final List<TextItem> endTrackers = new ArrayList<>();
    public final List<TextItem> completeTrackers = new ArrayList<>();
    public final List<TextItem> finishTrackers = new ArrayList<>();
    public final List<TextItem> pauseTrackers = new ArrayList<>();
    public final List<TextItem> resumeTrackers = new ArrayList<>();
    public final List<TextItem> skipTrackers = new ArrayList<>();
    public final List<TextItem> stopTrackers = new ArrayList<>();
    public final List<TextItem> closeTrackers = new ArrayList<>();
    /**
     * Mute and unmute trackers share this list and are told apart by each entry's flag.
     */
    public final List<FlaggedTextEntry> muteTrackers = new ArrayList<>();
    public final List<TextItem> errorTrackers = new ArrayList<>();
    public final List<TextItem> clickTrackers = new ArrayList<>();
}
