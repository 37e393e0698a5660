/*
 * Builds a lazy log message for a failed outer wait, giving the start time and thread name.
 */
package unnamed;

final class LogTimeoutCallback  extends LambdaBase implements Transform {
    final long startMillis;

    LogTimeoutCallback(long startMillis) {
        super(1);
        this.startMillis = startMillis;
    }

    @Override
    public Object invoke(Object obj) {
        appendTimeout((StringBuilder) obj);
        return Sentinel.instance;
    }

    public final void appendTimeout(StringBuilder sb) {
        NullChecks.checkNotNullParameter(sb,  StringDecoder2.decode(""));
        // The thread name shows which worker was blocked in requestIdWithTimeout.
        sb.append( StringDecoder2.decode("") + this.startMillis + StringDecoder2.decode("") + Thread.currentThread().getName());
    }
}
