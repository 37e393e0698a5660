/*
 * Narrows Function to result type R and adds no members.
 */
package unnamed;

public interface ResultCallback4<R> extends Function<R> {
}
