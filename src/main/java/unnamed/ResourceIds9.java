package unnamed;

public final class ResourceIds9 {
    public static final int marginLarge = 2131165368;
    public static final int marginSmall = 2131165379;
    public static final int marginTiny = 2131165370;
    public static final int paddingLarge = 2131165386;
    public static final int paddingMedium = 2131165381;
    public static final int paddingSmall = 2131165378;
    public static final int textSizeSmall = 2131165350;
}
