package sg.bigo.ads.common.net.request;

import androidx.annotation.NonNull;

/** The call of a tracker url. */
public class ReportRequest extends Request<TextBody> {
    public static final int TYPE = 3;

    public ReportRequest(@NonNull TextBody url) {
        super(TYPE, url);
    }
}
