/*
 * Holds one DOM node and reads from it on demand: keyed values and the node's text through
 * NodeUtils.getValue and getText, and keyed integers through NodeUtils.getIntByName.
 */
package sg.bigo.ads.core.xml;

import androidx.annotation.NonNull;

import org.w3c.dom.Node;

import sg.bigo.ads.core.parser.NodeUtils;

import unnamed.StringDecoder2;

/**
 * 包装单个 Node，提供读取其文本与整数值的方法。
 */
public final class XmlNodeWrapper {
    /**
     * Fixed at construction; every getter reads this same node afresh, so nothing is cached.
     */
    @NonNull
    final Node node;

    public XmlNodeWrapper(@NonNull Node node) {
        this.node = node;
    }

    public final String getStringValue() {
        return NodeUtils.getValue(node, StringDecoder2.decode(""));
    }

    public final String getNodeText() {
        return NodeUtils.getText(node);
    }

    public final int getIntValue() {
        return NodeUtils.getIntByName(node, StringDecoder2.decode(""));
    }

    public final int getIntAttr() {
        return NodeUtils.getIntByName(node, StringDecoder2.decode(""));
    }

    public final String getTextValue() {
        return NodeUtils.getValue(node, StringDecoder2.decode(""));
    }
}
