package unnamed;

/** Receives a width and a height once a target knows its size. */
public interface IntPairConsumer {
    void accept(int width, int height);
}
