/*
 * Declares no members of its own, so an implementer takes on only what ProviderBase requires.
 */
package unnamed;

public interface ConfigProvider extends ProviderBase {
}
