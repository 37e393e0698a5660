package sg.bigo.ads.api.core;

/** The page section of the SDK config. */
public class PageConfigImpl extends JsonConfigSection {
}
