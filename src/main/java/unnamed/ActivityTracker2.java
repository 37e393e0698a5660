package unnamed;
public class ActivityTracker2 { public static ActivityTracker2 instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
