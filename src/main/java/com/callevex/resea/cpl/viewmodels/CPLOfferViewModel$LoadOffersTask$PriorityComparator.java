/*
 * Orders items by getTimestamp() in descending order, since t2 is compared against t1.
 * LoadOffersTask stores the reward there, so rewards 200 and 50 sort as 200, then 50.
 */
package com.callevex.resea.cpl.viewmodels;

import java.util.Comparator;

import unnamed.AnalyticsEvent;
import unnamed.NaturalOrdering;

public final class CPLOfferViewModel$LoadOffersTask$PriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return NaturalOrdering.compareNatural(((AnalyticsEvent) t2).getTimestamp(), ((AnalyticsEvent) t1).getTimestamp());
    }
}
