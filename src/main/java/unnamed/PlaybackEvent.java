package unnamed;
public class PlaybackEvent { public static PlaybackEvent instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
