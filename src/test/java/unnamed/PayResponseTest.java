/*
 * Feeds hand-built OkHttp responses straight into ResponseCallback.onResponse, with a
 * ResultParser, and records what reaches each of its three outlets. A 200 response with a JSON
 * body must reach only the success callback as a parsed TimedMessage. An HTTP error must reach the
 * failure outlet carrying the status message. A blank 200 body must reach the empty-body outlet as
 * a plain PayFailException and must leave the success callback untouched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.callevex.resea.pay.error.PayFailException;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P2: the answer of the pay API reaches the withdraw code through ResponseCallback and ResultParser. */
@RunWith(RobolectricTestRunner.class)
public class PayResponseTest {
    /**
     * JUnit builds a new instance for each test, so all three references start out null in every
     * test method.
     */
    private final AtomicReference<TimedMessage> message = new AtomicReference<>();
    private final AtomicReference<PayFailException> empty = new AtomicReference<>();
    private final AtomicReference<PayFailException> failure = new AtomicReference<>();

    /**
     * The argument order sets the wiring: failures go to failure, empty bodies go to empty, and
     * parsed answers go to message.
     */
    private ResponseCallback callback() {
        return new ResponseCallback("http://127.0.0.1/pay", failure::set, empty::set, false, (PayCallback<TimedMessage>) message::set,
                new ResultParser());
    }

    /**
     * The status message "m" is the text that the HTTP-error case expects as the exception
     * message.
     */
    private static Response response(int code, String body) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/pay").build())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("m")
                .body(ResponseBody.create(body, MediaType.get("application/json")))
                .build();
    }

    @Test
    public void parsedAnswerGoesToTheCallback() throws Exception {
        // No call object is passed; these response paths complete without one.
        callback().onResponse(null, response(200, "{\"\":\"done\"}"));
        assertEquals(new TimedMessage(null, "done", 0L), message.get());
        assertNull(failure.get());
        assertNull(empty.get());
    }

    @Test
    public void httpErrorAndEmptyBodyAreFailures() throws Exception {
        callback().onResponse(null, response(500, "{}"));
        assertEquals("m", failure.get().getMessage());
        // This is a fresh callback, but it shares the same references, so message must still be
        // null from this test.
        callback().onResponse(null, response(200, "  "));
        assertEquals(null, message.get());
        assertEquals(PayFailException.class, empty.get().getClass());
    }
}
