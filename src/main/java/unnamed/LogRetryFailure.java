/*
 * Builds a lazy log message for an attempt whose latch wait threw, giving its attempt index,
 * attempt count, start time and thread name.
 */
package unnamed;

final class LogRetryFailure  extends LambdaBase implements Transform {
    final int attempt;
    final int attempts;
    final long startMillis;

    LogRetryFailure(int attempt, int attempts, long startMillis) {
        super(1);
        this.attempt = attempt;
        this.attempts = attempts;
        this.startMillis = startMillis;
    }

    @Override
    public Object invoke(Object obj) {
        appendRetryFailure((StringBuilder) obj);
        return Sentinel.instance;
    }

    public final void appendRetryFailure(StringBuilder sb) {
        NullChecks.checkNotNullParameter(sb,  StringDecoder2.decode(""));
        // Uses the same zero-based attempt/attempts format as LogIdResult, for example 2/3 for the
        // last of three attempts.
        sb.append( StringDecoder2.decode("") + this.attempt + '/' + this.attempts + StringDecoder2.decode("") + this.startMillis + StringDecoder2.decode("") + Thread.currentThread().getName());
    }
}
