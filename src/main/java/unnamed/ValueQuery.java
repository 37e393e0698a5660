package unnamed;

/** Order query params holding the ids of balance orders (RequestExecutor.queryAll), like TextToken. */
public final class ValueQuery extends JsonParamsBuilder<ValueQuery> {
    public ValueQuery(String ids) {
        super();
        IntrinsicChecks.checkNotNullParameter(ids, StringDecoder2.decode(""));
        putString(ids);
    }
}
