package unnamed;

/** The kind of a gradient fill or stroke: along a line between its two points, or around its start point. */
public enum GradientType {
    LINEAR,
    RADIAL
}
