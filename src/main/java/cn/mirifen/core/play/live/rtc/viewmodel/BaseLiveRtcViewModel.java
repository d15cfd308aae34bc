/*
 * Joins a live room through HtSdk and turns its named events into ViewModelEvent values on four
 * LiveData streams, while keeping the on-stage video list that an adapter mirrors through
 * OnVideoDataChangeListener. initSdk must run first: it registers every handler, calls init, reads
 * room info, module config, whiteboard and RTC operators, then calls the subclass's initData.
 * On-stage callbacks update videoList and ask the listener for a full, ranged or per-row refresh.
 * The empty hooks do nothing here and are for subclasses. A main-looper Handler ticks a live timer
 * once a second from live start until stop or release.
 */
package cn.mirifen.core.play.live.rtc.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.mirifen.core.base.BaseViewModel;
import cn.mirifen.core.common.FullScreenHelper;
import cn.mirifen.core.common.entity.VideoStatusData;
import cn.mirifen.core.consts.ChatEventType;
import cn.mirifen.core.consts.ErrorEventType;
import cn.mirifen.core.consts.LiveStatusEventType;
import cn.mirifen.core.consts.NoticeEventType;
import cn.mirifen.core.consts.RtcMediaEventType;
import cn.mirifen.core.consts.RtcStatusEventType;
import cn.mirifen.core.consts.VoteEventType;
import cn.mirifen.core.entity.MediaStatusValue;
import cn.mirifen.core.play.live.rtc.bean.ViewModelEvent;

import com.talkfun.sdk.HtSdk;
import com.talkfun.sdk.RtcOperatorProxy;
import com.talkfun.sdk.consts.TFMode;
import com.talkfun.sdk.event.Callback;
import com.talkfun.sdk.module.ModuleConfigHelper;
import com.talkfun.sdk.module.RoomInfo;
import com.talkfun.sdk.rtc.entity.RtcUserEntity;
import com.talkfun.sdk.whiteboard.WhiteboardOperator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 小班直播 ViewModel 基类：进房、房间事件转成 ViewModelEvent、台上视频列表、直播计时。
 * 默认的台上回调按一对一处理，一对多的子类覆盖。
 */
public abstract class BaseLiveRtcViewModel extends BaseViewModel {
    // 房间事件 → liveData 事件码
    private static final Object[][] LIVE_EVENTS = {{HtSdk.EVENT_CHAT, ChatEventType.RECEIVER_CHAT}, {"broadcast", NoticeEventType.BROADCAST}, {"notice", NoticeEventType.NOTICE}, {"roll", NoticeEventType.ROLL},
            {"vote:start", VoteEventType.LIVE_VOTE_START}, {"vote:stop", VoteEventType.LIVE_VOTE_STOP}, {"vote:all", VoteEventType.LIVE_VOTE_ALL}, {"vote:del", VoteEventType.LIVE_VOTE_DEL}, {"multimedia:rect", 1200},
            {"error", ErrorEventType.ERROR_MESSAGE}, {"socket:fail", ErrorEventType.SOCKET_CONNNECT_FAIL}};

    /**
     * Null until initSdk runs, which is why sendMessage and release check it.
     */
    protected HtSdk mHtSdk;
    protected RtcOperatorProxy mRtcOperatorProxy;
    /**
     * Room content events: chat, notices, votes, errors, video mode and draw permission. Every
     * stream here is fed with setValue, which LiveData accepts only on the main thread, so these
     * handlers rely on being called there.
     */
    protected MutableLiveData<ViewModelEvent> liveData = new MutableLiveData<>();
    /**
     * Live lifecycle events: start, stop, failure, forced out and kicked.
     */
    protected MutableLiveData<ViewModelEvent> liveStatusLiveData = new MutableLiveData<>();
    /**
     * Carries RTC_ALLOW with the user entity when the local user goes on stage.
     */
    protected MutableLiveData<ViewModelEvent> rtcStatusLiveData = new MutableLiveData<>();
    /**
     * Local user's audio or video open/close, sent as MediaStatusValue(open, true).
     */
    protected MutableLiveData<ViewModelEvent> rtcMediaStatusLiveData = new MutableLiveData<>();
    protected MutableLiveData<Object> awardEntityData = new MutableLiveData<>();
    protected RoomInfo roomInfo;
    /**
     * isDrawPower is true while the local user holds draw permission and is cleared by reset. The
     * two Zhubo flags are true when the local user's video or audio value was 0 on going up.
     */
    protected boolean isReload, isDrawPower, isCloseVideoForZhubo, isCloseAudioForZhubo;
    /**
     * Ordered on-stage users. Indexes in this list are the positions sent to the listener. Lookups
     * build a VideoStatusData with a null view and rely on its equals to find the matching entry.
     */
    protected List<VideoStatusData> videoList = new ArrayList<>();
    protected WhiteboardOperator mWhiteBoardOperator;
    protected ModuleConfigHelper moduleConfigHelper;
    protected FrameLayout desktopContainer, multiMediaContainer, interActionLayout, lotteryLayout;

