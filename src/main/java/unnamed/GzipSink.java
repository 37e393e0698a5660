package unnamed;

public class GzipSink {
}
