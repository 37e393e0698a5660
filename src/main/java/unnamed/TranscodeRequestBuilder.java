package unnamed;

public final class TranscodeRequestBuilder<TranscodeType> extends RequestBuilderBase<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
