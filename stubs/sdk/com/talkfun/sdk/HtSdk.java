// Stand-in for the TalkFun live SDK (not served by any registry): joins the room that the access token describes
// (Base64 of JSON: title, disableall, user{xid,nickname,avatar}, zhubo{scoreConfig{key:{name,rate}}},
// rtc{autoUp,allowApply}, rtcUsers[{xid,role,video,audio}], modules[key]), answers sends, and hands
// room events (its own and those fed through receive) to the on(...) listeners on the main thread, keeping the
// stage state they carry (stage open/closed, who is up).
package com.talkfun.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.talkfun.sdk.consts.MemberRole;
import com.talkfun.sdk.consts.TFMode;
import com.talkfun.sdk.event.Callback;
import com.talkfun.sdk.event.HtDispatchQuestionListener;
import com.talkfun.sdk.module.ChatEntity;
import com.talkfun.sdk.module.ModuleConfigHelper;
import com.talkfun.sdk.module.QuestionEntity;
import com.talkfun.sdk.module.RoomInfo;
import com.talkfun.sdk.rtc.entity.RtcInfo;
import com.talkfun.sdk.rtc.entity.RtcUserEntity;
import com.talkfun.sdk.whiteboard.WhiteboardOperator;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.socket.emitter.Emitter;

public class HtSdk {
    public static final String EVENT_LIVE_START = "live:start";   // 进入房间成功
    public static final String EVENT_LIVE_FAIL = "live:fail";     // args: String msg
    public static final String EVENT_RTC_UP = "rtc:up";           // args: RtcUserEntity, View render
    public static final String EVENT_CHAT = "chat:send";          // args: ChatEntity

    private static HtSdk instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Emitter emitter = new Emitter();
    private final List<RtcUserEntity> upUsers = new ArrayList<>();
    private HtDispatchQuestionListener questionListener;
    private RoomInfo roomInfo;
    private RtcInfo rtcInfo;
    private ModuleConfigHelper moduleConfigHelper;
    private WhiteboardOperator whiteboardOperator;
    private RtcOperatorProxy rtcOperatorProxy;
    private View whiteboard, hostVideo;
    private long startTime;
    private int questionSeq;

    private static class Token {
        RtcInfo rtc;
        List<RtcUserEntity> rtcUsers;
        List<String> modules;
    }

    public static synchronized HtSdk getInstance() {
        if (instance == null) instance = new HtSdk();
        return instance;
    }

