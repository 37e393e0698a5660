/*
 * Builds a lazy log message for a successful attempt: attempt index, attempt count, start time,
 * the received ID and the thread name.
 */
package unnamed;

final class LogIdResult  extends LambdaBase implements Transform {
    final int attempt;
    final int attempts;
    final long startMillis;
    final String requestId;

    LogIdResult(int attempt, int attempts, long startMillis, String requestId) {
        super(1);
        this.attempt = attempt;
        this.attempts = attempts;
        this.startMillis = startMillis;
        this.requestId = requestId;
    }

    @Override
    public Object invoke(Object obj) {
        appendIdResult((StringBuilder) obj);
        return Sentinel.instance;
    }

    public final void appendIdResult(StringBuilder sb) {
        NullChecks.checkNotNullParameter(sb,  StringDecoder2.decode(""));
        // attempt is IdRetryLoop's zero-based index, so the first of three attempts prints as 0/3.
        sb.append( StringDecoder2.decode("") + this.attempt + '/' + this.attempts + StringDecoder2.decode("") + this.startMillis + StringDecoder2.decode("") + this.requestId + StringDecoder2.decode("") + Thread.currentThread().getName());
    }
}
