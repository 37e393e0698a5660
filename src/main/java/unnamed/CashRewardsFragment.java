/*
 * Runs a three-tab rewards screen. A grid of selectable icons acts as the tab strip and is kept in
 * step with a ViewPager2 fed by TabPagerAdapter, under a header that shows the chosen payment
 * method and a masked account name. onCreateView inflates the binding and then runs setupViews.
 * setupViews builds both adapters, registers the fragment as a UI listener with RewardTaskManager,
 * and observes the static tabLiveData and the activity-scoped ItemsViewModel. visibilityFlags
 * holds one Boolean per tab and is pushed to the icon adapter on every view-model change. onResume
 * refreshes the header, starts payment sync and resumes the current page, and onPause pauses every
 * page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CashRewardsFragment extends PackageWatchActivity implements View.OnClickListener, LifecycleCallbacks {
   /**
    * Static, so every instance shares it. Posting 0 or 1 here switches the pager to that page
    * through onTabIndexChanged, and any other value is ignored.
    */
   private static final MutableLiveData<Integer> tabLiveData = new MutableLiveData();
   private PayMethodBinding binding;
   private SelectableImageAdapter adapter;
   private TabPagerAdapter pagerAdapter;
   /**
    * Holds one flag per tab, aligned by index with the three tab icons. setupViews replaces the
    * list, and the observers then change it in place before passing it to the adapter.
    */
   private ArrayList<Boolean> visibilityFlags;
   private final ValueSupplier viewModel$delegate;
   public static final CashRewardsFragment.Companion Companion = new CashRewardsFragment.Companion(null);

   public CashRewardsFragment() {
      super();
      this.visibilityFlags = new ArrayList<>();
      // Gets ItemsViewModel from the host activity's ViewModelProvider, so the instance is shared
      // with anything else scoped to that activity. requireActivity throws if this runs while the
      // fragment is detached.
      this.viewModel$delegate = ConfigFactory.create(new Function0<ItemsViewModel>() {
         @Override
         public final ItemsViewModel invoke() {
            return new ViewModelProvider(CashRewardsFragment.this.requireActivity()).get(ItemsViewModel.class);
         }
      });
   }

   private final ItemsViewModel getViewModel() {
      return (ItemsViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * True only when the fragment is attached and the root view's window is VISIBLE (0). It expects
    * binding to have been set by onCreateView already.
    */
   private final boolean isBindingVisible() {
      return this.isAdded() && this.binding.getRoot().getWindowVisibility() == 0;
   }

   public static final MutableLiveData<Integer> getTabLiveData() {
      return tabLiveData;
   }

   public static final PayMethodBinding access$getBinding$p(CashRewardsFragment fragment) {
      return fragment.binding;
   }

   public static final SelectableImageAdapter access$getAdapter$p(CashRewardsFragment fragment) {
      return fragment.adapter;
   }

   /**
    * A recognised Tag, one of five, picks its mipmap and hides the default icon. A null or
    * unrecognised Tag leaves show false, so the background is cleared and the default icon comes
    * back.
    */
   private final void updateHeader() {
      RewardTaskManager manager = RewardTaskManager.INSTANCE;
      boolean show = false;
      Tag cdWhich = manager.getPaymentInfo();
      if(cdWhich != null) {
         show = true;
         this.binding.ivPayDefault.setVisibility(8);
         this.binding.ivPay.setVisibility(0);
         if(Intrinsics.areEqual(cdWhich, Tag.Companion.paypal())) {
            this.binding.ivPay.setBackgroundResource(R.mipmap.icon_rdm_app_papal);
         } else if(Intrinsics.areEqual(cdWhich, Tag.Companion.amazon())) {
            this.binding.ivPay.setBackgroundResource(R.mipmap.icon_rdm_app_amz);
         } else if(Intrinsics.areEqual(cdWhich, Tag.Companion.googlePlay())) {
            this.binding.ivPay.setBackgroundResource(R.mipmap.icon_rdm_app_gpplay);
         } else if(Intrinsics.areEqual(cdWhich, Tag.Companion.ebay())) {
            this.binding.ivPay.setBackgroundResource(R.mipmap.icon_rdm_app_ebay);
         } else if(Intrinsics.areEqual(cdWhich, Tag.Companion.walmart())) {
            this.binding.ivPay.setBackgroundResource(R.mipmap.icon_rdm_app_walmart);
         } else {
            show = false;
         }
      }

      if(!show) {
         this.binding.ivPay.setBackground(null);
         this.binding.ivPayDefault.setVisibility(0);
         this.binding.ivPay.setVisibility(8);
      }

      String acName = manager.getAccountName();
      boolean hasName = false;
      // A non-empty name is shown masked through maskString, while an empty one shows one of two
      // hint strings chosen by the feature switch.
      if(acName.length() > 0) {
         hasName = true;
      }

      if(hasName) {
         this.binding.tvAcName.setText(PaymentEventReporter.maskString(acName));
      } else {
         this.binding.tvAcName.setText(AppConfig.INSTANCE.isFeatureOn()?R.string.rdm_ac_hint:R.string.rdm_ac_hint_);
      }

      View topLayout = this.binding.topLayout;
      // 0 is View.VISIBLE and 8 is View.GONE.
      int visibility = 0;
      boolean showTop = false;
      // The header is shown only while the feature is on and the flag is off
      if(!FeedbackMailHelper.refreshEnabledFlag() && AppConfig.INSTANCE.isFeatureOn()) {
         showTop = true;
      }

      if(!showTop) {
         visibility = 8;
      }

      topLayout.setVisibility(visibility);
   }

   /**
    * Each adapter is created only when its view has none yet. The listener registration, click
    * handler and observers below run on every call, so this should run once per created view.
    */
   private final void setupViews() {
      if(this.binding.tabLayout.getAdapter() == null) {
         ArrayList<Integer> images = CollectionUtils2.toArrayList(new Integer[]{Integer.valueOf(R.drawable.tab_ico_rdm_dollar), Integer.valueOf(R.drawable.tab_ico_rdm_token), Integer.valueOf(R.drawable.tab_ico_rdm_record)});
         // All three tabs start out false, and the view-model observers fill in real values as
         // their LiveData deliver them.
         this.visibilityFlags = CollectionUtils2.toArrayList(new Boolean[]{Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(false)});
         Context ctx = this.binding.getRoot().getContext();
         ArrayList<Boolean> vFlags = this.visibilityFlags;
         // Tapping icon n moves the pager to page n and selects icon n. The page callback below
         // then sets the same selection again.
         Transform listener = new Transform() {
            @Override
            public Object invoke(Object position) {
               this.invoke(((Number)position).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(int it) {
               CashRewardsFragment.this.binding.viewPage.setCurrentItem(it);
               SelectableImageAdapter tabAdapter = CashRewardsFragment.this.adapter;
               if(tabAdapter != null) {
                  tabAdapter.setSelectedPosition(it);
               }

            }
         };
         this.adapter = new SelectableImageAdapter(ctx, images, vFlags, listener);
         RecyclerView tabs = this.binding.tabLayout;
         Context tabContext = this.binding.getRoot().getContext();
         int count = this.adapter.getItemCount();
         // A span count equal to the item count puts all the icons in a single row.
         tabs.setLayoutManager(new GridLayoutManager(tabContext, count));
         tabs.setAdapter(this.adapter);
      }

      if(this.binding.viewPage.getAdapter() == null) {
         ViewPager2 pager = this.binding.viewPage;
         FragmentActivity activity = this.requireActivity();
         this.pagerAdapter = new TabPagerAdapter(activity);
         pager.setAdapter(this.pagerAdapter);
         // Swiping keeps the icon strip in step with the page, which is the reverse of the tap
         // listener above.
         pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int pos) {
               SelectableImageAdapter tabAdapter = CashRewardsFragment.this.adapter;
               if(tabAdapter != null) {
                  tabAdapter.setSelectedPosition(pos);
               }

            }
         });
         pager.setCurrentItem(0);
      }

      // The pager is handed over in a WeakReference, so the facade does not hold it strongly. The
      // banner view is passed as a plain reference.
      PagerConfig.Accessor facade = PagerConfig.facade;
      ViewPager2 viewPage = this.binding.viewPage;
      facade.setPager2View(new WeakReference<>(viewPage));
      RewardTaskManager.INSTANCE.addUiListener(this);
      this.binding.topLayout.setOnClickListener(this);
      ConstraintLayout banner = this.binding.topLayout;
      facade.setBannerView(banner);
      try {
         // Any Throwable from observing the static LiveData is swallowed, so the view-model
         // observers below are still registered.
         tabLiveData.observe(this.getViewLifecycleOwner(), index -> onTabIndexChanged(this, index));
      } catch (Throwable ignored) {
      }
      // Each view-model flag drives one tab slot: CanDismiss drives tab 0, CanStart tab 1 and
      // CanPlay tab 2.
      this.getViewModel().getCanDismiss().observe(this.getViewLifecycleOwner(), flag -> onFirstItemChanged(this, flag));
      this.getViewModel().getCanStart().observe(this.getViewLifecycleOwner(), flag -> onSecondItemChanged(this, flag));
      this.getViewModel().getCanPlay().observe(this.getViewLifecycleOwner(), flag -> onThirdItemChanged(this, flag));
   }

   @Override
   public void onAccountChanged() {
      // Only delegates to the interface default and does not refresh the header.
      LifecycleCallbacks.DefaultImpls.stopDefault(this);
   }

   @Override
   public void onTasksChanged() {
      LifecycleCallbacks.DefaultImpls.startDefault(this);
      // The refresh is skipped while the fragment is detached or its window is hidden, and
      // onResume refreshes the header anyway.
      if(this.isBindingVisible()) {
         this.updateHeader();
      }

   }

   @Override
   public void onClick(View v) {
      if(Intrinsics.areEqual(v, this.binding.topLayout)) {
         // rewardFlag is true exactly when getRequiredCount returns 0, and DialogResultListener
         // then adds it to each event it reports.
         boolean rewardFlag = RewardTaskManager.INSTANCE.getRequiredCount() == 0;
         RewardsLauncher launcher = new RewardsLauncher();
         Context context = this.requireContext();
         RewardsLauncher.showRewardsWithDefaults$default(launcher, context, null, null, null, null, null, false, false, new DialogResultListener(rewardFlag), 254, null);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToParent is false because the fragment manager attaches the returned root itself.
      PayMethodBinding inflated = PayMethodBinding.inflate(inflater, container, false);
      this.binding = inflated;
      // Must come after the binding is assigned, because setupViews reads binding throughout.
      this.setupViews();
      ConstraintLayout root = this.binding.getRoot();
      return root;
   }

   @Override
   public void onPause() {
      super.onPause();
      TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
      if(tabPagerAdapter != null) {
         // Pauses every page when the screen leaves the foreground, while onResume resumes only
         // the current page.
         tabPagerAdapter.pauseAll();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      RequestFactoryKt.createRequest(StringDecoder.decode("")).execute();
      this.updateHeader();
      PaymentScheduler.INSTANCE.startSync();
      // Jumps to page 1 only when there are pending items and the user is onboarded. Otherwise the
      // current page is kept.
      if(this.getViewModel().hasPendingItems() && PlaybackPrefs.instance.isOnboarded()) {
         this.binding.viewPage.setCurrentItem(1);
      }

      GuideToAppHelper helper = GuideToAppHelper.INSTANCE;
      CharSequence action = helper.getPendingAction();
      boolean hasAction = false;
      // hasAction is true only for a non-null, non-empty pending action.
      if(action != null && action.length() > 0) {
         hasAction = true;
      }

      // The guide is shown unless one of the two known actions is pending
      if(!hasAction || !Intrinsics.areEqual(helper.getPendingAction(), StringDecoder.decode("")) && !Intrinsics.areEqual(helper.getPendingAction(), StringDecoder.decode(""))) {
         helper.showGuideDialog(this.getActivity());
      }

      TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
      if(tabPagerAdapter != null) {
         // Runs after any jump to page 1 above, so the page that gets resumed is the one finally
         // shown.
         tabPagerAdapter.resumeFragment(this.binding.viewPage.getCurrentItem());
      }

   }

   /**
    * Only 0 and 1 are handled, so null or 2 leaves the pager unchanged.
    */
   private static final void onTabIndexChanged(CashRewardsFragment fragment, Integer it) {
      if(it != null && it.intValue() == 0) {
         fragment.binding.viewPage.setCurrentItem(0);
      } else if(it != null && it.intValue() == 1) {
         fragment.binding.viewPage.setCurrentItem(1);
      }

   }

   private static final void onFirstItemChanged(CashRewardsFragment fragment, Boolean it) {
      // Expects visibilityFlags to already hold three entries, as set up in setupViews. The same
      // list instance is passed to the adapter.
      fragment.visibilityFlags.set(0, it);
      SelectableImageAdapter tabAdapter = fragment.adapter;
      if(tabAdapter != null) {
         tabAdapter.setVisibilityFlags(fragment.visibilityFlags);
      }

   }

   private static final void onSecondItemChanged(CashRewardsFragment fragment, Boolean it) {
      fragment.visibilityFlags.set(1, it);
      SelectableImageAdapter tabAdapter = fragment.adapter;
      if(tabAdapter != null) {
         tabAdapter.setVisibilityFlags(fragment.visibilityFlags);
      }

   }

   private static final void onThirdItemChanged(CashRewardsFragment fragment, Boolean it) {
      // While the user is already on tab 2, its flag is forced false whatever the new value is,
      // and the view model gets onResult(-1, -1). On tab 0 or 1, a true value lights the tab 2
      // flag.
      if(fragment.binding.viewPage.getCurrentItem() == 2) {
         fragment.visibilityFlags.set(2, Boolean.valueOf(false));
         SelectableImageAdapter tabAdapter = fragment.adapter;
         if(tabAdapter != null) {
            tabAdapter.setVisibilityFlags(fragment.visibilityFlags);
         }

         fragment.getViewModel().onResult(-1, -1);
      } else {
         fragment.visibilityFlags.set(2, it);
         SelectableImageAdapter tabAdapter = fragment.adapter;
         if(tabAdapter != null) {
            tabAdapter.setVisibilityFlags(fragment.visibilityFlags);
         }

      }
   }

   /**
    * Exposes the static tabLiveData in the companion style. The marker constructor only forwards
    * to the private one.
    */
   public static final class Companion {
      public final MutableLiveData<Integer> getTabLiveData() {
         return CashRewardsFragment.getTabLiveData();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
