package unnamed;

public class MessageDispatcher {
}
