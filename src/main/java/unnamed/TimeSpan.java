/*
 * Holds two public mutable long fields, start and end, with no methods.
 */
package unnamed;

public abstract class TimeSpan {

    public long start;
    public long end;
}
