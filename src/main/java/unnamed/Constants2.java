/*
 * Holds two nested helpers. Config is an immutable record of a name plus enabled and visible
 * flags, with accessors and a labelled text form. Strings2 is a singleton whose four string
 * constants are looked up from the string table once, during class initialization, and returned by
 * plain getters. The interface field exposes that singleton.
 */
package unnamed;

public interface Constants2 {

    Strings2 instance = Strings2.INSTANCE;

    final class Config {
        // 配置名称
        private final String name;
        // 是否启用
        private final boolean enabled;
        // 是否可见
        private final boolean visible;

        public Config(String name, boolean enabled, boolean visible) {
            // The name is checked against null before any field is assigned.
            Intrinsics.checkNotNullParameter(name, StringTable.instance.lookup(""));
            this.name = name;
            this.enabled = enabled;
            this.visible = visible;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        @Override
        public String toString() {
            // The text form interleaves looked-up labels with the three fields and closes with a
            // parenthesis, so name "a", true, false yields label, a, label, true, label, false,
            // ")".
            return StringTable.instance.lookup("") + name + StringTable.instance.lookup("") + enabled + StringTable.instance.lookup("") + visible + ')';
        }

        public final boolean isVisible() {
            return visible;
        }
    }

    final class Strings2 {
        /**
         * The private constructor reads none of the static strings, so creating INSTANCE before
         * they are initialized does not affect it.
         */
        static final Strings2 INSTANCE = new Strings2();
        private static final String first = StringTable.instance.lookup("");
        private static final String second = StringTable.instance.lookup("");
        private static final String third = StringTable.instance.lookup("");
        private static final String fourth = StringTable.instance.lookup("");

        private Strings2() {}

        public final String getFourth() {
            return fourth;
        }

        public final String getThird() {
            return third;
        }

        public final String getFirst() {
            return first;
        }

        public final String getSecond() {
            return second;
        }
    }
}
