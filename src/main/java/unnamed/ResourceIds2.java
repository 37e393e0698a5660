/*
 * Copies view ids from the generated R class into named int constants. They cover the main-screen
 * tab switches, tab icons, tip badges, a crown image, and the challenge title and description text
 * views. Each value is the R id itself, so it follows whatever ids the resource build assigns.
 */
package unnamed;

import com.funny.play.cash.rewards.R;

public final class ResourceIds2 {
    public static final int iconMine = R.id.icon_mine;
    public static final int mainSwitchPageMain = R.id.main_switch_page_main;
    public static final int mainSwitchPageCash = R.id.main_switch_page_cash;
    public static final int iconCash = R.id.icon_cash;
    public static final int mainSwitchPageMine = R.id.main_switch_page_mine;
    public static final int mainTabCashTip = R.id.main_tab_cash_tip;
    public static final int iconMain = R.id.icon_main;
    public static final int iconCasinos = R.id.icon_casinos;
    public static final int iconMenuMain = R.id.icon_menu_main;
    public static final int iconIncome = R.id.icon_income;
    public static final int mainSwitchPageGambling = R.id.main_switch_page_gambling;
    public static final int imgCrown = R.id.img_crown;
    public static final int mainTabGamblingTip = R.id.main_tab_gambling_tip;
    public static final int challengeDescTv = R.id.challenge_desc_tv;
    public static final int challengeTitleTv = R.id.challenge_title_tv;
    public static final int mainTabMineTip = R.id.main_tab_mine_tip;
    public static final int mainSwitchPageBigoLive = R.id.main_switch_page_bigo_live;
}
