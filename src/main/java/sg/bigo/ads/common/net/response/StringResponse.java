/*
 * Reads the whole body into a string once, in the constructor, so getBody can return it any number
 * of times.
 */
package sg.bigo.ads.common.net.response;

import java.io.IOException;

/** An answer whose body is read as text. */
public class StringResponse extends Response {
    private final String body;

    public StringResponse(RawResponse rawResponse) {
        super(rawResponse);
        String text;
        try {
            text = rawResponse.readText();
        } catch (IOException e) {
            // A read failure leaves an empty body, which callers cannot tell apart from an empty
            // answer.
            text = "";
        }
        this.body = text;
    }

    public String getBody() {
        return body;
    }
}
