package sg.bigo.ads.api.model;

/** Extra switches of a slot. */
public interface AdExtras {
}
