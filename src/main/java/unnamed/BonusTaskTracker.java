package unnamed;
public class BonusTaskTracker { public static BonusTaskTracker instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
