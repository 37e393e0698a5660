/*
 * Shows a full-window dialog that lists the items from EventSyncManager in a RecyclerView backed
 * by TokenHistoryAdapter. The view binding, and the close button and RecyclerView taken from it,
 * are created lazily on first use. onCreate must run before items arrive because it creates the
 * adapter. Each time the window gains focus, the items are read through
 * ThreadDispatcher.runInBackground and handed to setItems through postToMain. Clicking the close
 * button dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ListDialog extends BaseDialog implements View.OnClickListener {
    /**
     * The binding is inflated on first access by the TokensHistoryBindingInflater built from the
     * constructor's context.
     */
    private final Lazy binding;

    private final Lazy closeButton = LazyFactory.create(new Function0<ImageView>() {
        @Override
        public final ImageView invoke() {
            ImageView imageView = ListDialog.this.getBinding().backButton;
            Preconditions2.checkNotNullExpressionValue(imageView, StringDecoder2.decode(""));
            return imageView;
        }
    });

    private final Lazy recyclerView = LazyFactory.create(new Function0<RecyclerView>() {
        @Override
        public final RecyclerView invoke() {
            RecyclerView recyclerView = ListDialog.this.getBinding().recyclerView;
            Preconditions2.checkNotNullExpressionValue(recyclerView, StringDecoder2.decode(""));
            return recyclerView;
        }
    });

    private TokenHistoryAdapter adapter;

    public ListDialog(Context context) {
        super(context, com.funny.play.cash.rewards.R.style.transparent_dialog);
        Preconditions2.checkNotNullParameter(context, StringDecoder2.decode(""));
        binding = LazyFactory.create(new TokensHistoryBindingInflater(context));
    }

    public static final ActivityTokensHistoryBinding access$getBinding(ListDialog listDialog) {
        return listDialog.getBinding();
    }

    private final ImageView getCloseButton() {
        return (ImageView) closeButton.getValue();
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerView.getValue();
    }

    private final ActivityTokensHistoryBinding getBinding() {
        return (ActivityTokensHistoryBinding) binding.getValue();
    }

    /**
     * Reads the items on the background thread, then passes that same list to setItems in the
     * posted runnable.
     */
    private static final void loadItems(ListDialog listDialog) {
        Preconditions2.checkNotNullParameter(listDialog, StringDecoder2.decode(""));
        final List items = EventSyncManager.INSTANCE.getItems();

        ThreadDispatcher.postToMain(() -> setItems(listDialog, items));
    }

    /**
     * If onCreate has not yet created the adapter, this reports it through
     * throwUninitializedPropertyAccessException. Otherwise it replaces the adapter's items and
     * redraws every row with notifyDataSetChanged.
     */
    private static final void setItems(ListDialog listDialog, List list) {
        Preconditions2.checkNotNullParameter(listDialog, StringDecoder2.decode(""));
        Preconditions2.checkNotNullParameter(list, StringDecoder2.decode(""));
        TokenHistoryAdapter tokenHistoryAdapter = listDialog.adapter;
        TokenHistoryAdapter currentAdapter = null;
        if (tokenHistoryAdapter == null) {
            Preconditions2.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            tokenHistoryAdapter = null;
        }
        tokenHistoryAdapter.setItems(list);
        TokenHistoryAdapter tokenHistoryAdapter2 = listDialog.adapter;
        if (tokenHistoryAdapter2 == null) {
            Preconditions2.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        } else {
            currentAdapter = tokenHistoryAdapter2;
        }
        currentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and the window resized before super.onCreate runs.
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        Preconditions2.checkNotNull(window);
        // Gravity 17 is Gravity.CENTER.
        window.setGravity(17);
        Window window2 = getWindow();
        Preconditions2.checkNotNull(window2);
        WindowManager.LayoutParams attributes = window2.getAttributes();
        // A width and height of -1 mean MATCH_PARENT, so the dialog fills the window.
        attributes.width = -1;
        attributes.height = -1;
        Window window3 = getWindow();
        Preconditions2.checkNotNull(window3);
        window3.setAttributes(attributes);

        super.onCreate(savedInstanceState);
        getCloseButton().setOnClickListener(this);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created only here, so setItems cannot succeed before onCreate.
        adapter = new TokenHistoryAdapter(null, 1, null);
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The list reloads on every focus gain, not only the first, so returning to the dialog
        // refreshes it.
        if (z) {
            ThreadDispatcher.runInBackground(() -> loadItems(ListDialog.this));
        }
    }

    @Override
    public void onClick(View view) {
        if (Preconditions2.areEqual(view, getCloseButton())) {
            dismiss();
        }
    }
}
