/*
 * Holds typed references to the views of the dialog_cpl_jump_confirm layout. inflate inflates the
 * layout without attaching it, adds it to the parent when asked, and hands the root to bind. bind
 * looks up twenty child views by id in a fixed order and builds the binding only when every one is
 * found. Otherwise it throws a NullPointerException whose message ends with the resource name of
 * the first id that was not found. getRoot returns the LinearLayoutCompat root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class JumpConfirmDialogBinding implements ViewBinding {
   /**
    * The root stays private and is exposed through getRoot, as ViewBinding requires.
    */
   @NonNull
   private final LinearLayoutCompat rootView;
   /**
    * Each field is set once in the constructor and, coming from bind, is never null.
    */
   @NonNull
   public final AppCompatTextView btnStart;
   @NonNull
   public final AppCompatImageView ivClose;
   @NonNull
   public final AppCompatImageView ivCoin;
   /**
    * ivDownArrow, ivRightArrow and ivRightArrow1 are looked up separately; ivRightArrow1 has its
    * own id, iv_right_arrow1.
    */
   @NonNull
   public final AppCompatImageView ivDownArrow;
   @NonNull
   public final AppCompatImageView ivRightArrow;
   @NonNull
   public final AppCompatImageView ivRightArrow1;
   /**
    * ivStep1 to ivStep3 and tvStep1 to tvStep3 come from ids iv_step1 to iv_step3 and tv_step1 to
    * tv_step3.
    */
   @NonNull
   public final AppCompatImageView ivStep1;
   @NonNull
   public final AppCompatImageView ivStep2;
   @NonNull
   public final AppCompatImageView ivStep3;
   @NonNull
   public final AppCompatImageView ivTopBg;
   @NonNull
   public final AppCompatImageView ivTopBg1;
   /**
    * llCoin is a LinearLayoutCompat container, unlike the other children, which are text or image
    * views.
    */
   @NonNull
   public final LinearLayoutCompat llCoin;
   @NonNull
   public final AppCompatTextView tvCoin;
   @NonNull
   public final AppCompatTextView tvQuestion;
   /**
    * tvQuestion1 and tvQuestion are separate views with ids tv_question1 and tv_question.
    */
   @NonNull
   public final AppCompatTextView tvQuestion1;
   @NonNull
   public final AppCompatTextView tvStep1;
   @NonNull
   public final AppCompatTextView tvStep2;
   @NonNull
   public final AppCompatTextView tvStep3;
   @NonNull
   public final AppCompatTextView tvTip;
   @NonNull
   public final AppCompatTextView tvTitle;

   /**
    * Private, so instances come only from bind, which passes every argument only after finding it.
    */
   private JumpConfirmDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView btnStart, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivDownArrow, @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatImageView ivRightArrow1, @NonNull AppCompatImageView ivStep1, @NonNull AppCompatImageView ivStep2, @NonNull AppCompatImageView ivStep3, @NonNull AppCompatImageView ivTopBg, @NonNull AppCompatImageView ivTopBg1, @NonNull LinearLayoutCompat llCoin, @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvQuestion1, @NonNull AppCompatTextView tvStep1, @NonNull AppCompatTextView tvStep2, @NonNull AppCompatTextView tvStep3, @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
      this.rootView = rootView;
      this.btnStart = btnStart;
      this.ivClose = ivClose;
      this.ivCoin = ivCoin;
      this.ivDownArrow = ivDownArrow;
      this.ivRightArrow = ivRightArrow;
      this.ivRightArrow1 = ivRightArrow1;
      this.ivStep1 = ivStep1;
      this.ivStep2 = ivStep2;
      this.ivStep3 = ivStep3;
      this.ivTopBg = ivTopBg;
      this.ivTopBg1 = ivTopBg1;
      this.llCoin = llCoin;
      this.tvCoin = tvCoin;
      this.tvQuestion = tvQuestion;
      this.tvQuestion1 = tvQuestion1;
      this.tvStep1 = tvStep1;
      this.tvStep2 = tvStep2;
      this.tvStep3 = tvStep3;
      this.tvTip = tvTip;
      this.tvTitle = tvTitle;
   }

   /**
    * Returns the same root the binding was built from, whether it came through inflate or bind.
    */
   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
      return this.rootView;
   }

   /**
    * parent may be null only when attachToParent is false, since addView is called on it
    * otherwise.
    */
   @NonNull
   public static JumpConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false lets parent supply layout parameters without the inflater attaching the view
      // itself.
      View root = inflater.inflate(R.layout.dialog_cpl_jump_confirm, parent, false);
      if (attachToParent) {
         // Attaching happens before bind, so a bind failure still leaves the view in parent.
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Throws NullPointerException at the first id it cannot find; rootView must be a
    * LinearLayoutCompat or the final cast fails.
    */
   @NonNull
   public static JumpConfirmDialogBinding bind(@NonNull View rootView) {
      // id holds the id being looked up, so after a failed lookup it names the view for the error
      // message.
      int id = R.id.btn_start;
      // findChildViewById searches below rootView, not rootView itself, and the cast throws
      // ClassCastException if the found view has another type.
      AppCompatTextView btnStart = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.btn_start);
      if (btnStart != null) {
         id = R.id.iv_close;
         AppCompatImageView ivClose = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_close);
         if (ivClose != null) {
            id = R.id.iv_coin;
            AppCompatImageView ivCoin = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_coin);
            if (ivCoin != null) {
               id = R.id.iv_down_arrow;
               AppCompatImageView ivDownArrow = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_down_arrow);
               if (ivDownArrow != null) {
                  id = R.id.iv_right_arrow;
                  AppCompatImageView ivRightArrow = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_right_arrow);
                  if (ivRightArrow != null) {
                     id = R.id.iv_right_arrow1;
                     AppCompatImageView ivRightArrow1 = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_right_arrow1);
                     // Each nested check stops at the first null, so later ids are never looked up
                     // once one is not found.
                     if (ivRightArrow1 != null) {
                        id = R.id.iv_step1;
                        AppCompatImageView ivStep1 = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_step1);
                        if (ivStep1 != null) {
                           id = R.id.iv_step2;
                           AppCompatImageView ivStep2 = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_step2);
                           if (ivStep2 != null) {
                              id = R.id.iv_step3;
                              AppCompatImageView ivStep3 = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_step3);
                              if (ivStep3 != null) {
                                 id = R.id.iv_top_bg;
                                 AppCompatImageView ivTopBg = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_top_bg);
                                 if (ivTopBg != null) {
                                    id = R.id.iv_top_bg1;
                                    AppCompatImageView ivTopBg1 = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.iv_top_bg1);
                                    if (ivTopBg1 != null) {
                                       id = R.id.ll_coin;
                                       LinearLayoutCompat llCoin = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, R.id.ll_coin);
                                       // The ll_coin view must be a LinearLayoutCompat for the
                                       // cast above to hold.
                                       if (llCoin != null) {
                                          id = R.id.tv_coin;
                                          AppCompatTextView tvCoin = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_coin);
                                          if (tvCoin != null) {
                                             id = R.id.tv_question;
                                             AppCompatTextView tvQuestion = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_question);
                                             if (tvQuestion != null) {
                                                id = R.id.tv_question1;
                                                AppCompatTextView tvQuestion1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_question1);
                                                if (tvQuestion1 != null) {
                                                   id = R.id.tv_step1;
                                                   AppCompatTextView tvStep1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_step1);
                                                   if (tvStep1 != null) {
                                                      id = R.id.tv_step2;
                                                      AppCompatTextView tvStep2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_step2);
                                                      if (tvStep2 != null) {
                                                         id = R.id.tv_step3;
                                                         AppCompatTextView tvStep3 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_step3);
                                                         if (tvStep3 != null) {
                                                            id = R.id.tv_tip;
                                                            AppCompatTextView tvTip = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                                                            if (tvTip != null) {
                                                               id = R.id.tv_title;
                                                               // tvTitle is the last lookup; the binding is built
                                                               // only when it succeeds.
                                                               AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                               if (tvTitle != null) {
                                                                  // The root itself is cast to LinearLayoutCompat
                                                                  // here, after all children are found.
                                                                  return new JumpConfirmDialogBinding((LinearLayoutCompat)rootView, btnStart, ivClose, ivCoin, ivDownArrow, ivRightArrow, ivRightArrow1, ivStep1, ivStep2, ivStep3, ivTopBg, ivTopBg1, llCoin, tvCoin, tvQuestion, tvQuestion1, tvStep1, tvStep2, tvStep3, tvTip, tvTitle);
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

      // getResourceName turns the numeric id into its full resource name; for example, a failure
      // at iv_close gives a message ending in the package-qualified id/iv_close.
      String missingId = StringDecoder2.decode("").concat(rootView.getResources().getResourceName(id));
      // No partial binding is ever returned; a layout without a required view always ends here.
      throw new NullPointerException(missingId);
   }
}
