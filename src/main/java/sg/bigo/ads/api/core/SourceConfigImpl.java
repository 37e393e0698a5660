package sg.bigo.ads.api.core;

/** The source section of the SDK config. */
public class SourceConfigImpl extends JsonConfigSection {
}
