/*
 * Handles a tap on one banner page. Each tap creates a fresh random id and logs it on the session.
 * It tracks the id with the container's context and records the target's type with
 * AnalyticsTracker. It then sends a click request through OfferMonitorRequest with the target's
 * URLs, type, the page's tag, the id and the session id. Last, it passes the item index to the
 * adapter's click callback. BannerPagerAdapter.instantiateItem builds one per page and passes the
 * tag it chose there.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

final class BannerItemClick extends LambdaBase implements Transform {
    final SessionWrapper session;
    final ViewGroup container;
    final BannerPagerAdapter adapter;
    final int position;
    final String tag;
    BannerItemClick(SessionWrapper session, ViewGroup container, BannerPagerAdapter adapter, int position, String tag) {
        super(1);
        this.session = session;
        this.container = container;
        this.adapter = adapter;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object p1) {
       // A non-View argument fails this cast with ClassCastException. The result is always
       // UnitValue.instance.
       onClick((View) p1);
        return UnitValue.instance;
    }

    public final void onClick(View it) {
        Preconditions2.checkNotNull((it), (StringDecoder.decode("")));
        // The same id goes to logEvent, track and requestCm, so those three records share one
        // value.
        String track = DownloadTasksKt.newRandomId();
        session.logEvent(track);
       SessionWrapper wrapper = this.session;
        Context context = container.getContext();
        Preconditions2.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        wrapper.track(context, track);


        try {

            // Any exception from the recording step is swallowed, so the click request and the
            // adapter callback below still run.
            AnalyticsTracker.INSTANCE.recordLevel(this.session.getTarget().getType());
        } catch (Exception exception) {
        }

        TrackedEvent event = wrapper.getTarget();
        ViewGroup viewGroup = this.container;
        String str1 = this.tag;
        OfferMonitorRequest instance5 = OfferMonitorRequest.INSTANCE;
        Context context2 = viewGroup.getContext();
        Preconditions2.checkNotNullExpressionValue(context2, StringDecoder.decode(""));
        instance5.requestCm(context2, event.getUrls(), event.getType(), str1, track, event.getSessionId());
        // position holds the real item index (0 to items.size() - 1), not the pager position.
        BannerPagerAdapter.getOnItemClick(this.adapter).invoke(this.position);
    }

}
