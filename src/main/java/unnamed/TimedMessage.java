/*
 * Immutable value made of an optional payload, a label and a timestamp, built from JSON text by
 * the shared PARSER. Parser.parse reads the top-level object and hands it to parsePayload, which
 * reads a nested payload object and passes that object's nested attachment object to
 * parseAttachment. equals and hashCode on all three nested types use the same fields, so equal
 * values hash alike and can serve as map keys.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedMessage {
  /**
   * One stateless instance serves every caller; the marker argument is ignored by the constructor
   * it reaches.
   */
  public static final Parser PARSER = new Parser((DefaultConstructorMarker)null);
  private final TimedMessage.Payload payload;
  private final String label;
  private final long timestamp;

  /**
   * payload may be null, for example when the JSON has no payload object; label must not be null.
   */
  public TimedMessage(TimedMessage.Payload payload, String label, long timestamp) {
    Intrinsics.checkParameterNotNull(label, StringDecoder2.decode(""));
    this.payload = payload;
    this.label = label;
    this.timestamp = timestamp;
  }

  public final boolean isLabelEmpty() {
    return Intrinsics.areEqual(label, StringDecoder2.decode(""));
  }

  public final boolean isPayloadIdEmpty() {
    TimedMessage.Payload current = payload;
    // A null payload yields null for the compared side instead of throwing.
    return Intrinsics.areEqual(current != null?current.getId():null, StringDecoder2.decode(""));
  }

  public String toString() {
    return StringDecoder2.decode("") + payload + StringDecoder2.decode("") + label + StringDecoder2.decode("") + timestamp + ")";
  }

  public int hashCode() {
    TimedMessage.Payload current = payload;
    // Combines payload (0 when null), label and timestamp with the usual factor of 31, over the
    // same fields that equals compares.
    return ((((current != null?current.hashCode():0) * 31 + this.label.hashCode()) * 31 + Long.hashCode(this.timestamp))) ;
  }

  public boolean equals(Object other) {
    // The same reference is equal at once; otherwise the other object must be a TimedMessage
    // matching on payload, label and timestamp, with two null payloads counting as equal.
    if(this != other) {
      if(other instanceof TimedMessage) {
        TimedMessage that = (TimedMessage)other;
        return Intrinsics.areEqual(payload, that.payload) && Intrinsics.areEqual(label, that.label) && timestamp == that.timestamp;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }


  public final TimedMessage.Payload getPayload() {
    return payload;
  }



  public static final class Parser {
    /**
     * A null object, meaning the key was absent or not an object, gives a null attachment; missing
     * fields come back from optString as empty strings.
     */
    private final TimedMessage.Payload.Attachment parseAttachment(JSONObject json) {
      if(json == null) {
        return null;
      } else {
        String url = json.optString(StringDecoder2.decode(""));
        String mimeType = json.optString(StringDecoder2.decode(""));
        return new TimedMessage.Payload.Attachment(url, mimeType);
      }
    }

    private final TimedMessage.Payload parsePayload(JSONObject json) {
      // Accepts a null parent and returns null when the payload key is missing or not an object,
      // so a message without a payload still parses.
      JSONObject payloadJson = json != null?json.optJSONObject(StringDecoder2.decode("")):null;
      if(payloadJson == null) {
        return null;
      }
      String id = payloadJson.optString(StringDecoder2.decode(""));
      String body = payloadJson.optString(StringDecoder2.decode(""));
      TimedMessage.Payload.Attachment attachment = this.parseAttachment(payloadJson.optJSONObject(StringDecoder2.decode("")));
      // These checks keep the non-null contract of the Payload constructor for id and body.
      Intrinsics.checkExpressionValueNotNull(id, StringDecoder2.decode(""));
      Intrinsics.checkExpressionValueNotNull(body, StringDecoder2.decode(""));
      return new TimedMessage.Payload(id, attachment, body);
    }

    /**
     * Throws JSONException when the text is not a JSON object; an absent label and timestamp
     * become an empty string and 0 rather than errors.
     */
    public final TimedMessage parse(String json) throws JSONException {
      Intrinsics.checkParameterNotNull(json, StringDecoder2.decode(""));
      JSONObject jsonObject = new JSONObject(json);
      TimedMessage.Payload payload = this.parsePayload(jsonObject);
      String label = jsonObject.optString(StringDecoder2.decode(""));
      Intrinsics.checkExpressionValueNotNull(label, StringDecoder2.decode(""));
      long timestamp = jsonObject.optLong(StringDecoder2.decode(""));
      return new TimedMessage(payload, label, timestamp);
    }

    private Parser() {
    }

    public Parser(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  public static final class Payload {
    private final String id;
    private final TimedMessage.Payload.Attachment attachment;
    private final String body;

    public Payload(String id, TimedMessage.Payload.Attachment attachment, String body) {
      Intrinsics.checkParameterNotNull(id, StringDecoder2.decode(""));
      Intrinsics.checkParameterNotNull(body, StringDecoder2.decode(""));
      this.id = id;
      this.attachment = attachment;
      this.body = body;
    }

    public final String getId() {
      return id;
    }

    public String toString() {
      return StringDecoder2.decode("") + id + StringDecoder2.decode("") + attachment + StringDecoder2.decode("") + body + ")";
    }

    public int hashCode() {
      // Uses the same factor-of-31 combination over id, attachment (0 when null) and body.
      return (((this.id.hashCode() * 31 + (this.attachment != null?this.attachment.hashCode():0)) * 31) + this.body.hashCode()) ;
    }

    public boolean equals(Object other) {
      if(this != other) {
        if(other instanceof TimedMessage.Payload) {
          TimedMessage.Payload that = (TimedMessage.Payload)other;
          return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(attachment, that.attachment) && Intrinsics.areEqual(body, that.body);
        } else {
          return false;
        }
      } else {
        return true;
      }
    }

    public static final class Attachment {
      private final String url;
      private final String mimeType;

      /**
       * Either field may be null here; hashCode and equals handle null for both.
       */
      public Attachment(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
      }

      public String toString() {
        return StringDecoder2.decode("") + url + StringDecoder2.decode("") + mimeType + ")";
      }

      public int hashCode() {
        String currentUrl = url;
        return ((currentUrl != null?currentUrl.hashCode():0) * 31) + (mimeType != null?mimeType.hashCode():0) ;
      }

      public boolean equals(Object other) {
        if(this != other) {
          if(other instanceof TimedMessage.Payload.Attachment) {
            TimedMessage.Payload.Attachment that = (TimedMessage.Payload.Attachment)other;
            return Intrinsics.areEqual(url, that.url) && Intrinsics.areEqual(mimeType, that.mimeType);
          } else {
            return false;
          }
        } else {
          return true;
        }
      }
    }
  }
}
