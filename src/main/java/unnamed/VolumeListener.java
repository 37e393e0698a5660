package unnamed;

/** The volume reading of the measurement code's volume observer. */
public final class VolumeListener extends VolumeNormalizer {
}
