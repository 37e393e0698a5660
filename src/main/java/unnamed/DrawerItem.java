/*
 * Holds the immutable data for one navigation drawer entry: an icon given as a resource id or a
 * Drawable, three texts, a badge given as a resource id or text, and a route and deep link.
 * Instances are built once through either constructor and then only read. Equality and hashing use
 * all nine fields, so two entries with the same contents are interchangeable as map keys or list
 * items. Only seven fields have getters; deepLink and badgeText are reachable only through equals,
 * hashCode and toString.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

public final class DrawerItem {
    private final int iconRes;
    private final Drawable icon;
    private final CharSequence title;
    private final CharSequence subtitle;
    private final CharSequence description;
    private final int badgeRes;
    private final String route;
    private final String deepLink;
    private final String badgeText;

    /**
     * title, subtitle and description must be non-null and are checked first, so a null fails
     * before any field is set. icon, route, deepLink and badgeText may be null. The two resource
     * ids are plain ints whose default is 0.
     */
    public DrawerItem(@DrawableRes int iconRes, Drawable icon, CharSequence title, CharSequence subtitle, CharSequence description, @DrawableRes int badgeRes, String route, String deepLink, String badgeText) {
        Intrinsics.checkNotNullParameter(title, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(subtitle, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(description, StringDecoder2.decode(""));
        this.iconRes = iconRes;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.badgeRes = badgeRes;
        this.route = route;
        this.deepLink = deepLink;
        this.badgeText = badgeText;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final CharSequence getSubtitle() {
        return this.subtitle;
    }

    public final CharSequence getDescription() {
        return this.description;
    }

    public final int getBadgeRes() {
        return this.badgeRes;
    }

    public final String getRoute() {
        return this.route;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DrawerItem(int iconRes, Drawable icon, CharSequence title, CharSequence subtitle, CharSequence description, int badgeRes, String route, String deepLink, String badgeText, int mask, DefaultConstructorMarker marker) {
        // Bits 4 and 16 are never tested, so title and description always come from the arguments.
        // For example, mask 160 (32 + 128) sets badgeRes to 0 and deepLink to null and passes
        // every other argument through unchanged.
        this((mask & 1) != 0 ? 0 : iconRes,
                (mask & 2) != 0 ? null : icon,
                title,
                (mask & 8) != 0 ? "" : subtitle,
                description,
                (mask & 32) != 0 ? 0 : badgeRes,
                (mask & 64) != 0 ? null : route,
                (mask & 128) != 0 ? null : deepLink,
                (mask & 256) != 0 ? null : badgeText);
    }

    @Override
    public String toString() {
        // Each field follows a decoded label and the text ends with ")". Null fields print as
        // "null" because of string concatenation.
        return StringDecoder2.decode("") + this.iconRes
                + StringDecoder2.decode("") + this.icon
                + StringDecoder2.decode("") + this.title
                + StringDecoder2.decode("") + this.subtitle
                + StringDecoder2.decode("") + this.description
                + StringDecoder2.decode("") + this.badgeRes
                + StringDecoder2.decode("") + this.route
                + StringDecoder2.decode("") + this.deepLink
                + StringDecoder2.decode("") + this.badgeText + ")";
    }

    @Override
    public int hashCode() {
        // Starts from iconRes and folds in each field as result * 31 + hash, with 0 for a null
        // field. int overflow wraps silently. It uses the same nine fields as equals, so equal
        // items always hash alike.
        int result = this.iconRes * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.subtitle.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.badgeRes;
        result = result * 31 + (this.getRoute() == null ? 0 : this.getRoute().hashCode());
        result = result * 31 + (this.deepLink == null ? 0 : this.deepLink.hashCode());
        result = result * 31 + (this.badgeText == null ? 0 : this.badgeText.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DrawerItem)) {
            return false;
        } else {
            DrawerItem that = (DrawerItem) other;
            // Fields are compared in the same order as in hashCode, and the first difference ends
            // the check. The CharSequence fields rely on their own equals, so a String and a
            // StringBuilder with the same text are not equal.
            if (this.iconRes != that.iconRes) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (this.badgeRes != that.badgeRes) {
                return false;
            } else if (!Intrinsics.areEqual(this.getRoute(), that.getRoute())) {
                return false;
            } else if (!Intrinsics.areEqual(this.deepLink, that.deepLink)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.badgeText, that.badgeText);
            }
        }
    }
}
