package unnamed;
public class PlaybackEvents { public static PlaybackEvents instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
