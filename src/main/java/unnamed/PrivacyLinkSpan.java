/*
 * Clickable text span that opens the privacy page through WebViewActivity's launcher, using the
 * context of the view that was tapped.
 */
package unnamed;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalrono.web.WebViewActivity;

public final class PrivacyLinkSpan extends ClickableSpan {
    /**
     * Package-private, so instances are created only within this package, as UserAgreementDialog
     * does.
     */
    PrivacyLinkSpan() {}

    @Override
    public void onClick(View view) {
        NullChecks.requireParam(view, StringDecoder2.decode(""));
        WebViewActivity.Launcher launcher = WebViewActivity.launcher;
        Context context = view.getContext();
        NullChecks.requireValue(context, StringDecoder2.decode(""));
        launcher.openPrivacy(context);
    }
}
