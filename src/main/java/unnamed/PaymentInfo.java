package unnamed;
public class PaymentInfo { public static PaymentInfo instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
