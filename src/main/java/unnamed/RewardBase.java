/*
 * Package-private subclass of EmptyHolder5 that adds no members or behavior.
 */
package unnamed;

class RewardBase extends EmptyHolder5 {
}
