package unnamed;

/**
 * Joins a payment method's prefix and an account into the one name an auto-pay record keeps
 * (PaymentScheduler), and splits such a name again (RewardLoader, ItemViewHolder).
 */
public final class LookupHelper {
    public static final Companion Companion = new Companion();
    private static final String SEPARATOR = "|";

    private LookupHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final String joinPair(String prefix, String account) {
            return (prefix != null ? prefix : "") + SEPARATOR + (account != null ? account : "");
        }

        /** The prefix and the account of a joined name; a name without separator is all account. */
        public final Pair2<String, String> splitPair(String joined) {
            if (joined == null) {
                return new Pair2<>("", "");
            }
            int at = joined.indexOf(SEPARATOR);
            if (at < 0) {
                return new Pair2<>("", joined);
            }
            return new Pair2<>(joined.substring(0, at), joined.substring(at + SEPARATOR.length()));
        }

        /** The prefix written before the account of the given payment method. */
        public final String prefixFor(Tag method) {
            return method != null ? method.getName() : "";
        }

        public final String labelFor(Tag method) {
            return prefixFor(method);
        }
    }
}