    private FullScreenHelper fullScreenHelper;
    private OnVideoDataChangeListener onVideoDataChangeListener;
    private OnMultiMediaStatusChangeListener onMultiMediaStatusChangeListener;
    private OnTimeListener onTimeListener;
    /**
     * True between onLaunch and onLiveStop.
     */
    private boolean living;
    /**
     * elapsedRealtime at live start, the base for every timer tick.
     */
    private long startTime;
    /**
     * Bound to the main looper, so timer ticks run on the UI thread whoever starts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since start. For example, 65,400 ms after launch gives 65.
            // elapsedRealtime does not follow wall-clock changes, so adjusting the device time
            // does not disturb it.
            if (onTimeListener != null) onTimeListener.onLiveTime((SystemClock.elapsedRealtime() - startTime) / 1000);
            // Reposts itself until onLaunch, onLiveStop or release removes it. Each tick
            // recomputes from startTime, so delays in posting do not add up in the shown time.
            handler.postDelayed(this, 1000);
        }
    };

    public BaseLiveRtcViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Subclass hook called last in initSdk, once the SDK, room info and operators are set.
     */
    abstract void initData();

    /**
     * 进房：token 交给 SDK，白板放进 whiteboardLayout
     */
    public void initSdk(String token, FrameLayout whiteboardLayout, TFMode mode) {
        // The whiteboard layout's context must be an Activity, or this cast throws
        // ClassCastException.
        fullScreenHelper = new FullScreenHelper((Activity) whiteboardLayout.getContext());
        mHtSdk = HtSdk.getInstance();
        // Handlers are registered before init, so they are already in place for any event init
        // raises.
        addListener();
        mHtSdk.init(whiteboardLayout.getContext(), whiteboardLayout, token, mode);
        // Read again in onLaunch, so getLiveTitle reflects the room once the live starts.
        roomInfo = mHtSdk.getRoomInfo();
        moduleConfigHelper = mHtSdk.getModuleConfigHelper();
        mWhiteBoardOperator = mHtSdk.getWhiteboardOperator();
        mRtcOperatorProxy = mHtSdk.getRtcOperatorProxy();
        // Runs last, so subclass setup can use every field assigned above.
        initData();
    }

