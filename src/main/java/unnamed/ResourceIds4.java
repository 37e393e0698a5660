package unnamed;

public final class ResourceIds4 {
	public static final int firstId = 0x7f100001;
	
	public static final int secondId = 0x7f100000;

}
