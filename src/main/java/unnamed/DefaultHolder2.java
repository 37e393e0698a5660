/*
 * Empty package-private subclass that inherits all behaviour from BaseHolder unchanged.
 */
package unnamed;

class DefaultHolder2 extends BaseHolder {}
