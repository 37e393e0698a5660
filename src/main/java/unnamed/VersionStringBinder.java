/*
 * Shared two-argument callback that writes the given string, followed by the remote config's
 * version, build and revision, into a TextView.
 */
package unnamed;

import android.widget.TextView;

// Binder for version string display
final class VersionStringBinder extends LambdaBase implements Callback2 {
    public static final VersionStringBinder INSTANCE = new VersionStringBinder();
    VersionStringBinder() { super(2); }

    @Override
    public Object invoke(Object view, Object payload) {
        this.bindText((TextView) view, (String) payload);
        return Sentinel.instance;
    }

    public final void bindText(TextView view, String payload) {
        IntrinsicChecks.checkNotNullParameter(view, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(payload, StringDecoder2.decode(""));
        // The three values are joined with hyphens, so version 3, build 12 and revision 5 give
        // 3-12-5; getConfig is called once for each value.
        view.setText(payload + StringDecoder2.decode("") + RemoteConfigProvider.INSTANCE.getConfig().getVersion() + "-" + RemoteConfigProvider.INSTANCE.getConfig().getBuild() + "-" + RemoteConfigProvider.INSTANCE.getConfig().getRevision());
    }
}
