/*
 * Adds nothing to BaseConfig; its package-private constructor limits creation to this package.
 */
package unnamed;

class EmptyConfig extends BaseConfig {
    EmptyConfig() {
    }
}
