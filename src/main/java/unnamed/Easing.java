package unnamed;

/** Maps linear progress 0..1 of an overlay action to eased progress. */
public interface Easing {
    Easing LINEAR = t -> t;
    /** Quadratic ease-out: fast start, slow end. */
    Easing DEFAULT = t -> 1f - (1f - t) * (1f - t);

    float apply(float t);
}
