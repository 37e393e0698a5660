package unnamed;
public class DeviceIdSource { public static DeviceIdSource instance, INSTANCE; public static final Companion Companion=null, companion=null; public static class Companion {} }
