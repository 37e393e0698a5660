package unnamed;

// Kotlin Continuation under the obfuscated name M_v816 (see TaskContinuation); every Continuation is one.
public interface M_v816<T> extends Resumable<T> {
}
