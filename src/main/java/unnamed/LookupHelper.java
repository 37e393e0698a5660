package unnamed;
public class LookupHelper { public static LookupHelper instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