    /**
     * Each handler casts its args by position, so a payload of another type throws
     * ClassCastException inside the callback. An override that skips super loses all of these
     * handlers.
     */
    protected void addListener() {
        mHtSdk.on(HtSdk.EVENT_LIVE_START, args -> onLaunch());
        // The first argument is passed on as the failure detail.
        mHtSdk.on(HtSdk.EVENT_LIVE_FAIL, args -> liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.LIVE_FAIL, args[0])));
        mHtSdk.on("live:stop", args -> onLiveStop());
        mHtSdk.on("member:forceout", args -> liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.MEMBER_FORCEOUT)));
        mHtSdk.on("member:kick", args -> liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.MEMBER_KICK)));
        // The first argument itself becomes the event code, with no data attached.
        mHtSdk.on("video:mode", args -> liveData.setValue(new ViewModelEvent((int) args[0])));
        mHtSdk.on("multimedia:status", args -> {
            if (onMultiMediaStatusChangeListener != null) onMultiMediaStatusChangeListener.onMultiMediaStatusChange((boolean) args[0]);
        });
        // Each LIVE_EVENTS row pairs an event name with an int code. For example, "notice" with
        // args {x} yields ViewModelEvent(NoticeEventType.NOTICE, x), and an event with no args
        // yields null data.
        for (Object[] event : LIVE_EVENTS) {
            // The enhanced-for variable is fresh on each pass, so each lambda keeps its own row.
            mHtSdk.on((String) event[0], args -> liveData.setValue(new ViewModelEvent((int) event[1], args.length > 0 ? args[0] : null)));
        }
        // rtc:up supplies the user and a render view. The other rtc events supply only the user,
        // and rtc:offline also supplies an int reason.
        mHtSdk.on(HtSdk.EVENT_RTC_UP, args -> onUp((RtcUserEntity) args[0], (View) args[1]));
        mHtSdk.on("rtc:down", args -> onDown((RtcUserEntity) args[0]));
        mHtSdk.on("rtc:kick", args -> onKick((RtcUserEntity) args[0]));
        mHtSdk.on("rtc:offline", args -> onOffline((RtcUserEntity) args[0], (int) args[1]));
        mHtSdk.on("rtc:open", args -> onOpen());
        mHtSdk.on("rtc:close", args -> onClose());
        mHtSdk.on("rtc:invite", args -> onInvite());
        mHtSdk.on("rtc:invite:cancel", args -> onInviteCancel());
        mHtSdk.on("rtc:apply:reject", args -> rejectApply());
        mHtSdk.on("rtc:video:open", args -> onVideoOpen((RtcUserEntity) args[0]));
        mHtSdk.on("rtc:video:close", args -> onVideoClose((RtcUserEntity) args[0]));
        mHtSdk.on("rtc:audio:open", args -> onAudioOpen((RtcUserEntity) args[0]));
        mHtSdk.on("rtc:audio:close", args -> onAudioClose((RtcUserEntity) args[0]));
        mHtSdk.on("rtc:status", args -> onGlobalStatus((int) args[0]));
        mHtSdk.on("rtc:draw:enable", args -> onDrawEnable((RtcUserEntity) args[0]));
        mHtSdk.on("rtc:draw:disable", args -> onDrawDisable((RtcUserEntity) args[0]));
        mHtSdk.on("connection:interrupted", args -> onConnectionInterrupted());
        mHtSdk.on("connection:reconnected", args -> onReConnectSuccess());
    }

    public void onLaunch() {
        living = true;
        roomInfo = mHtSdk.getRoomInfo();
        startTime = SystemClock.elapsedRealtime();
        // Any pending tick is removed before posting, so a repeated start never runs two loops,
        // and the count restarts from zero.
        handler.removeCallbacks(timeTask);
        handler.post(timeTask);
        liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.LIVE_START));
    }

    public void onLiveStop() {
        living = false;
        handler.removeCallbacks(timeTask);
        liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.LIVE_STOP));
    }

    /**
     * Empties the stage and drops draw permission with one full refresh. The timer and the SDK are
     * left running.
     */
    public void reset() {
        videoList.clear();
        isDrawPower = false;
        notifyItemChanged();
    }

    // 离开房间
    public void release() {
        // Removes pending ticks so the handler stops calling back. The SDK is released only if
        // initSdk ran.
        handler.removeCallbacks(timeTask);
        if (mHtSdk != null) mHtSdk.release();
    }

    /*============================ 台上回调（一对一） ============================*/

    public void onUp(RtcUserEntity rtcUserEntity, View renderView) {
        // Events missing either the user or the view are ignored.
        if (rtcUserEntity == null || renderView == null) return;
        VideoStatusData data = new VideoStatusData(rtcUserEntity, renderView);
        // A user already listed is replaced in place, for example with a new render view;
        // otherwise the user is appended. Either way a full refresh follows.
        int idx = videoList.indexOf(data);
        if (idx >= 0) videoList.set(idx, data);
        else videoList.add(data);
        notifyItemChanged();
        // Only the local user's entry sets the media flags and emits RTC_ALLOW.
        if (rtcUserEntity.isMe()) {
            setIsCloseAudioForZhubo(rtcUserEntity.getAudio());
            setIsCloseVideoForZhubo(rtcUserEntity.getVideo());
            rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_ALLOW, rtcUserEntity));
        }
    }

    public void onDown(RtcUserEntity rtcUserEntity) {
        // Refreshes only when an entry was actually removed, so a down event for an unlisted user
        // changes nothing.
        if (videoList.remove(new VideoStatusData(rtcUserEntity, null))) notifyItemChanged();
    }

    public void onKick(RtcUserEntity rtcUserEntity) {
        // Treated exactly like leaving the stage.
        onDown(rtcUserEntity);
    }

    public void onOffline(RtcUserEntity rtcUserEntity, int reason) {
        // The reason is ignored here; the user is simply taken off the stage.
        onDown(rtcUserEntity);
    }

    public void onVideoOpen(RtcUserEntity rtcUserEntity) {
        mediaChanged(rtcUserEntity, RtcMediaEventType.RTC_VIDEO_ENABLE, true);
    }

    public void onVideoClose(RtcUserEntity rtcUserEntity) {
        mediaChanged(rtcUserEntity, RtcMediaEventType.RTC_VIDEO_ENABLE, false);
    }

    public void onAudioOpen(RtcUserEntity rtcUserEntity) {
        mediaChanged(rtcUserEntity, RtcMediaEventType.RTC_AUDIO_ENABLE, true);
    }

    public void onAudioClose(RtcUserEntity rtcUserEntity) {
        mediaChanged(rtcUserEntity, RtcMediaEventType.RTC_AUDIO_ENABLE, false);
    }

    private void mediaChanged(RtcUserEntity rtcUserEntity, int type, boolean open) {
        // Only the local user's change reaches rtcMediaStatusLiveData. Every listed user gets a
        // per-row refresh with payload 65536, which is skipped when searchPosition returns -1.
        if (rtcUserEntity.isMe()) rtcMediaStatusLiveData.setValue(new ViewModelEvent(type, new MediaStatusValue(open, true)));
        notifyItemChanged(searchPosition(rtcUserEntity), 65536);
    }

    public void onDrawEnable(@NonNull RtcUserEntity rtcUserEntity) {
        drawChanged(rtcUserEntity, true);
    }

    public void onDrawDisable(RtcUserEntity rtcUserEntity) {
        drawChanged(rtcUserEntity, false);
    }

    private void drawChanged(RtcUserEntity rtcUserEntity, boolean enable) {
        // The row refresh happens for any user, but permission state changes only for the local
        // user. Granting fetches the operator again because revoking set it to null through
        // resetDrawValue.
        notifyItemChanged(searchPosition(rtcUserEntity), 65538);
        if (!rtcUserEntity.isMe()) return;
        isDrawPower = enable;
        if (enable) mWhiteBoardOperator = mHtSdk.getWhiteboardOperator();
        else resetDrawValue();
        // Sent on liveData with the enable flag as data.
        liveData.setValue(new ViewModelEvent(RtcMediaEventType.LIVE_DRAW, enable));
    }

    /**
     * Receives the int from rtc:status and does nothing in the base class.
     */
    public void onGlobalStatus(int globalStatus) {
    }

    public void onInvite() {
    }

    public void onInviteCancel() {
    }

    public void rejectApply() {
    }

    public void onOpen() {
    }

    public void onClose() {
    }

    public void onConnectionInterrupted() {
    }

    public void onReConnectSuccess() {
    }

    /*============================ 数据 ============================*/

    protected void setIsCloseVideoForZhubo(int video) {
        // Only 0 counts as closed; any other value counts as open.
        isCloseVideoForZhubo = video == 0;
    }

    protected void setIsCloseAudioForZhubo(int audio) {
        isCloseAudioForZhubo = audio == 0;
    }

    // 画笔权限收回：丢掉白板操作对象，再次授权时重新获取
    protected void resetDrawValue() {
        // getWhiteboardOperator returns null from here until drawChanged grants permission again.
        mWhiteBoardOperator = null;
    }

    protected int searchPosition(RtcUserEntity rtcUserEntity) {
        // Returns -1 when the user is not listed, which the per-row notify and removeUser both
        // treat as "skip".
        return videoList.indexOf(new VideoStatusData(rtcUserEntity, null));
    }

    protected void removeUser(RtcUserEntity rtcUserEntity) {
        // A null user is treated as not found.
        int idx = rtcUserEntity == null ? -1 : searchPosition(rtcUserEntity);
        if (idx < 0) return;
        videoList.remove(idx);
        // Reports the removal index and the number of entries from there to the end. For example,
        // removing index 1 of 4 leaves 3 entries and reports (1, 2).
        if (onVideoDataChangeListener != null) onVideoDataChangeListener.notifyItemRemoved(idx, videoList.size() - idx);
    }

    protected void notifyItemChanged() {
        // Asks the listener for a full data-set refresh.
        if (onVideoDataChangeListener != null) onVideoDataChangeListener.notifyDataSetChanged();
    }

    protected void notifyItemChanged(int position) {
        // Sent as a range of one row.
        notifyItemRangeChanged(position, 1);
    }

    protected void notifyItemChanged(int position, int payload) {
        // Negative positions are dropped, so a lookup miss never reaches the listener.
        if (position >= 0 && onVideoDataChangeListener != null) onVideoDataChangeListener.updateItemOfPart(position, payload);
    }

    protected void notifyItemRangeChanged(int start, int count) {
        if (onVideoDataChangeListener != null) onVideoDataChangeListener.notifyItemRangeChanged(start, count);
    }

    /*============================ 页面调用 ============================*/

    public void sendMessage(String msg, Callback<JSONObject> callback) {
        // Before initSdk this returns without sending, and the callback is not invoked.
        if (mHtSdk == null) return;
        mHtSdk.sendMessage(msg, callback);
    }

    public List<VideoStatusData> getVideoList() {
        // Returns the list this class mutates, so the adapter reads current entries and depends on
        // the listener calls to know when they change.
        return videoList;
    }

    public void setOnVideoDataChangeListener(OnVideoDataChangeListener listener) {
        // Only one listener is held; setting another replaces it, and null stops all list
        // notifications.
        onVideoDataChangeListener = listener;
    }

    public void setDesktopVideoContainer(FrameLayout container) {
        // Stored for subclasses; nothing in this class reads these containers.
        desktopContainer = container;
    }

    public void setMultiMediaViewContainer(FrameLayout flMultiMedia) {
        multiMediaContainer = flMultiMedia;
    }

    public void setOnMultiMediaStatusChangeListener(OnMultiMediaStatusChangeListener listener) {
        onMultiMediaStatusChangeListener = listener;
    }

    public void setActionView(FrameLayout interAction, FrameLayout lottery) {
        interActionLayout = interAction;
        lotteryLayout = lottery;
    }

    public void setOnTimeListener(OnTimeListener listener) {
        // Ticks before a listener is set still repost, but report nothing.
        onTimeListener = listener;
    }

    public LiveData<ViewModelEvent> getLiveData() {
        return liveData;
    }

    public LiveData<ViewModelEvent> getliveStatusLiveData() {
        return liveStatusLiveData;
    }

    public LiveData<ViewModelEvent> getRtcStatusLiveData() {
        return rtcStatusLiveData;
    }

    public LiveData<ViewModelEvent> getRtcMediaStatusLiveData() {
        return rtcMediaStatusLiveData;
    }

    public LiveData<Object> getAwardEntityData() {
        return awardEntityData;
    }

    // 有画笔权限时的白板画笔
    public WhiteboardOperator getWhiteboardOperator() {
        // Null after draw permission is revoked, until it is granted again.
        return mWhiteBoardOperator;
    }

    public FullScreenHelper getFullScreenHelper() {
        return fullScreenHelper;
    }

    public boolean isLiving() {
        return living;
    }

    public CharSequence getLiveTitle() {
        // Empty until room info has been read.
        return roomInfo == null ? "" : roomInfo.getTitle();
    }

    /**
     * Receives every change to videoList. Positions are indexes into getVideoList().
     */
    public interface OnVideoDataChangeListener {
        void notifyItemRangeChanged(int position, int count);

        void notifyItemRemoved(int position, int count);

        /**
         * part is the payload int from notifyItemChanged(position, payload).
         */
        void updateItemOfPart(int position, int part);

        void notifyDataSetChanged();
    }

    public interface OnMultiMediaStatusChangeListener {
        void onMultiMediaStatusChange(boolean show);
    }

    public interface OnTimeListener {
        /**
         * time is whole seconds since live start.
         */
        void onLiveTime(long time);
    }
}
