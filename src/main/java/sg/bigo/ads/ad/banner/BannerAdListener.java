package sg.bigo.ads.ad.banner;

/** Hears a banner ad whose video plays through its delegate (set on the delegate's video loader). */
public interface BannerAdListener {
}
