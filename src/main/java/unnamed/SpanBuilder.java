/*
 * Wraps one SpannableStringBuilder and tracks where the last piece starts and which image it
 * holds. Every style call reads pieceStart, so a style always goes to the piece that was appended
 * most recently. build returns the same builder object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last (text or
 * an image). The callers use several names for the same call (append/text/withText/appendText,
 * color/setColor/foreground/..., appendImage/withIcon/icon/setIcon/formatRes, bounds/...).
 */
public final class SpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    /**
     * The offset where the latest piece begins; style spans cover the range from it to the current
     * end of the text.
     */
    private int pieceStart;
    /**
     * Text appends clear this field, so bounds called after a text piece does nothing.
     */
    private Drawable lastImage;

    public SpanBuilder append(CharSequence piece) {
        pieceStart = text.length();
        lastImage = null;
        // A null piece appends nothing, so style calls that follow find an empty range and skip.
        text.append(piece == null ? "" : piece);
        return this;
    }

    public SpanBuilder text(CharSequence piece) {
        return append(piece);
    }

    public SpanBuilder withText(CharSequence piece) {
        return append(piece);
    }

    public SpanBuilder appendText(CharSequence piece) {
        return append(piece);
    }

    private SpanBuilder style(Object span) {
        // Skips empty pieces. Example: the text is "ab" and append("") is called, so pieceStart
        // and length are both 2 and color adds no span.
        if (text.length() > pieceStart) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later from picking up this span, so each
            // style stays on its own piece.
            text.setSpan(span, pieceStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanBuilder color(int color) {
        return style(new ForegroundColorSpan(color));
    }

    public SpanBuilder setColor(int color) {
        return color(color);
    }

    public SpanBuilder setTextColor(int color) {
        return color(color);
    }

    public SpanBuilder foreground(int color) {
        return color(color);
    }

    public SpanBuilder foregroundColor(int color) {
        return color(color);
    }

    public SpanBuilder setForegroundColor(int color) {
        return color(color);
    }

    public SpanBuilder withColor(int color) {
        return color(color);
    }

    public SpanBuilder bold() {
        return style(new StyleSpan(Typeface.BOLD));
    }

    public SpanBuilder typeface(Typeface typeface) {
        // Only the style bits of the typeface (bold or italic) are used, not its font family. A
        // null typeface gives NORMAL.
        return style(new StyleSpan(typeface == null ? Typeface.NORMAL : typeface.getStyle()));
    }

    /** Text size of the last piece, in dp when {@code dip} (else in pixels). */
    public SpanBuilder setSize(int size, boolean dip) {
        return style(new AbsoluteSizeSpan(size, dip));
    }

    /** Appends the drawable {@code res} as an image piece, at its own size until bounds are set. */
    public SpanBuilder appendImage(Context context, int res) {
        Drawable drawable = ContextCompat.getDrawable(context, res);
        pieceStart = text.length();
        // One non-breaking space serves as the character that the ImageSpan draws over. It is
        // added even when the drawable is missing, so the piece is always one character long.
        text.append('\u00a0');
        if (drawable != null) {
            // An ImageSpan draws the drawable at its bounds, and a drawable's default bounds are
            // empty. Without this line, the image would have no size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), pieceStart, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This is null when the resource resolves to no drawable, and any later bounds call is
        // then ignored.
        lastImage = drawable;
        return this;
    }

    public SpanBuilder withIcon(Context context, int res) {
        return appendImage(context, res);
    }

    public SpanBuilder icon(Context context, int res) {
        return appendImage(context, res);
    }

    public SpanBuilder setIcon(Context context, int res) {
        return appendImage(context, res);
    }

    public SpanBuilder formatRes(Context context, int res) {
        return appendImage(context, res);
    }

    /** Size of the last image piece. */
    public SpanBuilder bounds(Rect bounds) {
        if (lastImage != null && bounds != null) {
            // The ImageSpan keeps this same drawable, so resizing after the append still changes
            // how the image is drawn.
            lastImage.setBounds(bounds);
        }
        return this;
    }

    public SpanBuilder withBounds(Rect bounds) {
        return bounds(bounds);
    }

    public SpanBuilder setBounds(Rect bounds) {
        return bounds(bounds);
    }

    public SpanBuilder setImageBounds(Rect bounds) {
        return bounds(bounds);
    }

    public SpannableStringBuilder build() {
        // Calls made on this builder after build still change the returned text.
        return text;
    }
}
