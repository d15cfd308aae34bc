/*
 * Turns the live SDK's RTC callbacks and socket events for a one-to-many class into ViewModelEvent
 * values on three LiveData streams. liveData carries chat, question, draw and score events,
 * rtcStatusLiveData carries stage state, and rtcMediaStatusLiveData carries the local user's
 * camera and microphone state. Stage callbacks keep the shared videoList in order and refresh its
 * rows through the inherited notify methods. isDrawPower and the two ForZhubo close flags hold
 * local state that recoverDefault and reset clear. Questions from other users are buffered until
 * an answer arrives, so a buffered question is dispatched just before its reply.
 */
package cn.mirifen.core.play.live.rtc.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.mirifen.core.common.entity.VideoStatusData;
import cn.mirifen.core.consts.ChatEventType;
import cn.mirifen.core.consts.QuestionEventType;
import cn.mirifen.core.consts.RtcMediaEventType;
import cn.mirifen.core.consts.RtcStatusEventType;
import cn.mirifen.core.consts.ScoreEventType;
import cn.mirifen.core.entity.MediaStatusValue;
import cn.mirifen.core.play.live.normal.entity.ChatDisableAllStatusEntity;
import cn.mirifen.core.play.live.rtc.bean.ViewModelEvent;

import com.talkfun.sdk.HtSdk;
import com.talkfun.sdk.event.Callback;
import com.talkfun.sdk.event.HtDispatchQuestionListener;
import com.talkfun.sdk.module.ModuleConfigHelper;
import com.talkfun.sdk.module.QuestionEntity;
import com.talkfun.sdk.rtc.entity.RtcUserEntity;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LiveOneToMultiViewModel extends BaseLiveRtcViewModel implements HtDispatchQuestionListener {

    // 全屏显示的用户 xid，重置时为 -1
    private int fullScreenXId;

    public LiveOneToMultiViewModel(@NonNull Application application) {
        super(application);
    }

    public void exchangeVideoAndWhiteboard() {
        mHtSdk.exchangeVideoAndWhiteboard();
    }

    public int applyStatus() {
        return mHtSdk != null && mHtSdk.getRtcInfo() == null ? 0 : mHtSdk.getRtcInfo().userApplyStatus;
    }

    public boolean isAutoUp() {
        return (mHtSdk == null || mHtSdk.getRtcInfo() != null) && mHtSdk.getRtcInfo().autoUp == 1;
    }

    public boolean isAllowApply() {
        return mHtSdk != null && mHtSdk.getRtcInfo() == null ? false : mHtSdk.getRtcInfo().allowApply;
    }

    /**
     * rtcApply and rtcCancel return without calling the callback when there is no RTC operator
     * proxy, so the caller gets no result in that case.
     */
    public void rtcApply(Callback<String> callback) {
        if (null == mRtcOperatorProxy) return;
        mRtcOperatorProxy.apply(callback);
    }

    public void rtcCancel(Callback<String> callback) {
        if (null == mRtcOperatorProxy) return;
        mRtcOperatorProxy.cancel(callback);
    }

    public void rtcDown(Callback<RtcUserEntity> callback) {
        if (null == mRtcOperatorProxy) return;

        // On success the local draw state and close flags are cleared, and the user's row is
        // removed, before the caller's callback runs. A failure is only forwarded to the caller.
        mRtcOperatorProxy.down(new Callback<RtcUserEntity>() {
            @Override
            public void success(RtcUserEntity result) {
                recoverDefault();
                removeUser(result);
                if (callback != null) callback.success(result);
            }

            @Override
            public void failed(String failed) {
                if (callback != null) callback.failed(failed);

            }
        });
    }

    /**
     * True only for status 2, the value onOpen treats as already on stage.
     */
    public boolean isUp() {
        return mHtSdk != null && mHtSdk.getRtcInfo() != null && mHtSdk.getRtcInfo().userApplyStatus == 2;
    }

    @Override
    void initData() {
    }

    @Override
    protected void addListener() {
        // The base listeners are registered first. This view model is then registered for
        // dispatched questions, and handlers are added for the chat and question socket events.
        super.addListener();
        // 添加答疑监听
        mHtSdk.setHtDispatchQuestionListener(this);

        mHtSdk.on("chat:enable", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Each argument is a JSON payload. The first one whose args.xid equals the local
                // user's xid posts the event and ends the loop.
                for (int i = 0; i < args.length; i++) {
                    JSONObject jb = (JSONObject) args[i];
                    if (jb == null) continue;
                    JSONObject argsJb = jb.optJSONObject("args");
                    // optInt gives 0 when xid is missing. For example, xid 1024 is compared as the
                    // string "1024" against the room user's xid.
                    int xid = argsJb.optInt("xid");
                    if (mHtSdk.getRoomInfo() != null && mHtSdk.getRoomInfo().getUser() != null && mHtSdk.getRoomInfo().getUser().getXid().equals(String.valueOf(xid))) {
                        // postValue is used because, unlike setValue, it may be called from any
                        // thread.
                        liveData.postValue(new ViewModelEvent(ChatEventType.CHAT_ENABLE, Boolean.TRUE));
                        return;
                    }
                }

            }
        });
        mHtSdk.on("chat:disable", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (int i = 0; i < args.length; i++) {
                    JSONObject jb = (JSONObject) args[i];
                    if (jb == null) continue;
                    JSONObject argsJb = jb.optJSONObject("args");
                    int xid = argsJb.optInt("xid");
                    if (mHtSdk.getRoomInfo() != null && mHtSdk.getRoomInfo().getUser() != null && mHtSdk.getRoomInfo().getUser().getXid().equals(String.valueOf(xid))) {
                        liveData.postValue(new ViewModelEvent(ChatEventType.CHAT_ENABLE, Boolean.FALSE));
                        return;
                    }
                }
            }
        });
        // Unlike the per-user events, this one has no xid filter, so each non-null payload posts
        // its own disable-all state.
        mHtSdk.on("chat:disable:all", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                for (int i = 0; i < args.length; i++) {
                    JSONObject jb = (JSONObject) args[i];
                    if (jb == null) continue;
                    JSONObject argsJb = jb.optJSONObject("args");
                    boolean result = ChatDisableAllStatusEntity.objectFromData(argsJb.toString()).isDisable();
                    liveData.postValue(new ViewModelEvent(ChatEventType.CHAT_DISABLE_ALL, result));
                }
            }
        });
        HtSdk.getInstance().on("question:delete", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Payloads without an args object, or with an empty or missing qid, are skipped.
                // Only non-empty ids are sent on for removal.
                if (args == null) {
                    return;
                }
                for (Object object : args) {
                    JSONObject jsonObject = (JSONObject) object;
                    JSONObject argsObj = jsonObject.optJSONObject("args");
                    if (argsObj == null) {
                        continue;
                    }
                    String qid = argsObj.optString("qid", "");
                    if (!TextUtils.isEmpty(qid)) {
                        liveData.postValue(new ViewModelEvent(QuestionEventType.DEL_QUESION, qid));
                    }
                }
            }
        });
    }

    @Override
    public void onLaunch() {
        super.onLaunch();
        // 如果进来时已经是全体禁言状态，
        if (roomInfo != null && roomInfo.getDisableall() == 1) {
            liveData.setValue(new ViewModelEvent(ChatEventType.CHAT_DISABLE_ALL, Boolean.TRUE));
        }
    }

    public void setFullScreenXId(int xId) {
        this.fullScreenXId = xId;
    }

    public int getFullScreenXId() {
        return this.fullScreenXId;
    }

    @Override
    public void onLiveStop() {
        super.onLiveStop();
        // The score event is sent before reset runs.
        sendScore();
        reset();
    }

    @Override
    public void reset() {
        super.reset();
        // -1 means that no user is in full screen.
        fullScreenXId = -1;
        isReload = false;
        recoverDefault();
        resetVideoAdapter();
    }


    /*=====================================================================================
     *                                        视频操作流程                                     |
     * =====================================================================================*/

    private void resetVideoAdapter() {
        notifyItemChanged();
    }

    @Override
    public void onVideoClose(RtcUserEntity rtcUserEntity) {
        if (rtcUserEntity.isMe()) {
            // For the local user, result confirms that the entity really reports video 0, and only
            // then is the flag recorded. The event carries the requested state (false) and that
            // confirmation.
            boolean result = rtcUserEntity.getVideo() == 0;
            if (result) setIsCloseVideoForZhubo(rtcUserEntity.getVideo());
            rtcMediaStatusLiveData.setValue(new ViewModelEvent(RtcMediaEventType.RTC_VIDEO_ENABLE, new MediaStatusValue(false, result)));
        }
        // The row is refreshed for every user, not only the local one.
        updateVideolistMedia(rtcUserEntity);
    }

    @Override
    public void onVideoOpen(RtcUserEntity rtcUserEntity) {
        if (rtcUserEntity.isMe()) {
            boolean result = rtcUserEntity.getVideo() == 1;
            if (result) setIsCloseVideoForZhubo(rtcUserEntity.getVideo());
            rtcMediaStatusLiveData.setValue(new ViewModelEvent(RtcMediaEventType.RTC_VIDEO_ENABLE, new MediaStatusValue(true, result)));
        }
        updateVideolistMedia(rtcUserEntity);
    }

    @Override
    public void onAudioOpen(RtcUserEntity rtcUserEntity) {
        if (rtcUserEntity.isMe()) {
            boolean result = rtcUserEntity.getAudio() == 1;
            if (result) setIsCloseAudioForZhubo(rtcUserEntity.getAudio());
            rtcMediaStatusLiveData.setValue(new ViewModelEvent(RtcMediaEventType.RTC_AUDIO_ENABLE, new MediaStatusValue(true, result)));
        }
        updateVideolistMedia(rtcUserEntity);
    }

    @Override
    public void onAudioClose(RtcUserEntity rtcUserEntity) {
        if (rtcUserEntity.isMe()) {
            boolean result = rtcUserEntity.getAudio() == 0;
            if (result) setIsCloseAudioForZhubo(rtcUserEntity.getAudio());
            rtcMediaStatusLiveData.setValue(new ViewModelEvent(RtcMediaEventType.RTC_AUDIO_ENABLE, new MediaStatusValue(false, result)));
        }
        updateVideolistMedia(rtcUserEntity);
    }

    @Override
    public void onGlobalStatus(int globalStatus) {
        // Status 0 sets both flags, 4 sets only the video flag, 5 sets only the audio flag, and
        // any other value clears both.
        isCloseVideoForZhubo = globalStatus == 4 || globalStatus == 0;
        isCloseAudioForZhubo = globalStatus == 5 || globalStatus == 0;
        liveData.setValue(new ViewModelEvent(RtcMediaEventType.GLOBAL_AUDIO_VIDEO_STATUS, globalStatus));
    }

    @Override
    public void onUp(RtcUserEntity rtcUserEntity, View renderView) {

        // A user without a render view is not added to the video list.
        if (renderView == null || rtcUserEntity == null) return;

        addVideoData(rtcUserEntity, renderView);
        // The local user's close flags are copied from the entity so the controls start in the
        // state the SDK reports.
        if (rtcUserEntity.isMe()) {
            setIsCloseAudioForZhubo(rtcUserEntity.getAudio());
            setIsCloseVideoForZhubo(rtcUserEntity.getVideo());
            rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_ALLOW, rtcUserEntity));
        }
    }


    /*=====================================================================================
     *                                        举手操作                                       |
     * =====================================================================================*/
    @Override
    public void onDown(RtcUserEntity rtcUserEntity) {
        if (rtcUserEntity == null) return;
        removeUser(rtcUserEntity);
    }

    @Override
    public void onKick(RtcUserEntity rtcUserEntity) {
        // Every kicked user's row is removed. The local draw and media state is reset only when
        // the kicked user is the local one, but RTC_KICK is sent in both cases.
        if (rtcUserEntity == null) return;
        removeUser(rtcUserEntity);
        if (rtcUserEntity.isMe()) recoverDefault();
        rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_KICK, rtcUserEntity));
    }

    @Override
    public void onOffline(RtcUserEntity rtcUserEntity, int reason) {
        removeUser(rtcUserEntity);
    }

    @Override
    public void onInvite() {
        rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_INVITE));
    }

    @Override
    public void onInviteCancel() {
        rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_INVITE_CANCEL));
    }

    @Override
    public void rejectApply() {
        rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_REJECT_APPLY));
    }

    @Override
    public void onOpen() {
        // Status 1 reports a pending application and status 2 sends nothing. Any other value,
        // including 0 when there is no RTC info, reports that the stage is open.
        int applyStatus = applyStatus();
        if (1 == applyStatus) {
            rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_APPLYING));
        } else if (2 == applyStatus) {
            // 已上台，不发送事件
        } else {
            rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_OPEN));
        }
    }

    @Override
    public void onClose() {
        rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_CLOSE));
        // Closing the stage removes every user except the assistant, then resets the local draw
        // and media state.
        removeUpUserList();
        recoverDefault();
    }

    // 恢复默认参数
    private void recoverDefault() {
        resetDrawValue();

        isDrawPower = false;
        isCloseVideoForZhubo = false;
        isCloseAudioForZhubo = false;
    }



    // 删除上课中的用户
    private void removeUpUserList() {
        // An empty list, or a list holding only the assistant, has nothing to remove.
        if (videoList == null || videoList.isEmpty()) return;
        if (videoList.size() == 1 && TextUtils.equals("spadmin", videoList.get(0).getRtcUserEntity().getRole())) {
            return;
        }

        VideoStatusData assistant = null;
        for (VideoStatusData item : videoList) {
            if (TextUtils.equals("spadmin", item.getRtcUserEntity().getRole())) {
                assistant = item;
                break;
            }
        }
        // When no "spadmin" entry exists, the list is left as it is. Otherwise it is cut down to
        // just the first assistant found.
        if (assistant == null) return;

        videoList.clear();
        videoList.add(assistant);
        notifyItemChanged();
    }

    @Override
    public void onConnectionInterrupted() {
        // 1 marks every row as offline while the connection is down; onReConnectSuccess sets 0
        // again.
        videoLoading(1);
    }

    @Override
    public void onReConnectSuccess() {
        videoLoading(0);
    }

    @Override
    public void onDrawEnable(@NonNull RtcUserEntity rtcUserEntity) {
        boolean type = rtcUserEntity.isMe();
        // The whiteboard operator is fetched once, the first time the local user gets drawing
        // rights.
        if (type &&
                mWhiteBoardOperator == null
                && mHtSdk != null) {
            mWhiteBoardOperator = mHtSdk.getWhiteboardOperator();
        }
        notifyItemChanged(searchPosition(rtcUserEntity), 65538);
        callDraw(type, true);
    }


    @Override
    public void onDrawDisable(RtcUserEntity rtcUserEntity) {
        if (rtcUserEntity == null) return;
        notifyItemChanged(searchPosition(rtcUserEntity), 65538);
        // A disable for the local user when it holds no draw power only refreshes the row, so no
        // duplicate LIVE_DRAW false is sent.
        if (rtcUserEntity.isMe() && !isDrawPower) return;
        callDraw(rtcUserEntity.isMe(), false);
    }

    /**
     * For the local user, enable is stored and sent on. For anyone else, a draw change removes the
     * local user's draw power if it has any. For example, if the local user can draw and another
     * user is granted drawing, isDrawPower becomes false and LIVE_DRAW false is sent.
     */
    private void callDraw(boolean isMe, boolean enable) {
        if (isMe) {
            isDrawPower = enable;
            liveData.setValue(new ViewModelEvent(RtcMediaEventType.LIVE_DRAW, enable));
            if (!enable) resetDrawValue();
        } else if (isDrawPower) {
            isDrawPower = false;
            liveData.setValue(new ViewModelEvent(RtcMediaEventType.LIVE_DRAW, false));
            resetDrawValue();
        }
    }
    /*=============================↓↓↓↓↓ 数据操作(刷新UI) ↓↓↓↓↓===============================*/

    private void addVideoData(RtcUserEntity rtcUserEntity, View renderView) {
        VideoStatusData dataEntity = new VideoStatusData(rtcUserEntity, renderView);
        // If an equal entry is already present, as decided by VideoStatusData.equals, it is
        // replaced in place and only that row is refreshed.
        if (videoList.contains(dataEntity)) {
            int idx = videoList.indexOf(dataEntity);
            videoList.set(idx, dataEntity);
            notifyItemChanged(idx);
            return;
        }
        int startIdx = 0;

        // The assistant goes to index 0 and the local user to index 1. For example, [A, B, C]
        // becomes [A, me, B, C] and refreshing starts at 1. With [A], the local user is appended
        // at index 1. Other users are appended at the end.
        if (rtcUserEntity.isMe()) {
            if (videoList.size() > 1) {
                startIdx = 1;
                videoList.add(startIdx, dataEntity);
            } else {
                videoList.add(dataEntity);
                startIdx = videoList.size() - 1;
            }
        } else {
            if (TextUtils.equals("spadmin", rtcUserEntity.getRole())) { // 如果是助教
                startIdx = 0;
                videoList.add(0, dataEntity);
            } else {
                videoList.add(dataEntity);
                startIdx = videoList.size() - 1;
            }
        }
        // The range starts at the new entry and uses the whole list size as its count.
        notifyItemRangeChanged(startIdx, videoList.size());
    }

    private void updateVideolistMedia(RtcUserEntity mRtcUserEntity) {
        if (mRtcUserEntity == null) return;
        notifyItemChanged(searchPosition(mRtcUserEntity), 65536);
    }

    private void videoLoading(int status) {
        for (int i = 0; i < videoList.size(); i++) {
            VideoStatusData item = videoList.get(i);
            if (item == null) continue;
            // Null entries are skipped, and each remaining row is refreshed with the same payload
            // used for media updates.
            item.setVideoOfflineStatus(status);
            notifyItemChanged(i, 65536);
        }
    }


    private void sendScore() {
        if (moduleConfigHelper == null) return;
        // The score event is sent only when the score module is enabled and the room has a host
        // with score settings.
        if (moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_SCORE_VISIBLE) && roomInfo != null && roomInfo.getZhuBo() != null) {
            liveData.setValue(new ViewModelEvent(ScoreEventType.SCORE, roomInfo.getZhuBo().getScoreConfig()));
        }
    }

    @Override
    public void receiveQuestion(QuestionEntity questionEntity) {
        if (questionEntity == null) return;

        // Answered questions and the local user's own questions are shown at once.
        if (questionEntity.isHasAnswer() || (roomInfo != null && roomInfo.getUser().getXid().equals("" + questionEntity.getXid()))) {
            dispatchQuestion(questionEntity);
            return;
        }
        if (questionEntity.isAnswer()) {
            // 如果有答案，那么从本地未回答列表删除，并通知adapter
            String replyId = questionEntity.getReplyId();
            // The search runs backwards and stops at the first id that equals replyId. That
            // question is marked answered, shown, and then removed from the buffer, before the
            // answer itself is dispatched. For example, held question "7" followed by an answer
            // with replyId "7" shows 7 first, then the answer.
            for (int i = notAnswerQuestions.size() - 1; i >= 0; i--) {
                QuestionEntity notAnswerQuestion = notAnswerQuestions.get(i);
                if (notAnswerQuestion.getId().equals(replyId)) {
                    notAnswerQuestion.setHasAnswer(true);
                    dispatchQuestion(notAnswerQuestion);
                    notAnswerQuestions.remove(i);
                    break;
                }
            }
            dispatchQuestion(questionEntity);
            return;
        }
        // Another user's unanswered question is held until its answer arrives.
        notAnswerQuestions.add(questionEntity);
    }

    /**
     * Holds other users' unanswered questions. An entry leaves only when an answer with a matching
     * replyId arrives.
     */
    private List<QuestionEntity> notAnswerQuestions = new ArrayList<>();

    private void dispatchQuestion(QuestionEntity questionEntity) {
        liveData.setValue(new ViewModelEvent(QuestionEventType.QUESION, questionEntity));
    }

    public void sendQuestion(String text, Callback callback) {
        // Empty text or a missing SDK returns without calling the callback.
        if (TextUtils.isEmpty(text)) return;
        if (mHtSdk == null) return;
        mHtSdk.emit("question:ask", text, callback);
    }
}
