/*
 * Pulls text lists and integers out of the DOM subtree held in _node, which every call reads
 * afresh, so calls may happen in any order. Most list loaders go through readTexts, which finds a
 * container child and collects the texts of its children whose attribute matches a given key. The
 * loaders then wrap each text in TextItem, FlaggedTextEntry, WeightedTextItem or
 * MultiValueWeightItem. The two weighted loaders also read nodes whose number comes from an
 * attribute, drop negative results and sort the combined list.
 */
package sg.bigo.ads.core.xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Node;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.core.parser.NodeUtils;

import unnamed.StringDecoder2;

/**
 * XML 节点读取器：从 DOM 节点读取文本、列表与整数值。
 */
public final class XmlConfigReader {

    /**
     * The subtree root every reader starts from; being final, it is never reassigned after
     * construction.
     */
    @NonNull
    final Node _node;

    public XmlConfigReader(@NonNull final Node node) {
        _node = node;
    }

    // ===== 底层读取方法 =====

    /**
     * 从容器节点下读取属性值匹配 childName 的子节点文本列表。
     */
    @NonNull
    private List<String> readTexts(@NonNull final String childName) {
        // Always returns a fresh mutable list, never null, so callers may append to it; it stays
        // empty when either lookup below comes back null.
        final List<String> result = new ArrayList<>();
        final Node container = NodeUtils.findChild(_node, StringDecoder2.decode(""));
        if (container == null) {
            return result;
        }
        // Keeps only the container's children whose attribute matches childName, passed as a
        // one-element list; a node whose getText is null is skipped, while empty text is kept.
        final List<Node> textNodes = NodeUtils.findChildrenMatching(container, StringDecoder2.decode(""), StringDecoder2.decode(""), Collections.singletonList(childName));
        if (textNodes == null) {
            return result;
        }
        for (Node tn : textNodes) {
            final String text = NodeUtils.getText(tn);
            if (text != null) {
                result.add(text);
            }
        }
        return result;
    }

    /**
     * 读取两级子节点下的文本值。
     */
    @Nullable
    final String readString() {
        // Descends two levels, taking one matching child at each level with no attribute filter,
        // and returns null as soon as the first level is missing.
        final Node child = NodeUtils.findChildMatching(_node, StringDecoder2.decode(""), null, null);
        if (child == null) {
            return null;
        }
        final Node deepChild = NodeUtils.findChildMatching(child, StringDecoder2.decode(""), null, null);
        return NodeUtils.getText(deepChild);
    }

    /**
     * 将指定属性值对应的文本列表转换为 TextItem 列表。
     */
    @NonNull
    final List<TextItem> loadValueAsItems(@NonNull final String storageField) {
        // Wraps each text in a plain TextItem in document order; the result is a new ArrayList,
        // which loadCombinedItems relies on when appending to it.
        final List<String> texts = readTexts(storageField);
        final List<TextItem> items = new ArrayList<>(texts.size());
        for (String t : texts) {
            items.add(new TextItem(t));
        }
        return items;
    }

    /**
     * 从容器节点下读取同名子节点的文本。
     */
    @NonNull
    final List<TextItem> loadContainerAsItems() {
        // Unlike readTexts, this takes every child found by name under the container with no
        // attribute filter; null texts are dropped and an absent container gives an empty list.
        final List<TextItem> items = new ArrayList<>();
        final Node container = NodeUtils.findChild(_node, StringDecoder2.decode(""));
        if (container == null) {
            return items;
        }
        final List<Node> textNodes = NodeUtils.findChildren(container, StringDecoder2.decode(""));
        if (textNodes == null) {
            return items;
        }
        for (Node tn : textNodes) {
            final String text = NodeUtils.getText(tn);
            if (text != null) {
                items.add(new TextItem(text));
            }
        }
        return items;
    }

    /**
     * 读取两组文本，第一组标记为 true，第二组标记为 false。
     */
    @NonNull
    final List<FlaggedTextEntry> loadFlaggedItems() {
        // Every entry from the first group precedes any from the second, each group in document
        // order; a text present in both groups yields two entries, one true and one false.
        final List<String> primaryTexts = readTexts(StringDecoder2.decode(""));
        final List<String> findTexts = readTexts(StringDecoder2.decode(""));
        final List<FlaggedTextEntry> items = new ArrayList<>();
        for (String t : primaryTexts) {
            items.add(new FlaggedTextEntry(t, true));
        }
        for (String t : findTexts) {
            items.add(new FlaggedTextEntry(t, false));
        }
        return items;
    }

    /**
     * 合并两组文本为单一列表。
     */
    @NonNull
    final List<TextItem> loadCombinedItems() {
        // The second group is appended in place, which works because loadValueAsItems always
        // returns a new ArrayList; duplicates across the groups are kept.
        final List<TextItem> items = loadValueAsItems(StringDecoder2.decode(""));
        final List<TextItem> more = loadValueAsItems(StringDecoder2.decode(""));
        items.addAll(more);
        return items;
    }

    /**
     * Builds TextItems through the two-argument constructor with byte 0, the same steps as
     * loadChoiceItems but with its own key.
     */
    @NonNull
    final List<TextItem> loadSingleNodesAsData() {
        final List<String> texts = readTexts(StringDecoder2.decode(""));
        final List<TextItem> items = new ArrayList<>();
        for (String t : texts) {
            items.add(new TextItem(t, (byte) 0));
        }
        return items;
    }

    @NonNull
    final List<TextItem> loadChoiceItems() {
        final List<String> texts = readTexts(StringDecoder2.decode(""));
        final List<TextItem> items = new ArrayList<>();
        for (String t : texts) {
            items.add(new TextItem(t, (byte) 0));
        }
        return items;
    }

