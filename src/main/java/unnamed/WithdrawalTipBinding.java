/*
 * Binds the views of the dialog_withdrawal_tip layout to typed fields. inflate creates the view
 * tree and hands it to bind, which looks up each expected child by id and builds the binding only
 * when all seven are found. Fields are final and assigned once in the private constructor, whose
 * only caller is bind, so a binding always holds non-null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.StrokeTextView;

public final class WithdrawalTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatTextView btnOk;
  @NonNull
  public final ConstraintLayout content;
  @NonNull
  public final AppCompatImageView ivLight;
  @NonNull
  public final Guideline lineTop;
  @NonNull
  public final AppCompatTextView tvMsg;
  @NonNull
  public final StrokeTextView tvReward1;
  @NonNull
  public final AppCompatTextView tvTitle;

  private WithdrawalTipBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnOk,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivLight,
      @NonNull Guideline lineTop, @NonNull AppCompatTextView tvMsg, @NonNull StrokeTextView tvReward1,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.content = content;
    this.ivLight = ivLight;
    this.lineTop = lineTop;
    this.tvMsg = tvMsg;
    this.tvReward1 = tvReward1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself afterward; parent must be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_withdrawal_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a child is missing and the block is left, id
    // still names that child for the error message.
    missingId: {
      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The content field is bound from the content1 id.
      id = R.id.content1;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_light;
      AppCompatImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_reward1;
      StrokeTextView tvReward1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another view type raises a
      // ClassCastException here.
      return new WithdrawalTipBinding((ConstraintLayout) rootView, btnOk, content, ivLight,
          lineTop, tvMsg, tvReward1, tvTitle);
    }
    // Reached only through a break; the missing child's resource name is appended to the message
    // of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("")
        .concat(missingId));
  }
}
