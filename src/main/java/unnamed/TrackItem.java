package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrackItem implements Trackable {
    private int id;
    private String name;
    private ItemGroup config;
    private long startTime;
    private long duration;
    private int retryCount;
    private long offset;
    private double scale;
    private double delay;
    private int index;
    private String url;
    private String title;
    private String description;
    private String label;
    private String summary;
    private long deadline;
    private String subtitle;
    private boolean enabled;
    private String note;
    private String filter;
    private double ratio;
    private List<TripleKey> items;
    private final ValueSupplier selectedItemLazy;
    private final ValueSupplier titleLazy;
    private final ValueSupplier descriptionLazy;

    public TrackItem(int id) {
        super();
        this.id = id;
        this.name = "";
        this.delay = -1;
        this.url = "";
        this.title = "";
        this.description = "";
        this.label = "";
        this.summary = "";
        this.subtitle = "";
        this.note = "";
        this.filter = "";
        this.items = new ArrayList<>();
        this.scale = 1.0;
        final class SelectedItemInitializer extends LambdaBase<TripleKey> implements Producer<TripleKey> {
            SelectedItemInitializer() {
                super(0);
            }

            @Override
            public final TripleKey invoke() {
                Iterator iterator = TrackItem.this.getItems().iterator();
                while (true) {
                    TripleKey triple;
                    if (iterator.hasNext()) {
                        triple = (TripleKey) iterator.next();
                        if (!RuntimeChecks.areEqual(triple.getFirst(), TripleKey.COMPANION.getDefaultValue())) continue;
                    } else {
                        triple = null;
                    }
                    return triple;
                }
            }
        }
        this.selectedItemLazy = ConfigFactory.create(new SelectedItemInitializer());
        final class TitleInitializer extends LambdaBase<String> implements Producer<String> {
            TitleInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                String second;
                TripleKey triple = TrackItem.selectedItemOf(TrackItem.this);
                if (triple != null && (second = triple.getSecond()) != null) {
                    return second;
                }
                return "";
            }
        }
        this.titleLazy = ConfigFactory.create(new TitleInitializer());
        final class DescriptionInitializer extends LambdaBase<String> implements Producer<String> {
            DescriptionInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                String third;
                TripleKey triple = TrackItem.selectedItemOf(TrackItem.this);
                if (triple != null && (third = triple.getThird()) != null) {
                    return third;
                }
                return "";
            }
        }
        this.descriptionLazy = ConfigFactory.create(new DescriptionInitializer());
    }

    public long getOffset() {
        return this.offset;
    }

    public final String getUrl() {
        return this.url;
    }

    public static final TripleKey selectedItemOf(TrackItem item) {
        return item.getSelectedItem();
    }

    private final TripleKey getSelectedItem() {
        return (TripleKey) this.selectedItemLazy.getValue();
    }
    
    public final String getName() {
        return this.name;
    }

    public final String getNote() {
        return this.note;
    }
    
    public final void setDelay(final double delay) {
        this.delay = delay;
    }
    
    public final void setSummary(final String summary) {
        RuntimeChecks.requireNotNullParam(summary, TextCodec.decode(""));
        this.summary = summary;
    }
    
    public final void setRatio(final double ratio) {
        this.ratio = ratio;
    }
    
    public final void setUrl(final String url) {
        RuntimeChecks.requireNotNullParam(url, TextCodec.decode(""));
        this.url = url;
    }
    
    public final void setNote(final String note) {
        RuntimeChecks.requireNotNullParam(note, TextCodec.decode(""));
        this.note = note;
    }
    
    public final void setTitle(final String title) {
        RuntimeChecks.requireNotNullParam(title, TextCodec.decode(""));
        this.title = title;
    }
    
    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public final void setDuration(final long duration) {
        this.duration = duration;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }
    
    public final long getDeadlineValue() {
        return this.deadline;
    }

    public final long getOffsetValue() {
        return this.offset;
    }

    public final void setFilter(final String filter) {
        RuntimeChecks.requireNotNullParam(filter, TextCodec.decode(""));
        this.filter = filter;
    }

    public final ItemGroup getConfigOrNull() {
        return this.config;
    }
    
    public final void setLabel(final String label) {
        RuntimeChecks.requireNotNullParam(label, TextCodec.decode(""));
        this.label = label;
    }

    public final int getIdValue() {
        return this.id;
    }
    
    public final void setIndex(final int index) {
        this.index = index;
    }

    public final void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setDeadline(final long deadline) {
        this.deadline = deadline;
    }
    
    public final void setSubtitle(final String subtitle) {
        RuntimeChecks.requireNotNullParam(subtitle, TextCodec.decode(""));
        this.subtitle = subtitle;
    }

    public final void setConfig(final ItemGroup config) {
        this.config = config;
    }
    
    public final void setDescription(final String description) {
        RuntimeChecks.requireNotNullParam(description, TextCodec.decode(""));
        this.description = description;
    }
    
    public final void setScale(final double scale) {
        this.scale = scale;
    }
    
    public final void setOffset(final long offset) {
        this.offset = offset;
    }
    
    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public boolean isActive() {
        return this.isFilterDefault();
    }
    
    public final boolean isFilterDefault() {
        return RuntimeChecks.areEqual(this.filter, TextCodec.decode(""));
    }

    public final void setName(final String name) {
        RuntimeChecks.requireNotNullParam(name, TextCodec.decode(""));
        this.name = name;
    }

    public final void setItems(final List<TripleKey> items) {
        RuntimeChecks.requireNotNullParam(items, TextCodec.decode(""));
        this.items = items;
    }
    
    @Override
    public long getStartTime() {
        return this.startTime;
    }

    public final double getDelaySeconds() {
        return this.delay / 1000;
    }

    public final long getDuration() {
        return this.duration;
    }
    
    @Override
    public String toString() {
        return TextCodec.decode("") + this.id + TextCodec.decode("") + this.title + TextCodec.decode("");
    }
    
    @Override
    public boolean equals(final Object other) {
        return (other != null && other instanceof TrackItem) ? (((TrackItem) other).id == this.id) : super.equals(other);
    }

    public int getId() {
        return this.id;
    }
    
    public final List<TripleKey> getItems() {
        return this.items;
    }

    @Override
    public long getElapsedTime() {
        return this.offset;
    }

    @Override
    public void setElapsedTime(final long time) {
        this.offset = time;
    }

    @Override
    public boolean isTracking() {
        return isActive();
    }

    @Override
    public int getCount() {
        return getId();
    }
}
