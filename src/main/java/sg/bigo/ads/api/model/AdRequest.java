package sg.bigo.ads.api.model;

/** The requests of the controller: the slot priority by which a domain is picked for them. */
public interface AdRequest {
    int getAdSlot();
}
