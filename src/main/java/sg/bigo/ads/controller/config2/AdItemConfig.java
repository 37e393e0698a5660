/*
 * Holds the seven fields of one house ad, exposes id, name and link through AdItem, and copies all
 * seven through a Parcel in a fixed order. PlacementConfig fills these fields from json and keeps
 * only the items that pass its check.
 */
package sg.bigo.ads.controller.config2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.model.AdItem;

/** A house ad of a slot's config. */
final class AdItemConfig implements AdItem {
    long id;
    String name;
    String title;
    String content;
    String extra;
    String icon;
    String link;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel) {
        // The write order id, name, title, content, extra, icon, link must match readFromParcel
        // entry for entry.
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(extra);
        parcel.writeString(icon);
        parcel.writeString(link);
    }

    @Override
    public void readFromParcel(@NonNull Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();
        title = parcel.readString();
        content = parcel.readString();
        extra = parcel.readString();
        icon = parcel.readString();
        link = parcel.readString();
    }

    @NonNull
    @Override
    public String toString() {
        // Shows only id, name and title; for example id 7, name promo and title Sale give "7 promo
        // Sale".
        return id + " " + name + " " + title;
    }
}
