package unnamed;

public interface ResourceFactory<R> {
  ResourceResult<R> decode(DataSource cDocumentConverter, boolean toBytes);
}
