package unnamed;
public class RuleState { public static RuleState instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
