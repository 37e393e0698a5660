package unnamed;

/** A named marker of the composition: a frame range the code can look up by name. */
public class Font {
    private final String name;
    public final float startFrame;
    public final float durationFrames;

    public Font(String name, float startFrame, float durationFrames) {
        this.name = name;
        this.startFrame = startFrame;
        this.durationFrames = durationFrames;
    }

    public String getName() {
        return name;
    }

    public boolean matchesName(String name) {
        return this.name.equalsIgnoreCase(name);
    }
}
