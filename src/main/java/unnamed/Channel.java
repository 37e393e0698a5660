/*
 * Declares three send-side operations on elements of type E; tryOffer takes a select instance and
 * returns a SentinelValue.
 */
package unnamed;

public interface Channel<E> {
   Object getOnSend();

   void completeOffer(E elem);

   SentinelValue tryOffer(E elem, kotlinx.coroutines.internal.kC_6N43.kC_6N43_2 select);

}
