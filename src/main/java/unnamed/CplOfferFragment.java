/*
 * Shows the offer list held by CPLOfferViewModel in a RecyclerView with swipe-to-refresh, and
 * routes taps on offers to a confirmation dialog, a tip toast or a reward claim. onCreateView must
 * run first because it sets binding, which onViewCreated then uses to set up the list, the refresh
 * spinner and the LiveData observers. Offer emissions replace the adapter's items, and claim
 * results redraw every row and play a cash animation over one visible row. The view model and the
 * adapter are each built inside a lambda given to ConfigFactory.create, and all access to them
 * goes through getViewModel and getAdapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.cpl.viewmodels.CPLOfferViewModel;

public final class CplOfferFragment extends PackageWatchActivity {

    private FragmentCplOfferBinding binding;
    /**
     * The ViewModelProvider lookup sits inside this lambda instead of running directly in the
     * field initializer, and the rest of the class reads it only through getViewModel.
     */
    private final ValueSupplier<CPLOfferViewModel> viewModel = ConfigFactory.create(() -> new ViewModelProvider(this).get(CPLOfferViewModel.class));

    private CPLOfferViewModel getViewModel() {
        return viewModel.getValue();
    }

    private final ValueSupplier<OfferItemAdapter> adapter = ConfigFactory.create(() -> {
        OfferItemAdapter adapter = new OfferItemAdapter();
        // Routes a tap by the item's session state: no session or state 0 opens the confirmation
        // dialog, state 4 shows the completed tip, and any other state claims the reward with the
        // action code the holder passed.
        adapter.setClickListener(new ResultCallback2<AnalyticsEvent>() {
            @Override
            public void onResults(String p, int action, AnalyticsEvent item) {
                Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
                // The null test comes before getState so that an item without a session opens the
                // dialog instead of throwing.
                if (item.getSession() == null || item.getSession().getState() == 0) {
                    showDialogFor(item);
                    return;
                }
                if (item.getSession().getState() == 4) {
                    Toast.makeText(requireContext(),
                            getResources().getString(R.string.surveys_complete_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The outcome is not returned here; it arrives later through getClaimResults,
                // which observeViewModel handles.
                getViewModel().claimReward(action, item);
            }
        });
        return adapter;
    });

    private OfferItemAdapter getAdapter() {
        return adapter.getValue();
    }

    private void showDialogFor(AnalyticsEvent item) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        // The dialog receives the whole item, and its listener passes the clicked view on to
        // onActionClicked.
        JumpConfirmDialog sheet = new JumpConfirmDialog(context, item);
        sheet.setClickListener(v -> onActionClicked(item, this, v));
        sheet.show();
    }

    private static void onActionClicked(AnalyticsEvent item, CplOfferFragment fragment, View view) {
        // The clicked view must carry a tag: its string form becomes the tag in the built URL and
        // in the log line, and a null tag would throw here.
        String tag = view.getTag().toString();
        TrackItem offer = item.getTrackItem();
        Intrinsics.checkNotNull(offer);
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        String link = offer.getUrl();
        String key = offer.getName();
        ItemGroup extra = offer.getConfigOrNull();
        String extraValue;
        // A missing config or a config with a null name both become an empty string, so
        // encodeQueryParams always receives a non-null value.
        if (extra == null || (extraValue = extra.getName()) == null) {
            extraValue = "";
        }
        // The URL is built from the offer link together with the view tag, the offer name and the
        // config name.
        String url = QueryParamEncoder.encodeQueryParams(context, link, null, tag, key, extraValue, 4, null);
        // the event is logged off the click handler
        TaskRunner.instance.run(() -> logOfferEvent(offer, tag, url));
    }

    private static void logOfferEvent(TrackItem offer, String tag, String link) {
        Intrinsics.checkNotNullParameter(offer, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(tag, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(link, StringDecoder2.decode(""));
        // Writes one debug line with the offer id, the tag and the built URL, under the tag from
        // Defaults.
        AppLog2.debug(Defaults.instance.getTag(), StringDecoder2.decode("") + offer.getIdValue() + StringDecoder2.decode("") + tag + StringDecoder2.decode("") + link);
    }

    private void setupRecyclerView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView rvList = binding.rvList;
        // Vertical dividers use the divider_cpl_offer drawable; checkNotNull stops setup if that
        // resource does not resolve.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_cpl_offer);
        Intrinsics.checkNotNull(drawable);
        itemDecoration.setDrawable(drawable);
        rvList.addItemDecoration(itemDecoration);
        binding.rvList.setAdapter(getAdapter());
    }

    private void setupSwipeRefresh() {
        binding.srlRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // The spinner is hidden after a fixed 1000 ms whether or not refreshOnResume has finished
        // loading.
        binding.srlRefresh.setOnRefreshListener(() -> {
            getViewModel().refreshOnResume();
            binding.srlRefresh.postDelayed(() -> binding.srlRefresh.setRefreshing(false), 1000);
        });
    }

    private void observeViewModel() {
        // Each emission goes through setItems, which appends the footer placeholder, and then
        // redraws every row, because the adapter has no finer change tracking.
        getViewModel().getOffers().observe(getViewLifecycleOwner(), offers -> {
            getAdapter().setItems(offers);
            getAdapter().notifyDataSetChanged();
        });
        getViewModel().getClaimResults().observe(getViewLifecycleOwner(), pair -> {
            if (pair != null) {
                getAdapter().notifyDataSetChanged();
                try {
                    // getChildAt indexes the children currently laid out, not adapter positions,
                    // so pair.getFirst() chooses among visible rows; an index past them yields
                    // null and the animation is skipped. Any exception here is ignored, so the
                    // list stays updated either way.
                    View itemView = binding.rvList.getChildAt(pair.getFirst());
                    if (itemView != null) {
                        CashCounterView.launcher.show(null, itemView);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder2.decode(""));
        // attachToParent is false because the fragment machinery adds the returned root to
        // container itself.
        binding = FragmentCplOfferBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends status 2 while the adapter holds only type 1 or 4 entries (including an empty list
        // before the first emission) and status 1 once a real offer is present, always with step
        // 2.
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setStatus(getAdapter().hasOnlyPlaceholders() ? 2 : 1).setStep(2).send();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        super.onViewCreated(view, savedInstanceState);
        // The view model is registered on the fragment's own lifecycle, so it receives lifecycle
        // callbacks such as onResume; the list, refresh and observers are set up after that.
        getLifecycle().addObserver(getViewModel());
        setupRecyclerView();
        setupSwipeRefresh();
        observeViewModel();
    }
}
