package unnamed;
public class QueuedTask2 { public static QueuedTask2 instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
