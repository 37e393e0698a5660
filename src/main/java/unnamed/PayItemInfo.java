package unnamed;
public class PayItemInfo { public static PayItemInfo instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
