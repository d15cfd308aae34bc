/*
 * Declares the views and the bindable QuestionEntity of the play_core_item_otm_question_ans
 * layout, which shows an answer message and a nickname. A subclass must implement
 * setQuestionEntity to store the entity and trigger a rebind. getQuestionEntity returns whatever
 * was last stored. The static inflate and bind methods resolve to ViewDataBinding with this layout
 * id.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

import com.talkfun.sdk.module.QuestionEntity;

public abstract class PlayCoreItemOtmQuestionAnsBinding extends ViewDataBinding {
  @NonNull
  public final TextView ansMsg;

  @NonNull
  public final TextView tvNickname;

  /**
   * Written by the subclass setter. It stays null until set, and the getter then returns null.
   */
  @Bindable
  protected QuestionEntity mQuestionEntity;

  /**
   * The answer text and nickname views are the only public views. Any other bound view is held by
   * the subclass.
   */
  protected PlayCoreItemOtmQuestionAnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ansMsg,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ansMsg = ansMsg;
    this.tvNickname = tvNickname;
  }

  /**
   * The implementation is expected to mark the entity dirty and request a rebind, so the views
   * follow the new value.
   */
  public abstract void setQuestionEntity(@Nullable QuestionEntity questionEntity);

  @Nullable
  public QuestionEntity getQuestionEntity() {
    return mQuestionEntity;
  }

  @NonNull
  public static PlayCoreItemOtmQuestionAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreItemOtmQuestionAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<PlayCoreItemOtmQuestionAnsBinding>inflateInternal(inflater, R.layout.play_core_item_otm_question_ans, root, attachToRoot, component);
  }

  @NonNull
  public static PlayCoreItemOtmQuestionAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreItemOtmQuestionAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<PlayCoreItemOtmQuestionAnsBinding>inflateInternal(inflater, R.layout.play_core_item_otm_question_ans, null, false, component);
  }

  public static PlayCoreItemOtmQuestionAnsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayCoreItemOtmQuestionAnsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the answer item layout.
    return (PlayCoreItemOtmQuestionAnsBinding)bind(component, view, R.layout.play_core_item_otm_question_ans);
  }
}
