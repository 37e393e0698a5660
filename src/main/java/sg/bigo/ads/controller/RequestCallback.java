package sg.bigo.ads.controller;

/** The listener of a request under the name the request classes use. */
public interface RequestCallback<T, E> extends AdListener<T, E> {
}
