/*
 * Receives report events carrying a product, a list of poiIds, an adult flag and a modification
 * time, with an action added in the full variant.
 */
package unnamed;

import java.util.List;

interface EventSink {

    void onFullEvent(ReportSender sender, String product, List<Integer> poiIds, boolean isAdult, String action, long gmtModified);

    void onBasicEvent(ReportSender sender, String product, List<Integer> poiIds, boolean isAdult, long gmtModified);

}
