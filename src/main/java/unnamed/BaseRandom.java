package unnamed;

// Kotlin Random under the name BaseRandom (see RandomSource); Companion is Random.Default.
public abstract class BaseRandom extends RandomSource {
    public static final RandomSource.RandomDefault Companion = RandomSource.Companion;
}
