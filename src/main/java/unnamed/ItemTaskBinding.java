/*
 * View binding: bind takes an inflated root view, looks up ten child views by id and wraps them,
 * with the root cast to ConstraintLayout, in an ItemTaskBinding whose public fields give direct
 * access. Lookups run in a fixed order and stop at the first view that is missing, which is
 * reported by its resource name in a NullPointerException. getRoot returns the same root that was
 * passed to bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class ItemTaskBinding implements ViewBinding {
   /**
    * Root as cast in bind; private and exposed only through getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatTextView btnCollect;
   @NonNull
   public final RadiusImageView ivIcon;
   @NonNull
   public final ImageView ivRewardIcon;
   @NonNull
   public final ImageView ivRewardIconT2;
   @NonNull
   public final LinearLayout llTaskSuccess;
   @NonNull
   public final TextView tvIndex;
   @NonNull
   public final TextView tvReward;
   @NonNull
   public final TextView tvRewardT2;
   @NonNull
   public final TextView tvTitle;
   @NonNull
   public final TextView tvTokens;

   private ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCollect, @NonNull RadiusImageView ivIcon, @NonNull ImageView ivRewardIcon, @NonNull ImageView ivRewardIconT2, @NonNull LinearLayout llTaskSuccess, @NonNull TextView tvIndex, @NonNull TextView tvReward, @NonNull TextView tvRewardT2, @NonNull TextView tvTitle, @NonNull TextView tvTokens) {
      this.rootView = rootView;
      this.btnCollect = btnCollect;
      this.ivIcon = ivIcon;
      this.ivRewardIcon = ivRewardIcon;
      this.ivRewardIconT2 = ivRewardIconT2;
      this.llTaskSuccess = llTaskSuccess;
      this.tvIndex = tvIndex;
      this.tvReward = tvReward;
      this.tvRewardT2 = tvRewardT2;
      this.tvTitle = tvTitle;
      this.tvTokens = tvTokens;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemTaskBinding bind(@NonNull View rootView) {
      // id always holds the id most recently looked up, so when a lookup returns null the error
      // after the chain names that view; e.g. if tv_reward is missing, tv_reward_t2, tv_title and
      // tv_tokens are never searched.
      int id = R.id.btn_collect;
      // findChildViewById searches rootView's children for the id; the result is typed by the
      // assignment, so a view of another type fails here with a ClassCastException rather than as
      // a missing view.
      AppCompatTextView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect != null) {
         id = R.id.iv_icon;
         RadiusImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
         if (ivIcon != null) {
            id = R.id.iv_reward_icon;
            ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardIcon != null) {
               id = R.id.iv_reward_icon_t2;
               ImageView ivRewardIconT2 = ViewBindings.findChildViewById(rootView, id);
               if (ivRewardIconT2 != null) {
                  id = R.id.ll_task_success;
                  LinearLayout llTaskSuccess = ViewBindings.findChildViewById(rootView, id);
                  if (llTaskSuccess != null) {
                     id = R.id.tv_index;
                     TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
                     if (tvIndex != null) {
                        id = R.id.tv_reward;
                        TextView tvReward = ViewBindings.findChildViewById(rootView, id);
                        if (tvReward != null) {
                           id = R.id.tv_reward_t2;
                           TextView tvRewardT2 = ViewBindings.findChildViewById(rootView, id);
                           if (tvRewardT2 != null) {
                              id = R.id.tv_title;
                              TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                              if (tvTitle != null) {
                                 id = R.id.tv_tokens;
                                 TextView tvTokens = ViewBindings.findChildViewById(rootView, id);
                                 if (tvTokens != null) {
                                    // Reached only when all ten lookups succeed; rootView must
                                    // itself be a ConstraintLayout or this cast throws.
                                    return new ItemTaskBinding((ConstraintLayout)rootView, btnCollect, ivIcon, ivRewardIcon, ivRewardIconT2, llTaskSuccess, tvIndex, tvReward, tvRewardT2, tvTitle, tvTokens);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a null lookup; getResourceName turns the stored id into its resource
      // name for the exception message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder2.decode("").concat(resourceName));
   }
}
