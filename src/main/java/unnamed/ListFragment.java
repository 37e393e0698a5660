/*
 * Shows a page of tabs: a RecyclerView of chips laid out as a one-row grid above a ViewPager2
 * whose pages come from TabPagerAdapter. tabType chooses the page set and which view-model flags
 * are watched. An ItemsViewModel shared with the hosting activity receives onResult(tabType,
 * position) whenever a page becomes current through a chip tap, a swipe, a resume or a flag
 * turning true. tabTitles and tabSelected are handed to ChipAdapter and re-sent through
 * updateItems whenever a flag changes. Adapters are built once per fragment instance, while
 * observers are attached for each view lifecycle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;

public final class ListFragment extends ResumedFragment implements EventListener, LifecycleCallbacks, View.OnClickListener {
   /**
    * Inflated in onCreateView and kept for later views, so every method that reads it needs
    * onCreateView to have run.
    */
   private FragmentRdmPageBinding binding;
   private final int tabType;
   private ChipAdapter tabAdapter;
   private TabPagerAdapter pagerAdapter;
   private android.view.View rootView;
   private final ValueSupplier viewModel;
   /**
    * Chip labels as string resource ids, replaced by a new list the first time setupViews runs.
    */
   private ArrayList<Integer> tabTitles = new ArrayList<Integer>();
   /**
    * Per-tab flags written by the four flag handlers at index 0 and 1, so this list needs at least
    * two entries.
    */
   private ArrayList<Boolean> tabSelected = new ArrayList<Boolean>();

   public ListFragment(int tabType) {
      this.tabType = tabType;
      // The view model is shared with the hosting activity and created on first use
      final class ViewModelLoader extends LambdaBase<ItemsViewModel> implements Function0<ItemsViewModel> {
         ViewModelLoader() {
            super(0);
         }

         @Override
         public final ItemsViewModel invoke() {
            // requireActivity throws while the fragment is not attached, so the view model must
            // not be read before attachment.
            return new ViewModelProvider(ListFragment.this.requireActivity()).get(ItemsViewModel.class);
         }
      }
      this.viewModel = ConfigFactory.create(new ViewModelLoader());
   }

   /**
    * Stores the flag for the first tab and redraws the chips. If the flag is true while the first
    * page is current and the view is visible, it asks the view model for that page's result. A
    * null value would throw when unboxed.
    */
   private static final void onFirstTabDataChanged(ListFragment fragment, Boolean active) {
      fragment.tabSelected.set(0, active);
      ChipAdapter adapter = fragment.tabAdapter;
      if (adapter != null) {
         adapter.updateItems(fragment.tabTitles, fragment.tabSelected);
      }

      if (active) {
         if (fragment.binding.viewPager.getCurrentItem() == 0 && fragment.isTabVisible()) {
            fragment.getSharedViewModel().onResult(fragment.tabType, 0);
         }
      }

   }

   /**
    * Same flow for the second tab, keyed on page 1.
    */
   private static final void onSecondTabDataChanged(ListFragment fragment, Boolean pending) {
      fragment.tabSelected.set(1, pending);
      ChipAdapter adapter = fragment.tabAdapter;
      if (adapter != null) {
         adapter.updateItems(fragment.tabTitles, fragment.tabSelected);
      }

      if (pending) {
         if (fragment.binding.viewPager.getCurrentItem() == 1 && fragment.isTabVisible()) {
            fragment.getSharedViewModel().onResult(fragment.tabType, 1);
         }
      }

   }

   /**
    * Same steps as onFirstTabDataChanged; this variant is wired up when tabType is 1.
    */
   private static final void onFirstTabSelectedChanged(ListFragment fragment, Boolean active) {
      fragment.tabSelected.set(0, active);
      ChipAdapter adapter = fragment.tabAdapter;
      if (adapter != null) {
         adapter.updateItems(fragment.tabTitles, fragment.tabSelected);
      }

      if (active) {
         if (fragment.binding.viewPager.getCurrentItem() == 0 && fragment.isTabVisible()) {
            fragment.getSharedViewModel().onResult(fragment.tabType, 0);
         }
      }

   }

   /**
    * Same steps as onSecondTabDataChanged; wired up for tabType values other than 1.
    */
   private static final void onSecondTabSelectedChanged(ListFragment fragment, Boolean pending) {
      fragment.tabSelected.set(1, pending);
      ChipAdapter adapter = fragment.tabAdapter;
      if (adapter != null) {
         adapter.updateItems(fragment.tabTitles, fragment.tabSelected);
      }

      if (pending) {
         if (fragment.binding.viewPager.getCurrentItem() == 1 && fragment.isTabVisible()) {
            fragment.getSharedViewModel().onResult(fragment.tabType, 1);
         }
      }

   }

   private final ItemsViewModel getSharedViewModel() {
      return (ItemsViewModel)this.viewModel.getValue();
   }

   /**
    * True only while attached and while the root view's window visibility is View.VISIBLE (0); a
    * hidden window keeps the flag handlers from reporting.
    */
   private final boolean isTabVisible() {
      if (this.isAdded()) {
         if (this.binding.getRoot().getWindowVisibility() == 0) {
            return true;
         }
      }

      return false;
   }

   private final void setupViews() {
      this.binding.getRoot().getResources();
      // Chips are built once per fragment instance; later view recreations keep the existing
      // adapter.
      if (this.tabAdapter == null) {
         this.tabTitles = CollectionUtils2.arrayListOf(new Integer[]{R.string.cash_out_});
         // Both flags start false, one per page.
         this.tabSelected = CollectionUtils2.arrayListOf(new Boolean[]{false, false});
         Context context = this.binding.getRoot().getContext();
         ArrayList<Integer> titles = this.tabTitles;
         ArrayList<Boolean> selected = this.tabSelected;
         final class PositionCallback extends LambdaBase implements Transform {
            PositionCallback() {
               super(1);
            }

            /**
             * Refreshes the page fragment that the pager adapter has cached for position; nothing
             * happens if the adapter or that page is absent.
             */
            private static final void refreshFragmentAt(ListFragment fragment, int position) {
               TabPagerAdapter adapter = fragment.pagerAdapter;
               if (adapter != null) {
                  ContentFragment page = adapter.getCachedFragment(position);
                  if (page != null) {
                     page.refresh();
                  }
               }

            }

            @Override
            public Object invoke(Object value) {
               this.onPositionSelected(((Number)value).intValue());
               return Sentinel.instance;
            }

            /**
             * Chip taps drive the pager directly; when the position differs, the pager's
             * onPageSelected callback also reports it to the view model.
             */
            public final void onPositionSelected(int position) {
               ListFragment.this.binding.viewPager.setCurrentItem(position);
               ChipAdapter adapter = ListFragment.this.tabAdapter;
               if (adapter != null) {
                  adapter.setSelectedPosition(position);
               }

               ViewGroup pager = ListFragment.this.binding.viewPager;
               ListFragment fragment = ListFragment.this;
               // Refresh the selected page once the pager has switched to it
               pager.postDelayed(() -> refreshFragmentAt(fragment, position), 50L);
            }
         }

         this.tabAdapter = new ChipAdapter(context, titles, selected, new PositionCallback());
         RecyclerView tabList = this.binding.tabLayout;
         Context layoutContext = this.binding.getRoot().getContext();
         ChipAdapter adapter = this.tabAdapter;
         int itemCount = adapter.getItemCount();
         // The span count equals the chip count, so all chips share one row.
         tabList.setLayoutManager(new GridLayoutManager(layoutContext, itemCount));
         tabList.setAdapter(this.tabAdapter);
      }

      // The page-change callback is registered once, together with the adapter; every page change,
      // from a swipe or a chip tap, updates the chip selection and reports tabType and position.
      if (this.pagerAdapter == null) {
         ViewPager2 pager = this.binding.viewPager;
         int type = this.tabType;
         FragmentActivity activity = this.requireActivity();
         TabPagerAdapter adapter = new TabPagerAdapter(type, activity);
         this.pagerAdapter = adapter;
         pager.setAdapter(adapter);
         pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
               ChipAdapter tabs = ListFragment.this.tabAdapter;
               if (tabs != null) {
                  tabs.setSelectedPosition(position);
               }

               ListFragment.this.getSharedViewModel().onResult(ListFragment.this.getTabType(), position);
            }
         });
         pager.setCurrentItem(0);
      }

      // tabType 1 watches the loading and pending flags; every other value watches the changes and
      // active flags. Observers are bound to the view lifecycle, so they are dropped with the view
      // and added again by the next setupViews.
      if (this.tabType == 1) {
         ListFragment fragment = this;
         this.getSharedViewModel().getLoading().observe(this.getViewLifecycleOwner(), active -> onFirstTabSelectedChanged(fragment, active));
         this.getSharedViewModel().getHasPending().observe(this.getViewLifecycleOwner(), pending -> onSecondTabDataChanged(fragment, pending));
         ChipAdapter adapter = this.tabAdapter;
         if (adapter != null) {
            // Pushes the initial flags to the chips right away for this tab type.
            adapter.updateItems(this.tabTitles, this.tabSelected);
         }
      } else {
         ListFragment fragment = this;
         this.getSharedViewModel().getHasChanges().observe(this.getViewLifecycleOwner(), active -> onFirstTabDataChanged(fragment, active));
         this.getSharedViewModel().getHasActive().observe(this.getViewLifecycleOwner(), pending -> onSecondTabSelectedChanged(fragment, pending));
      }

   }

   @Override
   public void onTasksChanged() {
   }

   @Override
   public void onAccountChanged() {
      // Runs the default stop handling from LifecycleCallbacks.
      LifecycleCallbacks.DefaultImpls.stopDefault(this);
      this.isTabVisible();
   }

   @Override
   public void onProgress(int what, int progress, int max, long timestamp) {
   }

   public final int getTabType() {
      return this.tabType;
   }

   @Override
   public void onClick(View v) {
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding is inflated only for the first view; later calls reuse it and return the same
      // root.
      if (this.rootView == null) {
         FragmentRdmPageBinding inflated = FragmentRdmPageBinding.inflate(inflater, container, false);
         this.binding = inflated;
      }

      // Runs on every view creation so observers attach to the current view lifecycle owner.
      this.setupViews();

      ConstraintLayout root = this.binding.getRoot();
      this.rootView = root;
      return root;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Detaches this fragment from both listener sources when it is destroyed.
      RewardTaskManager.INSTANCE.removeUiListener(this);
      PlaybackPrefs.instance.removeListener(this);
   }

   @Override
   public void onPause() {
      super.onPause();
      PaymentEventReporter.clearCaches();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Every resume returns to the first page and reports page 0, then refreshes that page if the
      // adapter has it cached.
      this.binding.viewPager.setCurrentItem(0);
      this.getSharedViewModel().onResult(this.tabType, 0);
      TabPagerAdapter adapter = this.pagerAdapter;
      if (adapter != null) {
         ContentFragment page = adapter.getCachedFragment(this.binding.viewPager.getCurrentItem());
         if (page != null) {
            page.refresh();
         }
      }

   }

   @Override
   public void onStart(int what, long timestamp) {
      // Delegates to the interface's default behaviour.
      EventListener.DefaultImpls.onStart(this, what, timestamp);
   }
}
