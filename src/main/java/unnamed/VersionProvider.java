package unnamed;

// Kotlin KotlinVersionCurrentValue: the version of the Kotlin runtime the app runs with.
final class VersionProvider {
    private VersionProvider() {
    }

    static Version current() {
        kotlin.KotlinVersion current = kotlin.KotlinVersion.CURRENT;
        return new Version(current.getMajor(), current.getMinor(), current.getPatch());
    }
}
