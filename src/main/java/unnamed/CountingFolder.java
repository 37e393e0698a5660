/*
 * Fold step for countElements: elements that are not stores pass the accumulator through, while a
 * store turns 0 into the element itself and then into 2, 3 and so on.
 */
package unnamed;

final class CountingFolder extends LambdaBase<Object> implements Callback2<Object, CoroutineContext.Element2, Object> {
    public static final CountingFolder INSTANCE = new CountingFolder();

    CountingFolder() {
        super(2);
    }

    @Override
    public final Object invoke(Object count, CoroutineContext.Element2 nextElement) {
        if (!(nextElement instanceof StateStore)) {
            return count;
        }
        if (!(count instanceof Integer)) {
            count = null;
        }
        Integer c = (Integer) count;
        int i = c != null ? c : 1;
        // Trace from 0: the first store returns itself; the second sees a non-Integer, so i=1 and
        // it returns 2; the third returns 3.
        return i != 0 ? i + 1 : nextElement;
    }
}
