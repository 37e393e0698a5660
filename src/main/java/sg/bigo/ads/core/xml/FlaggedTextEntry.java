/*
 * Pairs a TextItem's text with a public boolean flag; XmlConfigReader.loadFlaggedItems sets it
 * true for entries from its first text group and false for the second.
 */
package sg.bigo.ads.core.xml;

import androidx.annotation.NonNull;

import unnamed.StringDecoder2;

/**
 * 带布尔标志的文本条目。
 */
public final class FlaggedTextEntry extends TextItem {
    public boolean primary2;

    public FlaggedTextEntry(@NonNull String value, boolean primary2) {
        super(value);
        this.primary2 = primary2;
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringDecoder2.decode("")).append(value).append(StringDecoder2.decode("")).append(primary2).append(StringDecoder2.decode("")).toString();
    }
}
