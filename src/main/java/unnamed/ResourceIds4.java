package unnamed;

public final class ResourceIds4 {
	public static final int first = 0x7f100001;
	
	public static final int second = 0x7f100000;

}
