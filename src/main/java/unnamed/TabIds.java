package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The main screen's pages (Home, My apps, [Surveys], Redeem or cash rewards) and their positions.
 */
public final class TabIds extends FragmentStateAdapter {

    public static final class Companion {
        public static final int HOME = 0;
        public static final int MY_APPS = 1;
        public static final int SURVEYS = 2;
        /** The last page; ViewPager2 clamps it to the three-page layout. */
        public static final int REDEEM = 3;

        /** Positions in the tab bar of the tabs whose views the guides point at. */
        public static int badge = HOME;
        public static int sheet = MY_APPS;
        public static int redeem = REDEEM;

        private Companion() {
        }
    }

    /** Guide step codes (PagerConfig). */
    public static final class StepCodes {
        public static final int FIRST_OPEN = 1;
        public static final int BALANCE = 2;
        public static final int AUTO_PAY = 3;

        private StepCodes() {
        }
    }

    private final boolean surveys;

    public TabIds(FragmentActivity activity) {
        super(activity);
        this.surveys = RecordStore.INSTANCE.isSupported();
        Companion.redeem = getItemCount() - 1;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == Companion.HOME) {
            return new TaskListFragment();
        }
        if (position == Companion.MY_APPS) {
            return new TaskListFragment2();
        }
        if (surveys && position == Companion.SURVEYS) {
            return new CplOfferFragment();
        }
        // The last page: the cash rewards screen (dollar, token and record tabs) while the token
        // plan is on (StatsSummary.hasActiveEntry, as MainActivity.openPage and the token bar read it),
        // else the redeem list.
        if (StatsSummary.instance.hasActiveEntry()) {
            return new CashRewardsFragment();
        }
        return new RewardsFragment();
    }

    @Override
    public int getItemCount() {
        return surveys ? 4 : 3;
    }
}
