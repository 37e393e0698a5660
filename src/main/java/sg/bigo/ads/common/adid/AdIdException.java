package sg.bigo.ads.common.adid;

/** The advertising id could not be read. */
public class AdIdException extends Exception {
    public AdIdException() {
        super();
    }
}
