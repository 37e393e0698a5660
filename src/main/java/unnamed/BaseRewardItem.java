/*
 * Abstract reward-item type that adds nothing to BaseComponent; subclasses supply all behaviour.
 */
package unnamed;

public abstract class BaseRewardItem extends BaseComponent {
}
