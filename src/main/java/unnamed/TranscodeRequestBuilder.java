package unnamed;

public final class TranscodeRequestBuilder<TranscodeType> extends com.bumptech.glide.TransitionOptions<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
