package unnamed;

/** Why a view over an ad is allowed to cover it (a friendly obstruction). */
public enum ViewListener {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
