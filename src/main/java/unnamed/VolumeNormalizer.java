package unnamed;

/** Turns the device's stream volume into a share between 0 and 1. */
public class VolumeNormalizer {
    public static float normalize(int volume, int maxVolume) {
        if (maxVolume <= 0 || volume <= 0) {
            return 0f;
        }
        return Math.min(1f, (float) volume / maxVolume);
    }
}
