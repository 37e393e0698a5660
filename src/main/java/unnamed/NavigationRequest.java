/*
 * Immutable value pairing a name and a NotificationData target, both checked for null, with an
 * optional Intent and DrawerItem. equals and hashCode cover all four fields, so two requests are
 * equal only when every field matches. The second constructor follows the Kotlin default-argument
 * convention, taking a bit mask and a marker.
 */
package unnamed;

import android.content.Intent;

public final class NavigationRequest {
    private final String name;
    private final Intent intent;
    private final NotificationData target;
    private final DrawerItem extras;

    public NavigationRequest(String name, Intent intent, NotificationData target, DrawerItem extras) {
        Intrinsics.checkNotNullParameter(name, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(target, StringDecoder2.decode(""));
        this.name = name;
        this.intent = intent;
        this.target = target;
        this.extras = extras;
    }

    // Bits 2 and 8 of the mask replace intent and extras with null.
    public NavigationRequest(String name, Intent intent, NotificationData target, DrawerItem extras, int mask, DefaultConstructorMarker marker) {
        // Other mask bits have no effect, since name and target are always passed as given; mask
        // 10 (2 | 8) nulls both intent and extras.
        this(name, (mask & 2) != 0 ? null : intent, target, (mask & 8) != 0 ? null : extras);
    }

    public final String getName() {
        return this.name;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final NotificationData getTarget() {
        return this.target;
    }

    public final DrawerItem getExtras() {
        return this.extras;
    }

    @Override
    public String toString() {
        String prefix = StringDecoder2.decode("");
        // Joins the four fields in declaration order between separator strings and closes with
        // ')'.
        return prefix + this.name + StringDecoder2.decode("") + this.intent + StringDecoder2.decode("") + this.target + StringDecoder2.decode("") + this.extras + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order name, intent, target, extras with a multiplier of 31; a
        // null intent or extras contributes 0.
        return ((this.name.hashCode() * 31 + (this.intent == null ? 0 : this.intent.hashCode())) * 31 + this.target.hashCode()) * 31 + (this.extras == null ? 0 : this.extras.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NavigationRequest)) {
            return false;
        } else {
            NavigationRequest request = (NavigationRequest) other;
            // Fields are compared in the same order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.name, request.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.intent, request.intent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.target, request.target)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.extras, request.extras);
            }
        }
    }
}
