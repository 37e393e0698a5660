package sg.bigo.ads.api.core;

/** The click section of the SDK config. */
public class ClickConfigImpl extends JsonConfigSection {
}
