package unnamed;
public class RuleStyle { public static RuleStyle instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
