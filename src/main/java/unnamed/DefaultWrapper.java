/*
 * Abstract AppLogger subtype that declares no members of its own.
 */
package unnamed;

public abstract class DefaultWrapper extends AppLogger {}
