package sg.bigo.ads.controller;

/** Receives the answer (its data) or the error of an ad request of one format. */
public interface MetricsSink extends AdListener<String, Object> {
}
