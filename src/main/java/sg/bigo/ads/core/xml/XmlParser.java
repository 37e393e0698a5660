/*
 * Reads values out of the single DOM node it wraps, using NodeUtils lookups keyed by decoded
 * element names. List getters collect the non-empty text of matching children as TextItem objects
 * and return an empty list when the expected elements are absent. Scalar getters fall back to 0,
 * -1 or "". getEntries also adds MediaFile objects to the items field as a side effect.
 * getCandidates walks a nested structure to build MediaCandidate objects from a URL attribute, a
 * prefixed title and an optional type.
 */
package sg.bigo.ads.core.xml;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sg.bigo.ads.common.utils.CollectionUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.core.parser.NodeUtils;
import sg.bigo.ads.core.dom.xml.media.MediaElement;
import sg.bigo.ads.core.xml.MediaFile;
import sg.bigo.ads.core.session.MediaCandidate;

import unnamed.StringDecoder2;

public class XmlParser {
   /**
    * Filled by getEntries. Nothing in this class clears it, so calling getEntries twice appends
    * the same MediaFile entries a second time.
    */
   final List<MediaElement> items = new ArrayList<>();
   @NonNull
   protected final Node node;

   public XmlParser(@NonNull Node node) {
      this.node = node;
   }

   /**
    * Direct children with one fixed name are read for their text. Null or empty text is skipped,
    * so the result can be shorter than the number of nodes.
    */
   @NonNull
   public final List<TextItem> getTexts() {
      List<TextItem> texts = new ArrayList<>();
      List<Node> nodes = NodeUtils.findChildren(this.node, StringDecoder2.decode(""));
      if (nodes == null) {
         return texts;
      } else {
         Iterator<Node> iterator = nodes.iterator();

         while(iterator.hasNext()) {
            String text = NodeUtils.getText(iterator.next());
            if (!TextUtils.isEmpty(text)) {
               texts.add(new TextItem(text));
            }
         }

         return texts;
      }
   }

   @NonNull
   public final List<XmlConfigReader> getEntries(String... matchers) {
      List<XmlConfigReader> configReaders = new ArrayList<>();
      Node display = NodeUtils.findChild(this.node, StringDecoder2.decode(""));
      if (display == null) {
         return configReaders;
      } else {
         List<Node> nodes = NodeUtils.findChildren(display, StringDecoder2.decode(""));
         if (nodes == null) {
            return configReaders;
         } else {
            Set<String> items = new LinkedHashSet<>();
            items.add(StringDecoder2.decode(""));
            // With no matchers (an empty array), only the default name is searched.
            if (!CollectionUtils.isEmpty(matchers)) {
               items.addAll(Arrays.asList(matchers));
            }

            for (Node entry : nodes) {
               for (String name : items) {
                  Node child = NodeUtils.findChild(entry, name);
                  if (child != null) {
                     // the child's name decides which list it goes to
                     if (name.equals(StringDecoder2.decode(""))) {
                        this.items.add(new MediaFile(child));
                     } else if (name.equals(StringDecoder2.decode(""))) {
                        configReaders.add(new XmlConfigReader(child));
                     }
                  }
               }
            }

            return configReaders;
         }
      }
   }

   @NonNull
   public final List<TextItem> getNames() {
      // Uses the same non-empty-text filtering as getTexts, but the children come from
      // findChildrenMatching called with both extra arguments null.
      List<Node> nodes = NodeUtils.findChildrenMatching(this.node, StringDecoder2.decode(""), null, null);
      List<TextItem> names = new ArrayList<>();
      if (nodes == null) {
         return names;
      } else {
         Iterator<Node> iterator = nodes.iterator();

         while(iterator.hasNext()) {
            String text = NodeUtils.getText(iterator.next());
            if (!TextUtils.isEmpty(text)) {
               names.add(new TextItem(text));
            }
         }

         return names;
      }
   }

   /**
    * Two-level lookup: first one matching child, then its named children. Either step finding
    * nothing gives an empty list.
    */
   @NonNull
   public final List<TextItem> getValues() {
      Node child = NodeUtils.findChildMatching(this.node, StringDecoder2.decode(""), null, null);
      List<TextItem> values = new ArrayList<>();
      if (child == null) {
         return values;
      } else {
         List<Node> nodes = NodeUtils.findChildren(child, StringDecoder2.decode(""));
         if (nodes == null) {
            return values;
         } else {
            Iterator<Node> iterator = nodes.iterator();

            while(iterator.hasNext()) {
               String text = NodeUtils.getText(iterator.next());
               if (!TextUtils.isEmpty(text)) {
                  values.add(new TextItem(text));
               }
            }

            return values;
         }
      }
   }

   /**
    * Same two-step shape as getValues, with different element names, producing the label texts.
    */
   @NonNull
   public final List<TextItem> getLabels() {
      Node child = NodeUtils.findChildMatching(this.node, StringDecoder2.decode(""), null, null);
      List<TextItem> labels = new ArrayList<>();
      if (child == null) {
         return labels;
      } else {
         List<Node> nodes = NodeUtils.findChildren(child, StringDecoder2.decode(""));
         if (nodes == null) {
            return labels;
         } else {
            Iterator<Node> iterator = nodes.iterator();

            while(iterator.hasNext()) {
               String text = NodeUtils.getText(iterator.next());
               if (!TextUtils.isEmpty(text)) {
                  labels.add(new TextItem(text));
               }
            }

            return labels;
         }
      }
   }

