package sg.bigo.ads.core.parser;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Reading an ad's XML document (VAST): children by name, attributes, text. */
public final class NodeUtils {
    private NodeUtils() {
    }

    private static boolean matches(Node child, String name, String attribute, List<String> values) {
        if (child.getNodeType() != Node.ELEMENT_NODE || !TextUtils.equals(child.getNodeName(), name)) {
            return false;
        }
        if (attribute == null) {
            return true;
        }
        String value = getValue(child, attribute);
        return value != null && (values == null || values.contains(value));
    }

    /** The first child with the name whose attribute has one of the values (any child when attribute is null). */
    public static Node findChildMatching(Node node, String name, String attribute, List<String> values) {
        if (node == null || name == null) {
            return null;
        }
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (matches(child, name, attribute, values)) {
                return child;
            }
        }
        return null;
    }

    public static List<Node> findChildrenMatching(Node node, String name, String attribute, List<String> values) {
        if (node == null || name == null) {
            return null;
        }
        List<Node> found = new ArrayList<>();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (matches(child, name, attribute, values)) {
                found.add(child);
            }
        }
        return found;
    }

    public static Node findChild(Node node, String name) {
        return findChildMatching(node, name, null, null);
    }

    public static List<Node> findChildren(Node node, String name) {
        return findChildrenMatching(node, name, null, null);
    }

    /** The trimmed text of the node, or null. */
    public static String getText(Node node) {
        if (node == null) {
            return null;
        }
        String text = node.getTextContent();
        return text == null ? null : text.trim();
    }

    /** The value of an attribute of the node, or null. */
    public static String getValue(Node node, String attribute) {
        if (node == null || attribute == null) {
            return null;
        }
        NamedNodeMap attributes = node.getAttributes();
        Node item = attributes == null ? null : attributes.getNamedItem(attribute);
        return item == null ? null : item.getNodeValue();
    }

    /** The attribute as a number, or -1. */
    public static int getIntByName(Node node, String attribute) {
        String value = getValue(node, attribute);
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The text of the first child with the name, or null. */
    public static String getChildNodeDataByName(Node node, String name) {
        return getText(findChild(node, name));
    }
}
