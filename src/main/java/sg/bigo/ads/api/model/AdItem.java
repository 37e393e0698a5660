package sg.bigo.ads.api.model;

import sg.bigo.ads.common.LocationParcelable;

/** An ad that a slot's config carries with it (a house ad): id, name, texts, icon and link. */
public interface AdItem extends LocationParcelable {
    long getId();

    String getName();

    String getLink();
}
