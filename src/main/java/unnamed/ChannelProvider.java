package unnamed;

public class ChannelProvider {
}
