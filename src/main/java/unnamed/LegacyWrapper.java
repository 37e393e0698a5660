/*
 * Deprecated Glide library module subclass that adds no behavior of its own.
 */
package unnamed;

@Deprecated
public class LegacyWrapper extends com.bumptech.glide.module.LibraryGlideModule {
}
