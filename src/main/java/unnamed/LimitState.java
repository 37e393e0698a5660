package unnamed;
public class LimitState { public static LimitState instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
