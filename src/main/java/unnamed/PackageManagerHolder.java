/*
 * A no-argument function object whose invoke returns the PackageManager of the MainApp application
 * context; its shared INSTANCE backs FilterRules' lazily created package manager.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.callevex.resea.MainApp;

final class PackageManagerHolder extends Lambda<PackageManager> implements Function0<PackageManager> {
    public static final PackageManagerHolder INSTANCE = new PackageManagerHolder();

    PackageManagerHolder() {
        super(0);
    }

    @Override // unnamed.Function0
    public final PackageManager invoke() {
        return MainApp.Companion.getContext().getPackageManager();
    }
}
