package unnamed;

/** Puts the measurement script in front of an ad's html, inside its head when it has one. */
public final class UrlResolver {
    private UrlResolver() {
    }

    public static String resolve(String script, String html) {
        if (script == null || script.isEmpty() || html == null) {
            return html;
        }
        String tag = "<script type=\"text/javascript\">" + script + "</script>";
        int head = html.toLowerCase(java.util.Locale.ROOT).indexOf("<head>");
        if (head >= 0) {
            return html.substring(0, head + 6) + tag + html.substring(head + 6);
        }
        return tag + html;
    }
}
