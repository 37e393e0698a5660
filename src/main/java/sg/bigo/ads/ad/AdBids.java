/*
 * Wraps one bid so that its win and loss outcomes are each reported at most once. notifyWin and
 * notifyLoss send the optional prices and extras to the slot through dispatchEvent, queue a slot
 * task through TaskDispatcher, and log the outcome through AdEventReporter. Only the win path also
 * builds a parameter map and sends it to the EventReporter singleton. Each outcome has its own
 * flag, so repeated calls of the same kind are ignored after the first.
 */
package sg.bigo.ads.ad;

import java.util.Map;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.core.AdBundle;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.core.cache2.AdSlot;
import sg.bigo.ads.core.report.EventReporter;
import sg.bigo.ads.core.report.RequestParams;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

/**
 * 广告竞价相关实现
 */
public final class AdBids {

    /**
     * 广告竞价的默认实现
     */
    static final class AdBidImpl implements AdBid {

        private final AdBundle adInfo;
        private final AdItem bidInfo;
        private final AdSlot eventReporter;
        /**
         * Set on the first notifyWin call, so later win calls return before any reporting.
         */
        private boolean winReported = false;
        private boolean lossReported = false;

        public AdBidImpl(AdBundle adInfo, AdItem bidInfo, AdSlot eventReporter) {
            this.adInfo = adInfo;
            this.bidInfo = bidInfo;
            this.eventReporter = eventReporter;
        }

        @Override
        public double getPrice() {
            // The price comes from the bid item, not from the bundle.
            return bidInfo.getPrice();
        }

        @Override
        public void notifyWin(Double secondPrice,
                String thirdExt) {
            if (winReported) {
                return;
            }
            winReported = true;
            // A null second price is skipped here, but it is still passed as null to the item
            // report below and becomes a null value in the parameter map.
            if (secondPrice != null) {
                eventReporter.dispatchEvent(
                        StringDecoder2.decode(""),
                        String.valueOf(secondPrice));
            }
            if (thirdExt != null) {
                eventReporter.dispatchEvent(
                        StringDecoder2.decode(""),
                        thirdExt);
            }
            TaskDispatcher.post(1, new AdSlot.BiddingWinTask(eventReporter));
            AdEventReporter.reportItemDouble(
                    bidInfo,
                    bidInfo.getAdType(),
                    secondPrice,
                    thirdExt);
            Map<String, Object> params = RequestParams.buildParams(
                    StringDecoder2.decode(""),
                    adInfo,
                    bidInfo.getAdType(),
                    secondPrice == null ? null : String.valueOf(secondPrice),
                    thirdExt);
            EventReporter.getInstance().report(StringDecoder2.decode(""), params);
        }

        @Override
        public void notifyLoss(Double secondPrice,
                String refCode,
                int thirdLossCode) {
            if (lossReported) {
                return;
            }
            // This flag is tracked separately from winReported, so it only blocks repeated loss
            // calls.
            lossReported = true;
            if (secondPrice != null) {
                eventReporter.dispatchEvent(
                        StringDecoder2.decode(""),
                        String.valueOf(secondPrice));
            }
            if (refCode != null) {
                eventReporter.dispatchEvent(
                        StringDecoder2.decode(""),
                        refCode);
            }
            // Unlike the two optional values, the loss code is an int, so it is always dispatched,
            // even when it is zero.
            eventReporter.dispatchEvent(
                    StringDecoder2.decode(""),
                    String.valueOf(thirdLossCode));
            TaskDispatcher.post(1, new AdSlot.BiddingLossTask(eventReporter));
            // The loss path ends with the item report and makes no EventReporter call, unlike
            // notifyWin.
            AdEventReporter.reportItemDoubleCode(
                    bidInfo,
                    bidInfo.getAdType(),
                    secondPrice,
                    refCode,
                    thirdLossCode);
        }
    }
}
