/*
 * Collects attribute values from an XML file inside the app's own APK into two string sets that
 * callers read after construction. The constructor gets a parser from openApkXml, scans to the
 * first start tag whose name matches a fixed name ignoring case, and hands the parser to
 * parseElements. parseElements fills names from elements nested inside one kind of child element
 * and fills values from another kind of element met elsewhere. Any failure ends parsing quietly,
 * so either set may be partly filled or empty.
 */
package sg.bigo.ads.common.apk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class ApkXmlReader {

    /**
     * Non-empty attribute values from matching elements found inside a matching child block;
     * repeats collapse because this is a set.
     */
    public final Set<String> names = new HashSet<>();

    /**
     * Non-empty attribute values from matching elements met in the outer scan, outside any block
     * whose contents went to names.
     */
    public final Set<String> values = new HashSet<>();

    public ApkXmlReader(Context context) {
        XmlResourceParser parser = openApkXml(context);
        if (parser == null) {
            return;
        }
        try {
            // A fresh parser sits at START_DOCUMENT with depth 0, and every end tag has depth 1 or
            // more, so in practice only END_DOCUMENT or a match stops this loop.
            int depth = parser.getDepth();
            while (true) {
                int next = parser.next();
                if (next == XmlResourceParser.END_DOCUMENT) {
                    break;
                } else if (next == XmlResourceParser.END_TAG && parser.getDepth() <= depth) {
                    break;
                } else if (next == XmlResourceParser.START_TAG) {
                    String name = parser.getName();
                    if (StringDecoder2.decode("").equalsIgnoreCase(name)) {
                        parseElements(parser);
                        // Only the first matching element is handed on; the break ignores any
                        // later one.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Parsing is best effort; errors are ignored.
        }
    }

    // Looks up a single-String-parameter AssetManager method by name via reflection,
    // calls it with the APK path and uses the returned cookie to open an XML file.
    private static XmlResourceParser openApkXml(Context context) {
        AssetManager assetManager = context.getAssets();
        Method method = null;
        try {
            // getDeclaredMethods covers only the runtime class itself, not its superclasses, and
            // the first method that passes the check wins.
            for (Method m : assetManager.getClass().getDeclaredMethods()) {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + m);
                // The parameter type is compared by simple class name, and a method must take
                // exactly one parameter to qualify.
                if (m.getName().equals(StringDecoder2.decode("")) && m.getParameterTypes() != null && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].getSimpleName().equals(String.class.getSimpleName())) {
                    method = m;
                    break;
                }
            }
            // With no such method there is no parser, and the constructor leaves both sets empty.
            if (method == null) {
                return null;
            }
            // Needed so a non-public method can be invoked.
            method.setAccessible(true);
            // The call's result is unboxed as an Integer cookie; any other return type throws
            // ClassCastException, which the catch turns into null.
            int cookie = (Integer) method.invoke(assetManager, context.getApplicationInfo().sourceDir);
            // The cookie picks which asset source the named XML file is opened from.
            return assetManager.openXmlResourceParser(cookie, StringDecoder2.decode(""));
        } catch (Exception e) {
            return null;
        }
    }

    private void parseElements(XmlResourceParser parser) throws IOException, XmlPullParserException {
        // Depth of the matched parent element, so the scan stops at that element's own end tag.
        int depth = parser.getDepth();
        outer:
        while (true) {
            int next = parser.next();
            if (next == XmlResourceParser.END_DOCUMENT) {
                break;
            } else if (next == XmlResourceParser.END_TAG && parser.getDepth() <= depth) {
                break;
            } else if (next == XmlResourceParser.START_TAG) {
                if (parser.getName().equals(StringDecoder2.decode(""))) {
                    // Depth of this child element; the inner loop reads only until the child's end
                    // tag.
                    int depth2 = parser.getDepth();
                    while (true) {
                        int next2 = parser.next();
                        if (next2 == XmlResourceParser.END_DOCUMENT) {
                            // After END_DOCUMENT the next call to next() returns END_DOCUMENT
                            // again, so the outer loop then ends.
                            continue outer;
                        } else if (next2 == XmlResourceParser.END_TAG && parser.getDepth() <= depth2) {
                            // Continuing the outer loop skips the values check below for this
                            // child element.
                            continue outer;
                        }
                        // 2 is the XmlPullParser START_TAG code.
                        if (next2 == 2) {
                            if (parser.getName().equals(StringDecoder2.decode(""))) {
                                String attributeValue = parser.getAttributeValue(StringDecoder2.decode(""), StringDecoder2.decode(""));
                                if (!StringUtils.isEmpty(attributeValue)) {
                                    names.add(attributeValue);
                                }
                            }
                        }
                    }
                }
                // Reached only for start tags that did not open a names block.
                if (parser.getName().equals(StringDecoder2.decode(""))) {
                    String attributeValue2 = parser.getAttributeValue(StringDecoder2.decode(""), StringDecoder2.decode(""));
                    if (!StringUtils.isEmpty(attributeValue2)) {
                        values.add(attributeValue2);
                    }
                }
            }
        }
    }
}
