/*
 * View binding for a progress layout. bind looks up six child views by id in a fixed order and, if
 * all are found, wraps them together with the root ConstraintLayout. The first missing child ends
 * the lookup with a NullPointerException whose message ends with that id's resource name. The
 * public fields then give direct access to each child view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.StrokeTextView;

public final class ProgressBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final ImageView progressBarBg;
   @NonNull
   public final StrokeTextView tvMsg;
   @NonNull
   public final StrokeTextView tvMultiple1;
   @NonNull
   public final StrokeTextView tvMultiple2;
   @NonNull
   public final StrokeTextView tvProgress;

   private ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull ImageView progressBarBg, @NonNull StrokeTextView tvMsg, @NonNull StrokeTextView tvMultiple1, @NonNull StrokeTextView tvMultiple2, @NonNull StrokeTextView tvProgress) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.progressBarBg = progressBarBg;
      this.tvMsg = tvMsg;
      this.tvMultiple1 = tvMultiple1;
      this.tvMultiple2 = tvMultiple2;
      this.tvProgress = tvProgress;
   }

   @NonNull
   public static ProgressBinding bind(@NonNull View view) {
      int id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress_bar);
      if (progressBar != null) {
         id = R.id.progress_bar_bg;
         ImageView progressBarBg = (ImageView)ViewBindings.findChildViewById(view, R.id.progress_bar_bg);
         if (progressBarBg != null) {
            id = R.id.tv_msg;
            StrokeTextView tvMsg = (StrokeTextView)ViewBindings.findChildViewById(view, R.id.tv_msg);
            if (tvMsg != null) {
               id = R.id.tv_multiple1;
               StrokeTextView tvMultiple1 = (StrokeTextView)ViewBindings.findChildViewById(view, R.id.tv_multiple1);
               if (tvMultiple1 != null) {
                  id = R.id.tv_multiple2;
                  StrokeTextView tvMultiple2 = (StrokeTextView)ViewBindings.findChildViewById(view, R.id.tv_multiple2);
                  if (tvMultiple2 != null) {
                     id = R.id.tv_progress;
                     StrokeTextView tvProgress = (StrokeTextView)ViewBindings.findChildViewById(view, R.id.tv_progress);
                     if (tvProgress != null) {
                        // The root cast throws ClassCastException if the view is not a
                        // ConstraintLayout, even when all six children were found.
                        return new ProgressBinding((ConstraintLayout)view, progressBar, progressBarBg, tvMsg, tvMultiple1, tvMultiple2, tvProgress);
                     }
                  }
               }
            }
         }
      }

      // Turns the failing numeric id into its resource name for the exception message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder2.decode("").concat(resourceName));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
