// Stand-in for the TalkFun live SDK (not served by any registry): receives questions and answers of the room.
package com.talkfun.sdk.event;

import com.talkfun.sdk.module.QuestionEntity;

public interface HtDispatchQuestionListener {
    void receiveQuestion(QuestionEntity questionEntity);
}