    /**
     * 读取加权文本列表：三组固定权重（25/50/75），
     * 另加从属性解析出权重的节点，最后排序。
     */
    @NonNull
    final List<WeightedTextItem> loadWeightedItems() {
        // Adds the three fixed groups with float weights 25, 50 and 75 in that order, then the
        // attribute-weighted entries; the final sort decides the returned order.
        final List<WeightedTextItem> items = new ArrayList<>();

        readAndAddWithRate(items, readTexts(StringDecoder2.decode("")), 25f);
        readAndAddWithRate(items, readTexts(StringDecoder2.decode("")), 50f);
        readAndAddWithRate(items, readTexts(StringDecoder2.decode("")), 75f);

        // 权重由节点属性给出的条目
        final Node weightContainer = NodeUtils.findChild(_node, StringDecoder2.decode(""));
        // A node counts only if its attribute is present, its trimmed form passes isWeightString
        // and its text is non-empty; for example an attribute of " 40 " is trimmed to "40" before
        // both the check and the parse.
        final List<Node> weighItems = NodeUtils.findChildrenMatching(weightContainer, StringDecoder2.decode(""), StringDecoder2.decode(""), Collections.singletonList(StringDecoder2.decode("")));
        if (weighItems != null) {
            for (Node wn : weighItems) {
                final String rateStr = NodeUtils.getValue(wn, StringDecoder2.decode(""));
                if (rateStr == null) {
                    continue;
                }
                final String normalizedRate = rateStr.trim();
                if (!NumberParser.isWeightString(normalizedRate)) {
                    continue;
                }
                final String itemText = NodeUtils.getText(wn);
                try {
                    // A NumberFormatException is logged with the trimmed value and only this node
                    // is skipped, so one bad weight never aborts the list; a negative result is
                    // dropped as well.
                    final int weightVal = NumberParser.safeParseWeight(normalizedRate);
                    if (weightVal >= 0 && StringUtils.isNotEmpty(itemText)) {
                        items.add(new WeightedTextItem(itemText, weightVal));
                    }
                } catch (NumberFormatException e) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""),
                            String.format(StringDecoder2.decode(""), normalizedRate));
                }
            }
        }

        // Order comes from WeightedTextItem's natural ordering, applied across fixed and
        // attribute-weighted entries together.
        Collections.sort(items);
        return items;
    }

    /**
     * Appends one WeightedTextItem per text, all with the same weight, in text order; an empty
     * list adds nothing.
     */
    private static void readAndAddWithRate(@NonNull final List<WeightedTextItem> target,
                                           @NonNull final List<String> texts,
                                           final float defaultRate) {
        for (String t : texts) {
            target.add(new WeightedTextItem(t, defaultRate));
        }
    }

    /**
     * 读取整数值，为空时返回 -1。
     */
    public final int readInt() {
        // A null or empty child value returns -1 without parsing; any other string goes to
        // tryToConvertStringToInt.
        final String value = NodeUtils.getChildNodeDataByName(_node, StringDecoder2.decode(""));
        if (StringUtils.isEmpty(value)) {
            return -1;
        }
        return NumberParser.tryToConvertStringToInt(value);
    }

    /**
     * 读取带整数值的条目：固定值 0 的文本组、由属性解析出数值的节点、
     * 以及另一组固定值 0 的节点，最后排序。
     */
    @NonNull
    final List<MultiValueWeightItem> readMultiValueWeights() {
        final List<MultiValueWeightItem> items = new ArrayList<>();

        // First group: each text becomes an entry with value 0, in document order.
        final List<String> rateValues = readTexts(StringDecoder2.decode(""));
        for (String v : rateValues) {
            items.add(new MultiValueWeightItem(v, 0));
        }

        // 数值由节点属性给出的条目
        final Node weight = NodeUtils.findChild(_node, StringDecoder2.decode(""));
        final List<Node> weightItems = NodeUtils.findChildrenMatching(weight, StringDecoder2.decode(""), StringDecoder2.decode(""), Collections.singletonList(StringDecoder2.decode("")));
        if (weightItems != null) {
            for (Node wn : weightItems) {
                final String rateStr = NodeUtils.getValue(wn, StringDecoder2.decode(""));
                // As in loadWeightedItems, the attribute is trimmed before both the isIntString
                // check and the parse, so " 40 " is handled as "40"; a missing attribute or empty
                // text skips the node.
                if (rateStr != null && NumberParser.isIntString(rateStr.trim())) {
                    final String val = NodeUtils.getText(wn);
                    if (!StringUtils.isEmpty(val)) {
                        try {
                            final int p = NumberParser.tryToConvertStringToInt(rateStr.trim());
                            if (p >= 0) {
                                items.add(new MultiValueWeightItem(val, p));
                            }
                        } catch (NumberFormatException e) {
                            // Logs the trimmed attribute and skips only this node when parsing
                            // throws.
                            AdLogger.print(0, 3, StringDecoder2.decode(""),
                                    String.format(StringDecoder2.decode(""), rateStr.trim()));
                        }
                    }
                }
            }
        }

        // These texts need only be non-null, so an empty text still becomes a value-0 entry,
        // unlike the attribute-valued nodes above.
        final List<Node> minWeightNodes = NodeUtils.findChildrenMatching(weight, StringDecoder2.decode(""), StringDecoder2.decode(""), Collections.singletonList(StringDecoder2.decode("")));
        if (minWeightNodes != null) {
            for (Node mn : minWeightNodes) {
                final String mv = NodeUtils.getText(mn);
                if (mv != null) {
                    items.add(new MultiValueWeightItem(mv, 0));
                }
            }
        }

        // Collections.sort is stable, so the insertion order above matters only where
        // MultiValueWeightItem's ordering ties.
        Collections.sort(items);
        return items;
    }

}
