/*
 * Declares an empty abstract class, usable only as a supertype for subclasses.
 */
package unnamed;

public abstract class BaseSettings {}
