package unnamed;

/** A font that an animation document names for its text layers: name, family, style and ascent. */
public class FontAsset {
    private final String name;
    private final String family;
    private final String style;
    private final float ascent;

    public FontAsset(String name, String family, String style, float ascent) {
        this.name = name;
        this.family = family;
        this.style = style;
        this.ascent = ascent;
    }

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getStyle() {
        return style;
    }

    public float getAscent() {
        return ascent;
    }
}
