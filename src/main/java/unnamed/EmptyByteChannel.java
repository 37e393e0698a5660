package unnamed;

/**
 * Shared singleton that cannot be closed; also exposes a bounded channel built on it.
 */
public final class EmptyByteChannel extends ChannelBase {

    public static final EmptyByteChannel instance = new EmptyByteChannel();
    private static final ChannelHandle emptyChannel = new BoundedChannel(
            EmptyByteChannel.instance, ForwardingFacade.create(StringDecoder.decode(""), Math.max(64, ForwardingFacade.defaultCapacity()), 0, 0, 12, null), StringDecoder.decode(""), 1
    );

    private EmptyByteChannel() {
        super(0, 0, null, 7, null);
    }

    public final ChannelHandle getChannel() {
        return emptyChannel;
    }

    // getChannel under the name AppDispatchers calls
    public final ChannelHandle getEmptyChannel() {
        return emptyChannel;
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public String toString() {
        return StringDecoder.decode("");
    }
}
