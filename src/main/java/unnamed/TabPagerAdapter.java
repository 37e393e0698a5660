/*
 * Supplies the pages of a three-tab ViewPager2. Each page is created lazily and cached by
 * position, so a later call for the same position returns the same instance. The cache also lets
 * callers resume one page, pause every page created so far, or fetch a page that was created as a
 * ContentFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabPagerAdapter extends FragmentStateAdapter {

	/**
	 * Holds the fixed tab positions 0, 1 and 2 that createFragment compares against.
	 */
	public static final class TabIndex {

		public static final TabPagerAdapter.TabIndex INSTANCE = new TabPagerAdapter.TabIndex();

		private static final int firstIndex;
		private static final int secondIndex;
		private static final int thirdIndex;

		public final int getFirstIndex() {
			return firstIndex;
		}

		public final int getSecondIndex() {
			return secondIndex;
		}

		public final int getThirdIndex() {
			return thirdIndex;
		}

		private TabIndex() {
		}

		static {
			firstIndex = 0;
			secondIndex = 1;
			thirdIndex = 2;
		}
	}

	/**
	 * Insertion-ordered cache of created pages, so pauseAll visits them in the order they were
	 * created.
	 */
	private final Map<Integer, Fragment> fragments = new LinkedHashMap<>();

	@Override
	public Fragment createFragment(int position) {
		Fragment fragment = this.fragments.get(position);
		if (fragment != null) {
			return fragment;
		}
		Fragment fragment1;
		if (position == TabPagerAdapter.TabIndex.INSTANCE.getFirstIndex()) {
			fragment1 = new ContentFragment(1, 0);
		} else if (position == TabPagerAdapter.TabIndex.INSTANCE.getSecondIndex()) {
			fragment1 = new ContentFragment(2, 0);
		} else if (position == TabPagerAdapter.TabIndex.INSTANCE.getThirdIndex()) {
			fragment1 = new OverviewFragment();
		} else {
			// Used only for positions other than 0, 1 and 2; the pager itself never requests
			// these, because getItemCount returns 3.
			fragment1 = new ListFragment(1);
		}

		this.fragments.put(position, fragment1);
		return fragment1;
	}

	@Override
	public int getItemCount() {
		return 3;
	}

	public final void resumeFragment(int position) {
		Fragment fragment = this.fragments.get(position);
		if (fragment != null) {
			// Does nothing for a position whose page has not been created yet.
			fragment.onResume();
		}
	}

	public final void pauseAll() {
		for (Map.Entry<Integer, Fragment> entry : this.fragments.entrySet()) {
			entry.getValue().onPause();
		}
	}

	public TabPagerAdapter(FragmentActivity actv) {
		super(actv);
	}

	// ListFragment passes its tab type first.
	public TabPagerAdapter(int tabType, FragmentActivity actv) {
		// The tab type is ignored; only the activity reaches the base adapter.
		this(actv);
	}

	// The content page created for this position, if it was created already.
	public final ContentFragment getCachedFragment(int position) {
		Fragment fragment = this.fragments.get(position);
		return fragment instanceof ContentFragment ? (ContentFragment) fragment : null;
	}

}
