/*
 * RecyclerView adapter for a tab bar. Each row shows the title and icon at the same index of the
 * two lists, highlights the row at selectedIndex, and passes the clicked position to onItemClick.
 * While binding, it registers the root views of the sheet, redeem and badge positions with
 * PagerConfig.facade, and gives the redeem root to MainActivity. The redeem row can also show a
 * red point and a hint text. The setters redraw every row; setRedeemVisible does so only when the
 * value changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.main.MainActivity;

import java.util.ArrayList;

public final class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.TabViewHolder> {
   private final Context context;
   /**
    * titles drives getItemCount, so icons needs at least as many entries, or icons.get throws
    * IndexOutOfBoundsException in onBindViewHolder.
    */
   private final ArrayList<String> titles;
   private final ArrayList<Integer> icons;
   /**
    * Receives the position of the clicked row; a listener calling it is attached on every bind.
    */
   private final Transform<Integer, Sentinel> onItemClick;
   private int selectedIndex;
   private boolean redeemVisible;
   /**
    * Starts empty and is displayed only on the redeem row, and only while showHint is true.
    */
   private String hintText;
   private boolean showHint;

   public HomeTabAdapter(Context context, ArrayList<String> titles, ArrayList<Integer> icons, Transform<? super Integer, Sentinel> onItemClick) {
      super();
      Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(titles, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(icons, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(onItemClick, StringDecoder2.decode(""));
      this.context = context;
      this.titles = titles;
      this.icons = icons;
      this.onItemClick = (Transform<Integer, Sentinel>) onItemClick;
      this.hintText = "";
   }

   private static final void onItemClicked(HomeTabAdapter adapter, int position, View it) {
      Intrinsics.checkNotNullParameter(adapter, StringDecoder2.decode(""));
      adapter.onItemClick.invoke(position);
   }

   public final void setHintText(String text, boolean show) {
      Intrinsics.checkNotNullParameter(text, StringDecoder2.decode(""));
      this.hintText = text;
      this.showHint = show;
      this.notifyDataSetChanged();
   }

   /**
    * Replaces title 0 with the title_home_new2 resource string and redraws every row; titles must
    * not be empty, or set(0) throws.
    */
   public final void updateHomeTitle(boolean isSel) {
      String title = this.context.getResources().getString(R.string.title_home_new2);
      Intrinsics.checkNotNullExpressionValue(title, StringDecoder2.decode(""));
      this.titles.set(0, title);
      this.notifyDataSetChanged();
   }

   @Override
   public HomeTabAdapter.TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, StringDecoder2.decode(""));
      ViewTextTabBinding binding = ViewTextTabBinding.inflate(LayoutInflater.from(this.context), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));
      return new HomeTabAdapter.TabViewHolder(binding);
   }

   /**
    * No range check is made: an index outside 0 to count minus 1 just leaves every row unselected.
    */
   public final void setSelectedIndex(int index) {
      this.selectedIndex = index;
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(HomeTabAdapter.TabViewHolder holder, final int position) {
      Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));
      holder.getBinding().tabText.setText((CharSequence)this.titles.get(position));
      holder.getBinding().iconImage.setImageResource(((Number)this.icons.get(position)).intValue());
      ImageView iconImage = holder.getBinding().iconImage;
      if (iconImage != null) {
         // The selected state lets the icon drawable change its look; the text colour is set
         // separately below.
         iconImage.setSelected(this.selectedIndex == position);
      }

      if (this.selectedIndex == position) {
         holder.getBinding().tabText.setTextColor(this.context.getResources().getColor(R.color.color_tab_sel));
      } else {
         holder.getBinding().tabText.setTextColor(this.context.getResources().getColor(R.color.color_tab_nor));
      }

      // The lambda captures this row's position at bind time. Every setter calls
      // notifyDataSetChanged, so rows are rebound and the captured position stays current.
      holder.getBinding().getRoot().setOnClickListener(view -> onItemClicked(this, position, view));
      ConstraintLayout root;
      // Positions are compared to TabIds.Companion values one by one, so a position equal to
      // several of them runs each matching block.
      if (position == TabIds.Companion.sheet){
         root = holder.getBinding().getRoot();
         Intrinsics.checkNotNullExpressionValue(root, StringDecoder2.decode(""));
         PagerConfig.facade.setSheetView(root);
      }

      if (position == TabIds.Companion.redeem) {
         root = holder.getBinding().getRoot();
         Intrinsics.checkNotNullExpressionValue(root, StringDecoder2.decode(""));
         PagerConfig.facade.setAnchorView(root);
         MainActivity mainActivity = MainActivity.Companion.getInstance();
         if (mainActivity != null) {
            mainActivity.setRedeemEnter(holder.getBinding().getRoot());
         }
         // The red point uses INVISIBLE rather than GONE, so the row keeps its layout whether or
         // not the point shows.
         if (this.redeemVisible) {
            holder.getBinding().redPointImage.setVisibility(View.VISIBLE);
         } else {
            holder.getBinding().redPointImage.setVisibility(View.INVISIBLE);
         }
      }

      if (position == TabIds.Companion.badge) {
         root = holder.getBinding().getRoot();
         Intrinsics.checkNotNullExpressionValue(root, StringDecoder2.decode(""));
         PagerConfig.facade.setBadgeView2(root);
      }

      // Example: setHintText("5m", true) shows "5m" on the redeem row only. Every other row, and
      // the redeem row while showHint is false, hides the hint with GONE.
      if (this.showHint && position == TabIds.Companion.redeem){
         TextView textView = holder.getBinding().tabTimeText;
         Intrinsics.checkNotNullExpressionValue(textView, StringDecoder2.decode(""));
         textView.setVisibility(View.VISIBLE);
         holder.getBinding().tabTimeText.setText(this.hintText);
      } else {
         TextView textView = holder.getBinding().tabTimeText;
         Intrinsics.checkNotNullExpressionValue(textView, StringDecoder2.decode(""));
         textView.setVisibility(View.GONE);
      }
   }

   @Override
   public int getItemCount() {
      return this.titles.size();
   }

   public final void setRedeemVisible(boolean visible) {
      // Comparing with the old value skips the full redraw when nothing changes; calling
      // setRedeemVisible(true) twice redraws only once.
      boolean lastVisible = this.redeemVisible;
      this.redeemVisible = visible;
      if (lastVisible != visible) {
         this.notifyDataSetChanged();
      }

   }

   /**
    * Keeps the inflated binding so onBindViewHolder can reach tabText, iconImage, redPointImage
    * and tabTimeText directly.
    */
   public static final class TabViewHolder extends RecyclerView.ViewHolder {
      private final ViewTextTabBinding binding;

      public TabViewHolder(ViewTextTabBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, StringDecoder2.decode(""));
         this.binding = binding;
      }

      public final ViewTextTabBinding getBinding() {
         return this.binding;
      }
   }
}
