/*
 * Composite view that inflates its layout into itself and shows PriceRule records in a vertical
 * list through a RewardListAdapter. The constructor inflates the binding first, then setupViews
 * attaches the layout manager and adapter to the RecyclerView. setRecords and getDataCount both go
 * through that adapter, doing nothing or returning 0 if it was never created.
 */
package com.callevex.resea.rdm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.Intrinsics;
import unnamed.PriceRule;
import unnamed.RedeemRecordBinding;
import unnamed.RewardListAdapter;
import unnamed.StringDecoder2;

/**
 * 兑换记录视图
 */
public final class RedeemRecordView extends ConstraintLayout {
    private RedeemRecordBinding binding;
    private RewardListAdapter adapter;
    public RedeemRecordView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    public RedeemRecordView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflation must come before setupViews, which reads the binding to find the RecyclerView
        // and the root.
        binding = RedeemRecordBinding.inflate(LayoutInflater.from(context), this, true);
        setupViews();
    }

    private void setupViews() {
        RedeemRecordBinding binding = this.binding;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                adapter = new RewardListAdapter();
                recyclerView.setAdapter(adapter);
            }
        }
        RedeemRecordBinding binding2 = this.binding;
        if (binding2 != null) {
            ViewGroup root = binding2.getRoot();
            if (root != null) {
                root.setOnClickListener(RedeemRecordView::onRootClick);
            }
        }

    }

    private static void onRootClick(View v) {} // 避免穿透点击

    public final void setRecords(List<PriceRule> list) {
        // Rejects a null list before it reaches the adapter.
        Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
        RewardListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(list, false);
        }
    }

    public final int getDataCount() {
        RewardListAdapter adapter = this.adapter;
        // Returns 0 when no adapter exists, as when the binding had no RecyclerView.
        return adapter != null ? adapter.getTotalCount() : 0;
    }
}
