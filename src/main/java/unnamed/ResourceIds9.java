/*
 * Groups named int constants into two sets, one written in decimal and one in hexadecimal; the
 * notation does not change the values. All are static final primitives initialized with literals,
 * so the compiler copies each value into every class that reads it. Changing one here requires
 * rebuilding those classes.
 */
package unnamed;

public final class ResourceIds9 {
    /**
     * Decimal constants; each value in this group differs from the others.
     */
    public static final int marginLarge = 2131165368;
    public static final int marginSmall = 2131165379;
    public static final int marginTiny = 2131165370;
    public static final int paddingLarge = 2131165386;
    public static final int paddingMedium = 2131165381;
    public static final int paddingSmall = 2131165378;
    public static final int textSizeSmall = 2131165350;

    /**
     * Declaration order does not follow numeric order, so nothing may rely on these constants
     * being sorted or contiguous; within this group every value is distinct.
     */
    public static final int ID_ICON_IMAGE = 0x7F0300BA;
    public static final int ID_DIALOG_BODY = 0x7F030311;
    public static final int ID_HEADER_TEXT = 0x7F03028C;
    public static final int ID_ACTION_BUTTON = 0x7F030367;
    public static final int ID_ROOT_LAYOUT = 0x7F03024F;
    public static final int ID_SUBTITLE_VIEW = 0x7F0300C9;
    public static final int ID_BADGE_IMAGE = 0x7F030355;
    public static final int ID_COVER_IMAGE = 0x7F03008E;
    public static final int ID_COUNT_VIEW = 0x7F030250;
    public static final int ID_CHECK_BOX = 0x7F0301B4;
    public static final int ID_TITLE_VIEW = 0x7F0300C3;
    public static final int ID_LIST_ITEM = 0x7F030388;
    public static final int ID_PROGRESS_BAR = 0x7F030310;
    public static final int ID_RADIUS_IMAGE = 0x7F0300B9;
    public static final int ID_FOOTER = 0x7F0302C0;
    public static final int ID_PRICE_VIEW = 0x7F0300C2;
    public static final int ID_BINDING_ROOT = 0x7F03009D;
    public static final int ID_ICON_SIZE = 0x7F030261;
    public static final int ID_BADGE_LABEL = 0x7F03013A;
    public static final int ID_ITEM_VIEW = 0x7F030081;
    public static final int ID_DIVIDER = 0x7F030364;
    public static final int ID_ACTION_LABEL = 0x7F030138;
    public static final int ID_ICON_SMALL = 0x7F03025C;
    public static final int ID_DESCRIPTION_VIEW = 0x7F03005E;
    public static final int ID_EMPTY_STATE = 0x7F030314;
    public static final int ID_LOADING = 0x7F030313;
    public static final int ID_LAYOUT_MAIN = 0x7F030035;
    public static final int ID_ANIM_TARGET = 0x7F03013B;
    public static final int ID_ERROR_VIEW = 0x7F030312;
    public static final int ID_RETRY_BUTTON = 0x7F030262;
    public static final int ID_TIP_VIEW = 0x7F0300C6;
}
