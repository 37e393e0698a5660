/*
 * Parses two delimited coordinate strings from JSON into a rectangle scaled by 1000. region stays
 * null whenever either string is empty, does not split into exactly two parts, or holds a value
 * that is not a number.
 */
package sg.bigo.ads.controller.config3;

import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import unnamed.StringDecoder2;

public final class ScreenRegion {
     private final int type = 2;
     @Nullable
     private Rect region;

    public ScreenRegion(@NonNull JSONObject json) {
        final String x = json.optString(StringDecoder2.decode(""));
        final String y = json.optString(StringDecoder2.decode(""));
        if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
            final String[] arrX = x.split(StringDecoder2.decode(""));
            final String[] arrY = y.split(StringDecoder2.decode(""));
            if (arrX.length == 2 && arrY.length == 2) {
                try {
                    // Scaling by 1000 truncates toward zero; a part of 0.25 becomes 250.
                    final int xMin = (int) (Float.parseFloat(arrX[0]) * 1000);
                    final int yMin = (int) (Float.parseFloat(arrY[0]) * 1000);
                    final int xMax = (int) (Float.parseFloat(arrX[1]) * 1000);
                    final int yMax = (int) (Float.parseFloat(arrY[1]) * 1000);
                    // Left and right come from the two first parts, top and bottom from the two
                    // second parts; first parts 0.1 and 0.2 with second parts 0.5 and 0.6 give
                    // Rect(100, 500, 200, 600).
                    region = new Rect(Math.min(xMin, yMin), Math.min(xMax, yMax), Math.max(xMin, yMin), Math.max(xMax, yMax));
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

}
