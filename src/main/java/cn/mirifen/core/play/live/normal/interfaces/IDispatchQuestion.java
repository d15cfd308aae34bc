/*
 * Single-method callback that passes a QuestionEntity to implementers.
 */
package cn.mirifen.core.play.live.normal.interfaces;

import com.talkfun.sdk.module.QuestionEntity;

public interface IDispatchQuestion {
    void setQuestion(QuestionEntity questionEntity);
}
