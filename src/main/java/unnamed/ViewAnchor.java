package unnamed;

/** One frame of a GIF as its header lists it (ViewBounds holds them). */
public class ViewAnchor {
}
