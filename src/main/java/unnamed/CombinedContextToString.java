/*
 * Folding operation that builds a combined context's text by appending each element's string to
 * the accumulator.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Joins the context elements for {@link CombinedContext#toString()}.
 */
final class CombinedContextToString extends LambdaBase<String>
		implements Callback2<String, CoroutineContext.Element2, String> {
	public static final CombinedContextToString INSTANCE;

	@Override
	public final String invoke(@NonNull String acc, @NonNull CoroutineContext.Element2 element) {
		Intrinsics.checkNotNullParameter(acc, StringDecoder2.decode(""));
		Intrinsics.checkNotNullParameter(element, StringDecoder2.decode(""));
		// An empty accumulator means this is the first element, so it is used alone without the
		// separator.
		return acc.length() == 0 ? element.toString() : acc + StringDecoder2.decode("") + element;
	}

	CombinedContextToString() {
		super(2);
	}

	static {
		INSTANCE = new CombinedContextToString();
	}
}
