/*
 * Policy settings built only through create, which checks its arguments before calling the private
 * constructor.
 */
package unnamed;

public final class PolicyConfig {
    final Owner mode;
    final Level level;
    final Action primary;
    public final Action secondary;
    final boolean strict;

    private PolicyConfig(Owner owner, Level level, Action mainAction, Action fallback) {
        this.mode = owner;
        this.level = level;
        this.primary = mainAction;
        // A null fallback is stored as Action.NONE, so secondary is never null.
        this.secondary = fallback == null ? Action.NONE : fallback;
        // Every instance has strict set to false.
        this.strict = false;
    }

    public static PolicyConfig create(Owner owner, Level level, Action mainAction, Action fallback) {
        // Basic validation
        Checks2.checkNotNull(owner, StringDecoder2.decode(""));
        Checks2.checkNotNull(level, StringDecoder2.decode(""));
        Checks2.checkNotNull(mainAction, StringDecoder2.decode(""));

        // NONE may be the fallback but never the primary action.
        if (mainAction == Action.NONE) {
            throw new IllegalArgumentException(StringDecoder2.decode(""));
        }

        // FORBID is rejected when either the owner or the level is SYSTEM.
        if (owner == Owner.SYSTEM && mainAction == Action.FORBID) {
            throw new IllegalArgumentException(StringDecoder2.decode(""));
        }

        if (level == Level.SYSTEM && mainAction == Action.FORBID) {
            throw new IllegalArgumentException(StringDecoder2.decode(""));
        }

        return new PolicyConfig(owner, level, mainAction, fallback);
    }

}
