package unnamed;

/** Order query params holding the ids of balance orders (RequestExecutor.queryAll), like TextToken. */
public final class ValueQuery extends JsonParamsBuilder<ValueQuery> {
    public ValueQuery(String ids) {
        super();
        IntrinsicChecks.W9k5J9(ids, StringDecoder2.decode(""));
        putString(ids);
    }
}
