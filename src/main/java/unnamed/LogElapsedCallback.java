/*
 * Builds a lazy log message from the long it was given, the ContentQuery's current result and the
 * calling thread's name.
 */
package unnamed;

final class LogElapsedCallback  extends LambdaBase implements Transform {
    /**
     * requestIdWithTimeout passes its startMillis argument here.
     */
    final long elapsedMillis;
    final ContentQuery query;

    LogElapsedCallback(long elapsedMillis, ContentQuery query) {
        super(1);
        this.elapsedMillis = elapsedMillis;
        this.query = query;
    }

    @Override
    public Object invoke(Object obj) {
        appendElapsed((StringBuilder) obj);
        return Sentinel.instance;
    }

    public final void appendElapsed(StringBuilder sb) {
        NullChecks.checkNotNullParameter(sb,  StringDecoder2.decode(""));
        // The result is read when the message is built, not when this object is created.
        sb.append( StringDecoder2.decode("") + this.elapsedMillis + StringDecoder2.decode("") + ContentQuery.getResult(this.query) + StringDecoder2.decode("") + Thread.currentThread().getName());
    }
}
