/*
 * Stores a coroutine context as a left-leaning chain: each node holds one element plus the context
 * to its left, and the last left in the chain is treated as a single element. Lookup, equality and
 * key removal walk left from the newest element. Fold recurses to the far left first, so elements
 * are visited oldest first. Two contexts are equal when they have the same element count and every
 * element of one is found by key in the other.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements CoroutineContext, Serializable {
	private final CoroutineContext left;
	private final CoroutineContext.Element2 element;

	public CombinedContext(CoroutineContext left, Element2 element) {
		Intrinsics.checkNotNullParameter(left, StringDecoder2.decode(""));
		Intrinsics.checkNotNullParameter(element, StringDecoder2.decode(""));
		this.left = left;
		this.element = element;
	}

	/**
	 * Counts elements by following left links. It starts at 2 because the final left, not being
	 * combined, counts as one element. Example: a node whose left is another node whose left is a
	 * plain element gives 3.
	 */
	private final int size() {
		int count = 2;
		for (CombinedContext cur = this;; ) {
			CoroutineContext next = cur.left;
			CombinedContext nextCombined = next instanceof CombinedContext ? (CombinedContext) next : null;
			if (nextCombined == null) {
				return count;
			}

			cur = nextCombined;
			++count;
		}
	}

	/**
	 * Walks the other chain from newest to oldest and requires each element to be present here.
	 * The final non-combined left is cast to an element, so it must be one.
	 */
	private final boolean containsAll(CombinedContext context) {
		while (true) {
			if (this.contains(context.element)) {
				CoroutineContext next = context.left;
				if (next instanceof CombinedContext) {
					context = (CombinedContext) next;
					continue;
				}

				Intrinsics.checkNotNull(next, StringDecoder2.decode(""));
				return this.contains((Element2) next);
			}

			return false;
		}
	}

	private final boolean contains(Element2 element) {
		// An element counts as present only when lookup by its key returns an equal element, so a
		// different element under the same key fails.
		return Intrinsics.areEqual(this.get(element.getKey()), element);
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof CombinedContext) {
				CombinedContext other = (CombinedContext) o;
				if (other.size() == this.size() && other.containsAll(this)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public <R> R fold(R initial, Callback2<? super R, ? super Element2, ? extends R> operation) {
		Intrinsics.checkNotNullParameter(operation, StringDecoder2.decode(""));
		// The left part is folded first, so the operation receives elements oldest to newest.
		return operation.invoke(this.left.fold(initial, operation), this.element);
	}

	@Override
	public <E extends Element2> E get(Key<E> key) {
		Intrinsics.checkNotNullParameter(key, StringDecoder2.decode(""));

		// Searches newest to oldest, and the first element matching the key wins.
		for (CombinedContext cur = this; ; ) {
			Element2 found = cur.element.get(key);
			if (found != null) {
				return (E) found;
			}

			CoroutineContext next = cur.left;
			if (!(next instanceof CombinedContext)) {
				return next.get(key);
			}

			cur = (CombinedContext) next;
		}
	}

	@Override
	public int hashCode() {
		return this.left.hashCode() + this.element.hashCode();
	}

	@Override
	public CoroutineContext minusKey(Key<?> key) {
		Intrinsics.checkNotNullParameter(key, StringDecoder2.decode(""));
		// If this node's element has the key, dropping the node is enough. Otherwise it recurses
		// left and returns this node unchanged when nothing was removed, or the bare element when
		// the left collapsed to the empty context.
		if (this.element.get(key) != null) {
			return this.left;
		} else {
			CoroutineContext newLeft = this.left.minusKey(key);
			return newLeft == this.left ?
					(CoroutineContext) this : (newLeft == (CoroutineContext) EmptyCoroutineContext.INSTANCE ?
					(CoroutineContext) this.element : (CoroutineContext) (new CombinedContext(newLeft,
							this.element)));
		}
	}

	@Override
	public CoroutineContext plus(CoroutineContext context) {
		return DefaultImpls.plus(this, context);
	}

	@Override
	public String toString() {
		return "[" + (String) this.fold("", CombinedContextToString.INSTANCE) + "]";
	}
}
