/*
 * Orders list items by their offer record's getCreateTime(), oldest first; LoadOffersTask uses it
 * for its waiting group.
 */
package com.callevex.resea.cpl.viewmodels;

import java.util.Comparator;

import unnamed.AnalyticsEvent;
import unnamed.Intrinsics;
import unnamed.NaturalOrdering;
import unnamed.CplOfferRecord;

public final class CPLOfferViewModel$LoadOffersTask$OfferTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        CplOfferRecord it = ((AnalyticsEvent) t1).getSession();
        // Items in the waiting group always carry a record, because LoadOffersTask only builds
        // matched items with one.
        Intrinsics.checkNotNull(it);
        Long a = it.getCreateTime();
        it = ((AnalyticsEvent) t2).getSession();
        Intrinsics.checkNotNull(it);
        return NaturalOrdering.compareNatural(a, it.getCreateTime());
    }
}
