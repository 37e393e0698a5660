/*
 * Holds one constant, VERSION, set to 2.
 */
package unnamed;

public class ProtocolConstants
{
    public static final int VERSION = 2;

}
