/*
 * Holds a parsed animation's data: bounds, frame range, frame rate, layers, assets, fonts and
 * markers. init fills these in one step and getters read them. The timing helpers derive duration
 * and progress from startFrame, endFrame and frameRate, so init must run before them, or they meet
 * null fields and zero values. The warning set, the dependency counter and the performance tracker
 * exist from construction and do not depend on init.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AnimationComposition {
    private SparseArrayCompat<GlyphSpec> fontsById;
    private float startFrame;
    private Map<String, ImageAsset> imageAssets;
    private List<Layer> layers;
    private List<Font> markers;
    private LongSparseArray<Layer> layerMap;
    private Map<String, FontAsset> characters;
    private float frameRate;
    private Map<String, List<Layer>> precompLayers;
    private float endFrame;
    private boolean performanceTrackingEnabled;
    private Rect bounds;
    /**
     * Created with the object, so enablePerformanceTracking works even before init. It is separate
     * from the performanceTrackingEnabled flag, which only stores a boolean.
     */
    private final MetricCollector performanceTracker = new MetricCollector();
    /**
     * Being a set, it stores a given warning text once, however often addWarning reports it.
     */
    private final HashSet<String> warnings = new HashSet<>();
    private int dependencyCount = 0;

    public Map<String, FontAsset> getCharacters() {
        return this.characters;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public void setPerformanceTrackingEnabled(boolean enabled) {
        this.performanceTrackingEnabled = enabled;
    }

    public float getStartFrame() {
        return this.startFrame;
    }

    public List<Layer> getLayers() {
        return this.layers;
    }

    public float getDuration() {
        // Frames divided by frames per second gives seconds, and times 1000 gives milliseconds,
        // truncated by the long cast. For example, 90 frames at 30 fps gives 3000. With a
        // frameRate of 0 the division is infinite and the cast clamps to the largest long.
        return (long) ((getDurationFrames() / this.frameRate) * 1000.0f);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public boolean isPerformanceTrackingEnabled() {
        return this.performanceTrackingEnabled;
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public List<Layer> getPrecompLayers(String precompRefId) {
        // Gives null when no precomp is stored under this id.
        return this.precompLayers.get(precompRefId);
    }

    public float getFrameRate() {
        return this.frameRate;
    }

    public float getEndFrame() {
        return this.endFrame;
    }

    public void enablePerformanceTracking(boolean z) {
        this.performanceTracker.setEnabled(z);
    }

    /**
     * Maps an absolute frame onto 0..1 across the frame range. With start 10 and end 110, frame 60
     * gives 0.5. Frames outside the range give values below 0 or above 1, and a zero-length range
     * divides by zero.
     */
    public float progressForFrame(float frame) {
        return (frame - this.startFrame) / getDurationFrames();
    }

    public float getDurationFrames() {
        return this.endFrame - this.startFrame;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<Layer> layers, LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precompLayers, Map<String, ImageAsset> imageAssets, SparseArrayCompat<GlyphSpec> fontsById, Map<String, FontAsset> characters, List<Font> markers) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precompLayers = precompLayers;
        this.imageAssets = imageAssets;
        this.fontsById = fontsById;
        this.characters = characters;
        this.markers = markers;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public int getDependencyCount() {
        return this.dependencyCount;
    }

    public SparseArrayCompat<GlyphSpec> getFontsById() {
        return this.fontsById;
    }

    @Nullable
    public Font findMarker(String markerName) {
        // Scans in list order, and the first marker whose matchesName accepts the name wins; null
        // means none matched.
        int size = this.markers.size();
        for (int i = 0; i < size; i++) {
            Font marker = this.markers.get(i);
            if (marker.matchesName(markerName)) {
                return marker;
            }
        }
        return null;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public void incrementDependencies(int amount) {
        // Adds amount as given, so a negative amount lowers the count; no bound is enforced.
        this.dependencyCount += amount;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder(StringFog.decrypt(""));
        // Each layer adds its own tab-indented description after the header text.
        for (Layer layer : this.layers) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public void addWarning(String warning) {
        // Logged on every call, even when the same text is already in the set.
        Logger2.debug(warning);
        this.warnings.add(warning);
    }

    public MetricCollector getPerformanceTracker() {
        return this.performanceTracker;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public Layer getLayerById(long id) {
        // Looks up the layer by its long id in the map passed to init; an unknown id gives null.
        return this.layerMap.get(id);
    }

    public Map<String, ImageAsset> getImageAssets() {
        return this.imageAssets;
    }
}
