package unnamed;

@Deprecated
public class LegacyWrapper extends LegacyModule {
}
