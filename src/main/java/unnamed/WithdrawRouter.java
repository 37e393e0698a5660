package unnamed;
public class WithdrawRouter { public static WithdrawRouter instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
