package sg.bigo.ads.api.core;

import android.app.Activity;

import sg.bigo.ads.controller.page.BasePage;

/** Base of the pages that show an ad or its landing page inside the SDK's activity. */
public abstract class BaseAdActivityImpl extends BasePage<Activity> {
    protected BaseAdActivityImpl(Activity activity) {
        super(activity);
    }
}
