package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A withdraw order sent to the pay API through RequestExecutor: the order id and reference, whether it was
 * placed automatically, the device id; Balance, Manual and Standard differ in their endpoint and fields.
 */
public abstract class PayRequest<T extends PayRequest<T>> extends JsonParamsBuilder<T> {
    private final JSONObject order = new JSONObject();

    protected PayRequest(int id, String orderRef) {
        super();
        put(StringDecoder2.decode(""), id);
        put(StringDecoder2.decode(""), orderRef != null ? orderRef : "");
    }

    public abstract String getEndpoint();

    protected final void put(String key, Object value) {
        try {
            this.order.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        putObject(this.order);
    }

    @SuppressWarnings("unchecked")
    public final T markAuto(boolean auto) {
        put(StringDecoder2.decode(""), auto ? 1 : 0);
        return (T) this;
    }

    public final void setDeviceId(String deviceId) {
        put(StringDecoder2.decode(""), deviceId);
    }

    /** Payout of an order to the in-app balance. */
    public static final class Balance extends PayRequest<Balance> {
        public Balance(int id, String orderRef) {
            super(id, orderRef);
        }

        @Override
        public String getEndpoint() {
            return StringDecoder2.decode("");
        }
    }

    /** Order paid out by hand (answered as a list, RequestExecutor.enqueueTyped). */
    public static final class Manual extends PayRequest<Manual> {
        public Manual(int id, String orderRef) {
            super(id, orderRef);
        }

        @Override
        public String getEndpoint() {
            return StringDecoder2.decode("");
        }
    }

    /** Payout to an account of a payment method. */
    public static final class Standard extends PayRequest<Standard> {
        public Standard(int id, String orderRef, String account, String method) {
            super(id, orderRef);
            put(StringDecoder2.decode(""), account != null ? account : "");
            put(StringDecoder2.decode(""), method != null ? method : "");
        }

        @Override
        public String getEndpoint() {
            return StringDecoder2.decode("");
        }
    }
}
