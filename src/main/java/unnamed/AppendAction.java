/*
 * One-argument callback that appends a fixed text to the StringBuilder it is given.
 */
package unnamed;

final class AppendAction extends LambdaBase implements Transform {

    final String text;

    AppendAction(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public Object invoke(Object obj) {
        append((StringBuilder) obj);
        return Sentinel.instance;
    }

    public final void append(StringBuilder logTree) {
        Intrinsics.checkNotNullParameter(logTree, StringDecoder2.decode(""));
        logTree.append(text);
    }
}
