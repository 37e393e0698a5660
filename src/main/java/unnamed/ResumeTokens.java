package unnamed;

// kotlinx RESUME_TOKEN: the marker a node's tryOffer/tryPrepare returns when it may be resumed.
public final class ResumeTokens {
    public static final SentinelValue TOKEN = new SentinelValue(StringDecoder2.decode(""));

    private ResumeTokens() {
    }
}
