/*
 * Declares the views and the bindable QuestionEntity of the play_core_item_otm_question_ques
 * layout, which shows a question item. It has an image, a right-hand ConstraintLayout with a
 * message, a nickname, a rounded role label and a divider view. A subclass must implement
 * setQuestionEntity. getQuestionEntity returns the stored value. The static inflate and bind
 * overloads resolve to ViewDataBinding with this layout id.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.core.util.round.RoundTextView;
import cn.mirifen.elephant.R;

import com.talkfun.sdk.module.QuestionEntity;

public abstract class PlayCoreItemOtmQuestionQuesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  /**
   * Container view from the layout. The message view is a separate field, so code can reach it
   * without going through this container.
   */
  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView rightMsg;

  @NonNull
  public final TextView tvNickname;

  /**
   * The role label's RoundTextView type comes from the app's core utilities.
   */
  @NonNull
  public final RoundTextView tvRole;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Holds the last entity stored by the subclass setter, or null before one is set.
   */
  @Bindable
  protected QuestionEntity mQuestionEntity;

  /**
   * The subclass passes all six views in this order. The base class receives _localFieldCount
   * unchanged.
   */
  protected PlayCoreItemOtmQuestionQuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1,
      ConstraintLayout rightLayout,
      TextView rightMsg,
      TextView tvNickname,
      RoundTextView tvRole,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.rightLayout = rightLayout;
    this.rightMsg = rightMsg;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
    this.viewLine = viewLine;
  }

  /**
   * The implementation must store the entity in mQuestionEntity for getQuestionEntity to return
   * it.
   */
  public abstract void setQuestionEntity(@Nullable QuestionEntity questionEntity);

  @Nullable
  public QuestionEntity getQuestionEntity() {
    return mQuestionEntity;
  }

  @NonNull
  public static PlayCoreItemOtmQuestionQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreItemOtmQuestionQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<PlayCoreItemOtmQuestionQuesBinding>inflateInternal(inflater, R.layout.play_core_item_otm_question_ques, root, attachToRoot, component);
  }

  @NonNull
  public static PlayCoreItemOtmQuestionQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreItemOtmQuestionQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<PlayCoreItemOtmQuestionQuesBinding>inflateInternal(inflater, R.layout.play_core_item_otm_question_ques, null, false, component);
  }

  public static PlayCoreItemOtmQuestionQuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayCoreItemOtmQuestionQuesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view came from the question item layout.
    return (PlayCoreItemOtmQuestionQuesBinding)bind(component, view, R.layout.play_core_item_otm_question_ques);
  }
}
