/*
 * Immutable value object holding a notification's icon resource, icon drawable, title, message and
 * badge resource, with equals, hashCode and toString covering all five fields. The second
 * constructor fills in defaults from a bitmask before calling the main one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

public final class NotificationData {
  private final int iconRes;
  private final Drawable icon;
  private final CharSequence title;
  private final CharSequence message;
  private final int badgeRes;

  public NotificationData(@DrawableRes int iconRes, Drawable icon, CharSequence title, CharSequence message, @DrawableRes int badgeRes) {
    // Title and message are passed to Preconditions2.checkNotNull. hashCode calls their hashCode
    // without a null check, so it relies on both being non-null.
    Preconditions2.checkNotNull(title, Strings2.decode(""));
    Preconditions2.checkNotNull(message, Strings2.decode(""));
    this.iconRes = iconRes;
    this.icon = icon;
    this.title = title;
    this.message = message;
    this.badgeRes = badgeRes;
  }

  public NotificationData(int i, Drawable drawable, CharSequence charSequence, CharSequence charSequence2, int i2, int i3, DefaultArgsMarker defaultArgsMarker) {
    // Bit 1 resets iconRes to 0, bit 2 sets icon to null and bit 16 resets badgeRes to 0; title
    // and message always come from the arguments. For example, mask 3 with badge 7 yields iconRes
    // 0, a null icon and badgeRes 7. The marker argument is not read.
    this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? null : drawable, charSequence, charSequence2, (i3 & 16) != 0 ? 0 : i2);
  }

  public final int getBadgeRes() {
    return this.badgeRes;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NotificationData)) {
      return false;
    }
    NotificationData notificationData = (NotificationData) other;
    if (this.iconRes != notificationData.iconRes) {
      return false;
    }
    // Object fields are compared through Preconditions2.areEqual and int fields directly; all five
    // must match.
    if (!Preconditions2.areEqual(this.icon, notificationData.icon)) {
      return false;
    }
    if (!Preconditions2.areEqual(this.title, notificationData.title)) {
      return false;
    }
    if (!Preconditions2.areEqual(this.message, notificationData.message)) {
      return false;
    }
    return this.badgeRes == notificationData.badgeRes;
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

  public final CharSequence getMessage() {
    return this.message;
  }

  @Override
  public int hashCode() {
    // Folds each field in with multiplier 31; a null icon contributes 0.
    int hash = this.iconRes * 31;
    Drawable drawable = this.icon;
    return ((((((hash + ( drawable == null ? 0 : drawable.hashCode() )) * 31) + this.title.hashCode()) * 31) + this.message.hashCode()) * 31) + this.badgeRes;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    // Labels come from decoded strings, and the closing parenthesis is appended last.
    stringBuilder.append(Strings2.decode("")).append(this.iconRes).append(Strings2.decode(""));
    stringBuilder.append(this.icon);
    stringBuilder.append(Strings2.decode("")).append(this.title).append(Strings2.decode(""));
    stringBuilder.append(this.message).append(Strings2.decode("")).append(this.badgeRes);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
