/*
 * Wraps a Drawable unchanged into a Resource: handles accepts every source, and decode ignores the
 * requested width, height and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableResourceDecoder implements ResourceDecoder<Drawable,Drawable> {

	@Override
	public boolean handles(@NonNull Drawable source, @NonNull Options options) {
		return true;
	}

	@Nullable
	@Override
	public Resource<Drawable> decode(@NonNull Drawable source, int width, int height,
			@NonNull Options options) {
		return ResourceFactory.of(source);
	}
}