    public void init(Context context, ViewGroup whiteboardContainer, String token, TFMode mode) {
        Token t = null;
        try {
            // The room is read directly from the token, with no server call, unlike a real join to
            // a live service.
            String json = new String(Base64.decode(token, Base64.DEFAULT), StandardCharsets.UTF_8);
            roomInfo = new Gson().fromJson(json, RoomInfo.class);
            t = new Gson().fromJson(json, Token.class);
        } catch (RuntimeException e) {
            roomInfo = null;
        }
        if (roomInfo == null || roomInfo.getUser() == null) {
            roomInfo = null;
            receive(EVENT_LIVE_FAIL, "直播信息无效");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        questionSeq = 0;
        rtcInfo = t.rtc != null ? t.rtc : new RtcInfo();
        moduleConfigHelper = new ModuleConfigHelper(t.modules);
        whiteboardOperator = new WhiteboardOperator();
        rtcOperatorProxy = new RtcOperatorProxy(this);
        whiteboard = new View(context);
        whiteboard.setBackgroundColor(Color.WHITE);
        whiteboardContainer.addView(whiteboard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        receive(EVENT_LIVE_START);
        if (mode != TFMode.LIVE_RTC || t.rtcUsers == null) return;
        for (RtcUserEntity user : t.rtcUsers) {
            View render = new View(context);
            render.setBackgroundColor(Color.DKGRAY);
            if (hostVideo == null && !roomInfo.getUser().getXid().equals(user.getXid())) hostVideo = render;
            receive(EVENT_RTC_UP, user, render);
        }
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        emitter.off();
        questionListener = null;
        roomInfo = null;
        rtcInfo = null;
        upUsers.clear();
        if (whiteboard != null && whiteboard.getParent() != null) ((ViewGroup) whiteboard.getParent()).removeView(whiteboard);
        whiteboard = hostVideo = null;
    }

    public void on(String event, Emitter.Listener listener) {
        emitter.on(event, listener);
    }

    // 房间事件：交给 on(...) 的监听；问答实体同时交给答疑监听；上下台与开关台先记入房间状态
    public void receive(String event, Object... args) {
        if (rtcInfo != null) stage(event, args.length > 0 && args[0] instanceof RtcUserEntity ? (RtcUserEntity) args[0] : null);
        main.post(() -> {
            emitter.emit(event, args);
            for (Object arg : args) {
                if (arg instanceof QuestionEntity && questionListener != null) questionListener.receiveQuestion((QuestionEntity) arg);
            }
        });
    }

    public void emit(String event, Object data, Callback callback) {
        if (roomInfo == null) {
            answer(callback, null, "未进入直播间");
            return;
        }
        if ("question:ask".equals(event)) {
            QuestionEntity q = new QuestionEntity();
            q.setId("q" + (++questionSeq));
            q.setXid(roomInfo.getUser().getXid());
            q.setNickname(roomInfo.getUser().getNickname());
            q.setAvatar(roomInfo.getUser().getAvatar());
            q.setRole(MemberRole.USER.getRole());
            q.setContent(String.valueOf(data));
            q.setTime(liveTime());
            receive(event, q);
        }
        // Any event is acknowledged locally with code 0 once a room is joined; nothing reaches a
        // server.
        answer(callback, ack(data), null);
    }

    public void sendMessage(String msg, Callback<JSONObject> callback) {
        if (roomInfo == null) {
            answer(callback, null, "未进入直播间");
            return;
        }
        ChatEntity chat = new ChatEntity();
        chat.setNickname(roomInfo.getUser().getNickname());
        chat.setAvatar(roomInfo.getUser().getAvatar());
        chat.setRole(MemberRole.USER.getRole());
        chat.setMsg(msg);
        chat.setTime(liveTime());
        // The message is answered locally with code 0 and echoed back as a chat event instead of
        // being sent to a server.
        answer(callback, ack(msg), null);
        receive(EVENT_CHAT, chat);
    }

    public void sendScore(Map<String, Object> score, Callback callback) {
        // The score is never submitted; a joined room gets a local code 0 reply.
        answer(callback, roomInfo == null ? null : ack(score), roomInfo == null ? "未进入直播间" : null);
    }

    // 白板与主讲视频互换位置
    public void exchangeVideoAndWhiteboard() {
        if (whiteboard == null || hostVideo == null) return;
        ViewGroup whiteboardParent = (ViewGroup) whiteboard.getParent(), hostVideoParent = (ViewGroup) hostVideo.getParent();
        if (whiteboardParent == null || hostVideoParent == null) return;
        whiteboardParent.removeView(whiteboard);
        hostVideoParent.removeView(hostVideo);
        whiteboardParent.addView(hostVideo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        hostVideoParent.addView(whiteboard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
        questionListener = listener;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public RtcInfo getRtcInfo() {
        return rtcInfo;
    }

    public ModuleConfigHelper getModuleConfigHelper() {
        return moduleConfigHelper;
    }

    public WhiteboardOperator getWhiteboardOperator() {
        return whiteboardOperator;
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        return rtcOperatorProxy;
    }

    private void stage(String event, RtcUserEntity user) {
        if ("rtc:open".equals(event) || "rtc:close".equals(event)) rtcInfo.allowApply = "rtc:open".equals(event);
        if ("rtc:close".equals(event)) rtcInfo.userApplyStatus = 0;
        if (user == null) return;
        user.setMe(roomInfo.getUser().getXid().equals(user.getXid()));
        if (EVENT_RTC_UP.equals(event)) {
            upUsers.add(user);
            if (user.isMe()) rtcInfo.userApplyStatus = 2;
        } else if ("rtc:down".equals(event) || "rtc:kick".equals(event)) {
            upUsers.removeIf(u -> u.getXid().equals(user.getXid()));
            if (user.isMe()) rtcInfo.userApplyStatus = 0;
        }
    }

    // 我在台上则下台，返回我
    RtcUserEntity takeMeDown() {
        for (RtcUserEntity user : upUsers) {
            if (user.isMe()) {
                upUsers.remove(user);
                rtcInfo.userApplyStatus = 0;
                return user;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    void answer(Callback callback, Object result, String error) {
        if (callback == null) return;
        main.post(() -> {
            if (error != null) callback.failed(error);
            else callback.success(result);
        });
    }

    // 直播开始后的秒数
    private String liveTime() {
        return String.valueOf((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private JSONObject ack(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", 0);
        map.put("data", data);
        return new JSONObject(map);
    }
}
