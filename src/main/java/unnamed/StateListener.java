package unnamed;
public class StateListener { public static StateListener instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