   /**
    * A missing, empty or non-numeric value all yield 0; for example "12a" gives 0. A stored "0"
    * therefore looks the same as an absent value.
    */
   public final int getInt() {
      String value = NodeUtils.getValue(this.node, StringDecoder2.decode(""));
      if (StringUtils.isEmpty(value)) {
         return 0;
      } else {
         try {
            return Integer.parseInt(value);
         } catch (NumberFormatException e) {
            return 0;
         }
      }
   }

   /**
    * Only null is mapped to "", so callers never need a null check; an empty value stays "".
    * getCaption and getTitle follow the same rule.
    */
   @NonNull
   public final String getText() {
      String value = NodeUtils.getValue(this.node, StringDecoder2.decode(""));
      return value == null ? "" :   value;
   }

   @NonNull
   public final String getCaption() {
      String value = NodeUtils.getValue(this.node, StringDecoder2.decode(""));
      return value == null ? "" :  value;
   }

   @NonNull
   public final String getTitle() {
      String value = NodeUtils.getValue(this.node, StringDecoder2.decode(""));
      return value == null ? "" :   value;
   }

   /**
    * Returns the first non-empty value found among the container's matching children, parsed as an
    * int. The result is -1 when the container, its children or every value is missing.
    */
   public final int getLength() {
      Node child = NodeUtils.findChildMatching(this.node, StringDecoder2.decode(""), null, null);
      if (child == null) {
         return -1;
      } else {
         List<Node> nodes = NodeUtils.findChildrenMatching(child, StringDecoder2.decode(""), null, null);
         if (nodes != null && !nodes.isEmpty()) {
            Iterator<Node> iterator = nodes.iterator();

            String value;
            do {
               if (!iterator.hasNext()) {
                  return -1;
               }

               value = NodeUtils.getValue(iterator.next(), StringDecoder2.decode(""));
            } while(!StringUtils.isNotEmpty(value));

            // Only the first non-empty value is parsed, with -1 passed as the fallback. If it is
            // not numeric, later values are not tried.
            return StringUtils.parseInt(value, -1);
         } else {
            return -1;
         }
      }
   }

   /**
    * Returns null when the container or its entries are missing, but an empty list when entries
    * exist and none yields a candidate. An option is skipped when it lacks attributes, the URL
    * attribute, the matching value node or a prefixed title; this drops only that option, not the
    * whole entry.
    */
   @Nullable
   final List<MediaCandidate> getCandidates() {
      Node child = NodeUtils.findChildMatching(this.node, StringDecoder2.decode(""), null, null);
      if (child == null) {
         return null;
      } else {
         List<Node> nodes = NodeUtils.findChildrenMatching(child, StringDecoder2.decode(""), null, null);
         if (nodes != null && !nodes.isEmpty()) {
            List<MediaCandidate> items = new ArrayList<>();

            for (Node entry : nodes) {
               Node urls = NodeUtils.findChild(entry, StringDecoder2.decode(""));
               if (urls == null) {
                  continue;
               }
               List<Node> options = NodeUtils.findChildren(urls, StringDecoder2.decode(""));
               if (options == null || options.isEmpty()) {
                  continue;
               }

               for (Node option : options) {
                  NamedNodeMap attrMap = option.getAttributes();
                  if (attrMap == null) {
                     continue;
                  }
                  Node urlItem = attrMap.getNamedItem(StringDecoder2.decode(""));
                  if (urlItem == null) {
                     continue;
                  }

                  // The candidate is built before the remaining checks, and any later continue
                  // drops it without adding it.
                  MediaCandidate item = new MediaCandidate();
                  item.url = urlItem.getNodeValue();
                  List<String> nodeNames = new ArrayList<>();
                  nodeNames.add(StringDecoder2.decode(""));
                  // The one-element nodeNames list is passed as the last argument to the lookup
                  // that finds the node holding the title text.
                  Node valueNodeByName = NodeUtils.findChildMatching(option, StringDecoder2.decode(""), StringDecoder2.decode(""), nodeNames);
                  if (valueNodeByName == null) {
                     continue;
                  }
                  NodeList childNodes = valueNodeByName.getChildNodes();
                  if (childNodes == null) {
                     continue;
                  }

                  // first child value with the expected prefix becomes the title
                  String title = "";
                  // Element children return a null node value under DOM rules, so only
                  // text-bearing children can match. The value is trimmed both for the prefix test
                  // and for storage.
                  for (int nodeIndex = 0; nodeIndex < childNodes.getLength(); ++nodeIndex) {
                     Node titleNode = childNodes.item(nodeIndex);
                     if (titleNode != null) {
                        String nodeValue = titleNode.getNodeValue();
                        if (nodeValue != null && nodeValue.trim().startsWith(StringDecoder2.decode(""))) {
                           title = nodeValue.trim();
                           break;
                        }
                     }
                  }

                  // An option with a URL but no prefixed title is still skipped.
                  if (title.isEmpty()) {
                     continue;
                  }

                  item.title = title;
                  // The type is optional: the first child value that is not blank after trimming
                  // is used. Without the container, type keeps whatever MediaCandidate sets by
                  // default.
                  Node typeContainer = NodeUtils.findChild(option, StringDecoder2.decode(""));
                  if (typeContainer != null) {
                     NodeList typeNodes = typeContainer.getChildNodes();
                     if (typeNodes != null) {
                        for (int nodeIndex = 0; nodeIndex < typeNodes.getLength(); ++nodeIndex) {
                           Node typeNode = typeNodes.item(nodeIndex);
                           if (typeNode != null) {
                              String nodeValue = typeNode.getNodeValue();
                              if (nodeValue != null && nodeValue.trim().length() > 0) {
                                 item.type = nodeValue.trim();
                                 break;
                              }
                           }
                        }
                     }
                  }

                  items.add(item);
               }
            }

            return items;
         } else {
            return null;
         }
      }
   }
}
