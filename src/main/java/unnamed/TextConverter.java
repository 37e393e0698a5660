package unnamed;

import com.callevex.resea.MainApp;

/** Turns a string resource of the app into its text (the lazily made texts of the widgets, e.g. CountDownTextView's). */
public class TextConverter {
    public static final TextConverter INSTANCE = new TextConverter();

    public final String convert(int resId) {
        return MainApp.INSTANCE.getContext().getString(resId);
    }
}
