/*
 * One-to-many live room built on the base screen. initView adds the question popup and the
 * horizontal video row. initData starts the SDK through the view-model, hands it containers and
 * listeners, and observes four event streams whose handlers switch on integer types. The
 * view-model owns the video list; this activity receives change callbacks and forwards them to the
 * adapter. Stage state is applied through applyState and downState, and chat input is enabled only
 * while neither disable flag is set.
 */
package cn.mirifen.core.play.live.rtc.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.mirifen.core.base.adapter.BaseDatabindingAdapter;
import cn.mirifen.core.common.dialog.AlertDialogFactory;
import cn.mirifen.core.common.entity.VideoStatusData;
import cn.mirifen.core.play.live.mix.RollMarqueeHelper;
import cn.mirifen.core.play.live.mix.ScorePop;
import cn.mirifen.core.play.live.rtc.adapter.OTOVideoAdapter;
import cn.mirifen.core.play.live.rtc.bean.ViewModelEvent;
import cn.mirifen.core.play.live.rtc.manager.OtmChatInputManager;
import cn.mirifen.core.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import cn.mirifen.core.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import cn.mirifen.core.play.live.rtc.view.pop.QuestionPop;
import cn.mirifen.core.util.MultipleStatusLayout;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.databinding.PlayCoreActLiveOtmBinding;

import com.talkfun.sdk.consts.TFMode;
import com.talkfun.sdk.event.Callback;
import com.talkfun.sdk.module.QuestionEntity;
import com.talkfun.sdk.module.RollEntity;
import com.talkfun.sdk.module.ScoreItem;
import com.talkfun.sdk.module.VoteDelEntity;
import com.talkfun.sdk.module.VoteEntity;
import com.talkfun.sdk.module.VotePubEntity;
import com.talkfun.sdk.rtc.entity.RtcUserEntity;

import java.util.List;
import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 一对多直播间：台上视频横排在白板上方，左侧举手/问答/投票，聊天在弹出列表里。
 */
public class LiveOneToMultiNativeActivity extends BaseLiveRtcActivity<PlayCoreActLiveOtmBinding, LiveOneToMultiViewModel>
        implements BaseLiveRtcViewModel.OnVideoDataChangeListener, BaseLiveRtcViewModel.OnTimeListener {
    /**
     * Created on the first roll notice, so it is null until then; hideView checks for that.
     */
    private RollMarqueeHelper mRollMarqueeHelper;
    private OTOVideoAdapter videoAdapter;
    private QuestionPop questionPop;
    // 我被禁言 / 全体禁言
    private boolean chatDisable, chatDisableAll;

    @Override
    protected void initView() {
        // super creates otmChatInputManager, which the question listener below switches into
        // question mode.
        super.initView();
        questionPop = new QuestionPop(this);
        // Asking a question puts the shared input into question mode; a successful sendQuestion
        // switches it back to chat.
        questionPop.setLanchQuestionListener(() -> {
            otmChatInputManager.setType(OtmChatInputManager.TYPE_QUESIONT);
            otmChatInputManager.showDialog(true);
        });
        initAdapter();
    }

    @Override
    public View ivChat() {
        return mDatabinding.bottomBar.ivChat;
    }

    @Override
    public View tvChat() {
        return mDatabinding.bottomBar.tvChat;
    }

    @Override
    public ImageView ivAudio() {
        return mDatabinding.bottomBar.ivAudio;
    }

    @Override
    public ImageView ivVideo() {
        return mDatabinding.bottomBar.ivVideo;
    }

    @Override
    public View ivVote() {
        return mDatabinding.leftOpratorRl.ivVote;
    }

    @Override
    public View ivSwapVideo() {
        return mDatabinding.bottomBar.ivSwapVideo;
    }

    @Override
    public View ivDanmu() {
        return mDatabinding.bottomBar.ivDanmu;
    }

    @Override
    public View toolBar() {
        return mDatabinding.toolBar.getRoot();
    }

    @Override
    public TextView tvTitle() {
        return mDatabinding.toolBar.titleTv;
    }

    @Override
    public View ivTime() {
        return mDatabinding.toolBar.timeIv;
    }

    @Override
    public TextView tvTime() {
        return mDatabinding.toolBar.timeTv;
    }

    @Override
    public View ivRefresh() {
        return mDatabinding.toolBar.refreshIv;
    }

    @Override
    public ImageView ivNetState() {
        return mDatabinding.toolBar.ivNetState;
    }

    @Override
    public LinearLayout llBadNetState() {
        // The bad-network strip comes from the included status layout, and the base class reaches
        // it through llBadNetStatus.
        return mDatabinding.llBadNetStatus.badNetStatusLl;
    }

    @Override
    public MultipleStatusLayout mlStatusLayout() {
        return mDatabinding.whiboardOprator.mlMultiStatus;
    }

    @Override
    public FrameLayout whiteboardRootLayout() {
        return (FrameLayout) mDatabinding.whiboardOprator.getRoot();
    }

    @Override
    public FrameLayout whiteboardLayout() {
        return mDatabinding.whiboardOprator.whiteboardFl;
    }

    @Override
    public FrameLayout desktopLayout() {
        return mDatabinding.whiboardOprator.flDesktopLayout;
    }

    @Override
    public ViewGroup drawPannelLayout() {
        // The right operator panel is the draw panel that the base class fills with selectors and
        // hides or shows.
        return (ViewGroup) mDatabinding.rightOpratorRl.getRoot();
    }

    @Override
    public ViewGroup multimediaLayout() {
        // The base media manager is built on this root, while initData gives the SDK the inner
        // flMultiMedia frame as its container.
        return (ViewGroup) mDatabinding.whiboardOprator.multimediaLayout.getRoot();
    }

    @Override
    public DanmakuView dkvDanmuLayout() {
        return mDatabinding.whiboardOprator.dkvDanmu;
    }

    @Override
    public View bottomBar() {
        return mDatabinding.bottomBar.getRoot();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.play_core_act_live_otm;
    }

    @Override
    protected LiveOneToMultiViewModel initViewModel() {
        return new LiveOneToMultiViewModel(getApplication());
    }

    @Override
    public void initParam() {
        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData() {
        // The token comes from the launching intent and is passed to the SDK together with the
        // whiteboard frame.
        baseViewModel.initSdk(getIntent().getStringExtra("token"), mDatabinding.whiboardOprator.whiteboardFl, TFMode.LIVE_RTC);
        baseViewModel.setOnVideoDataChangeListener(this);
        baseViewModel.setDesktopVideoContainer(mDatabinding.whiboardOprator.flDesktopLayout);
        baseViewModel.setMultiMediaViewContainer(mDatabinding.whiboardOprator.multimediaLayout.flMultiMedia);
        // Uses the multiMediaViewManager created in initView, so initView must run before
        // initData.
        baseViewModel.setOnMultiMediaStatusChangeListener(multiMediaViewManager);
        baseViewModel.setOnTimeListener(this);
        // The observers are bound to this activity's lifecycle, so events arrive only while it is
        // at least started, and the observers are removed when it is destroyed.
        baseViewModel.getLiveData().observe(this, liveObserver);
        baseViewModel.getliveStatusLiveData().observe(this, liveStatusObserver);
        baseViewModel.getRtcStatusLiveData().observe(this, rtcObserver);
        baseViewModel.getRtcMediaStatusLiveData().observe(this, rtcMediaObserver);
        baseViewModel.getAwardEntityData().observe(this, AwardEntityDataObserver);
        baseViewModel.setActionView(mDatabinding.whiboardOprator.flInterAction, mDatabinding.whiboardOprator.flLottery);
    }

    private final Observer<ViewModelEvent> liveObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
            // Each case casts the payload to the type it expects, so a payload of another type
            // throws.
            Object object = event.getObject();
            switch (event.getType()) {
                case 4:
                    // String.valueOf turns a null payload into the text null before showFail
                    // checks it.
                    showFail(String.valueOf(object));
                    break;
                case 10001:
                    socketConnectFail();
                    break;
                case 102:
                    // A true payload shows the panel and the allowed toast; false hides the panel
                    // and shows the revoked toast.
                    isDraw = (boolean) object;
                    drawVisibility(isDraw);
                    drawTip(isDraw);
                    break;
                case 103:
                    int status = (int) object;
                    // 0, 4 and 5 each have their own closing toast; any other value shows the
                    // opening toast.
                    showToast(status == 0 ? "老师关闭了全体音视频" : status == 4 ? "老师关闭了全体视频" : status == 5 ? "老师关闭了全体音频" : "老师开放了全体音视频");
                    break;
                case 1001:
                case 1100:
                case 1101:
                    // Three event types share the chat path, which fills the chat list and the
                    // danmaku.
                    receiverChatEntity(object);
                    break;
                case 1002:
                    // The payload is inverted here: true clears chatDisable and false sets it, and
                    // then the combined state is applied.
                    chatDisable = !(boolean) object;
                    updateChatInput();
                    break;
                case 1003:
                    // Unlike the case above, this stores the payload directly.
                    chatDisableAll = (boolean) object;
                    updateChatInput();
                    break;
                case 1010:
                    questionPop.appendQuestion((QuestionEntity) object);
                    break;
                case 1011:
                    questionPop.deleteQuestion((String) object);
                    break;
                case 1032:
                    ScorePop scorePop = new ScorePop(LiveOneToMultiNativeActivity.this);
                    // A new popup is built for every event from the unchecked map payload.
                    scorePop.setScoreItemMap((Map<String, ScoreItem>) object);
                    scorePop.showPopupWindow(mDatabinding.getRoot());
                    break;
                case 1050:
                    // A null payload skips the manager, but the vote marker is still refreshed.
                    if (object != null) mOtmVoteManager.voteStart((VoteEntity) object);
                    voteRedPointTip();
                    break;
                case 1051:
                    if (object != null) mOtmVoteManager.voteStop((VotePubEntity) object);
                    voteRedPointTip();
                    break;
                case 1052:
                    // Replacing the list does not refresh the vote marker.
                    if (object != null) mOtmVoteManager.addVoteList((List) object);
                    break;
                case 1053:
                    if (object != null) mOtmVoteManager.voteDel((VoteDelEntity) object);
                    voteRedPointTip();
                    break;
                case 1102:
                    // Built once and reused; clicking a link first asks for confirmation and then
                    // opens it with an ACTION_VIEW intent.
                    if (mRollMarqueeHelper == null) {
                        mRollMarqueeHelper = new RollMarqueeHelper((LinearLayout) mDatabinding.whiboardOprator.otmRoll.getRoot());
                        mRollMarqueeHelper.setRollClickListener(link -> AlertDialogFactory.showAlertDialog(getSupportFragmentManager(), "提示", "即将跳转到浏览器", "确定", "取消",
                                () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)))));
                    }
                    // setRollEntity ignores a null payload and keeps the current notice.
                    mRollMarqueeHelper.setRollEntity((RollEntity) object);
                    break;
                case 201:
                case 203:
                    // Two event types turn desktop mode on and two turn it off, through the same
                    // method.
                    changeToDesktopMode(true);
                    break;
                case 200:
                case 202:
                    changeToDesktopMode(false);
                    break;
                case 10000:
                    // A null payload shows no toast.
                    if (object != null) showToast((String) object);
                    break;
                case 1200:
                    // Passes the rectangle payload to the media view manager.
                    multiMediaViewManager.setRect((Rect) object);
                    break;
            }
        }
    };

    private final Observer<ViewModelEvent> liveStatusObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
            // Case 3 resets drawing and votes before hiding, while case 1 only hides, so drawing
            // permission and votes survive case 1.
            switch (event.getType()) {
                case 2:
                    showView();
                    break;
                case 4:
                    showFail((String) event.getObject());
                    break;
                case 3:
                    reset();
                    hideView();
                    break;
                case 1:
                    hideView();
                    break;
                case 5:
                    memberForceout();
                    break;
                case 6:
                    memberKick();
                    break;
            }
        }
    };

    // 举手、上下台
    private final Observer<ViewModelEvent> rtcObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
            // Each case sets the apply button's visibility, its selected state for being on stage,
            // and the cancel button's visibility. Case 12 hides apply and shows cancel; case 13
            // first restores the media buttons from the user and then shows apply as selected.
            switch (event.getType()) {
                case 10:
                    applyState(View.VISIBLE, false, View.GONE);
                    break;
                case 18:
                    showToast("老师拒绝了你的上台申请");
                    applyState(View.VISIBLE, false, View.GONE);
                    break;
                case 11:
                    applyState(View.GONE, false, View.GONE);
                    setAudioVisibility(View.GONE);
                    setVideoVisibility(View.GONE);
                    break;
                case 12:
                    applyState(View.GONE, false, View.VISIBLE);
                    break;
                case 13:
                    setMediaVisibility((RtcUserEntity) event.getObject());
                    applyState(View.VISIBLE, true, View.GONE);
                    break;
                case 14:
                    // Only a removal of this member changes the local controls.
                    if (((RtcUserEntity) event.getObject()).isMe()) {
                        showToast("你已被老师请下台");
                        downState();
                    }
                    break;
                case 17:
                    // Confirm sends an apply request: on success the apply button hides and cancel
                    // appears, and on failure the SDK message is shown as a toast.
                    AlertDialogFactory.showAlertDialog(getSupportFragmentManager(), "提示", "老师邀请你上台", "上台", "取消",
                            () -> baseViewModel.rtcApply(callback(() -> applyState(View.GONE, false, View.VISIBLE))));
                    break;
                case 19:
                    showToast("老师取消了上台邀请");
                    break;
            }
        }
    };

    /**
     * 举手按钮可见性与是否已上台（选中），申请中的取消按钮可见性
     */
    private void applyState(int applyVisibility, boolean up, int applyingVisibility) {
        // The selected state of the apply button doubles as the on-stage marker that other code
        // reads.
        mDatabinding.leftOpratorRl.ivRtcApply.setVisibility(applyVisibility);
        mDatabinding.leftOpratorRl.ivRtcApply.setSelected(up);
        mDatabinding.leftOpratorRl.ivRtcApplying.setVisibility(applyingVisibility);
    }

    private void downState() {
        // After leaving the stage, the apply button returns only if applying is still allowed, and
        // both media buttons hide.
        applyState(baseViewModel.isAllowApply() ? View.VISIBLE : View.GONE, false, View.GONE);
        setAudioVisibility(View.GONE);
        setVideoVisibility(View.GONE);
    }

    /**
     * Turns a Runnable into an SDK Callback of any result type: success runs it, and failure shows
     * the SDK message as a toast.
     */
    private <T> Callback<T> callback(Runnable onSuccess) {
        return new Callback<T>() {
            @Override
            public void success(T result) {
                onSuccess.run();
            }

            @Override
            public void failed(String msg) {
                showToast(msg);
            }
        };
    }

    private void updateChatInput() {
        // Input is enabled only when both flags are false; with chatDisableAll true it stays
        // disabled whatever chatDisable holds.
        boolean enable = !chatDisable && !chatDisableAll;
        mDatabinding.bottomBar.tvChat.setEnabled(enable);
        mDatabinding.bottomBar.tvChat.setText(enable ? R.string.live_say_something : R.string.live_chat_disabled);
    }

    private void changeToDesktopMode(boolean isDesktop) {
        // Leaving desktop mode first closes whiteboard full screen, and then the two layouts swap
        // visibility.
        if (!isDesktop) baseViewModel.getFullScreenHelper().closeWhiteboardFullScreen();
        whiteboardLayout().setVisibility(isDesktop ? View.GONE : View.VISIBLE);
        desktopLayout().setVisibility(isDesktop ? View.VISIBLE : View.GONE);
        // The draw panel follows, hidden while the desktop is shared.
        drawWrapperVisibility(isDesktop);
    }

    private void showView() {
        whiteboardLayout().setVisibility(View.VISIBLE);
        // Full-screen PPT starts unselected each time the room becomes live.
        mDatabinding.bottomBar.ivFullScreen.setSelected(false);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.VISIBLE);
        titleAndTimeVisibility(View.VISIBLE);
        ivNetState().setVisibility(View.VISIBLE);
        mlStatusLayout().showContent();
        tvTitle().setText(baseViewModel.getLiveTitle());
        setSwapVideoVisiable(View.VISIBLE);
        // The apply button shows when applying is allowed or the user is already up, and it is
        // selected only when up; the audio and video buttons are left as they are.
        applyState(baseViewModel.isAllowApply() || baseViewModel.isUp() ? View.VISIBLE : View.GONE, baseViewModel.isUp(), View.GONE);
    }

    private void hideView() {
        titleAndTimeVisibility(View.GONE);
        drawVisibility(false);
        ivNetState().setVisibility(View.GONE);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);
        // Leaving the live state also exits any video full screen.
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
        // showContent clears an earlier error or empty view even while the room is hidden.
        mlStatusLayout().showContent();
        setSwapVideoVisiable(View.GONE);
        applyState(View.GONE, false, View.GONE);
        setAudioVisibility(View.GONE);
        setVideoVisibility(View.GONE);
        // The notice stops and hides only if one was ever created.
        if (mRollMarqueeHelper != null) mRollMarqueeHelper.release();
    }

    private void showFail(String msg) {
        // Plain substring match: a message containing the full-room text shows the empty state,
        // and any other message shows the error state.
        if (msg.contains("房间已满")) mlStatusLayout().showEmpty();
        else mlStatusLayout().showError();
    }

    @Override
    protected void initChatInputManager() {
        // super runs first, so the manager exists before the send listener is set.
        super.initChatInputManager();
        otmChatInputManager.setOnSendListener(new OtmChatInputManager.OnSendListener() {
            @Override
            public void sendMessage(String msg) {
                // On success the input is cleared; on failure a toast shows the message and the
                // typed text stays.
                baseViewModel.sendMessage(msg, callback(() -> otmChatInputManager.resetMsgTextAndSendBtn()));
            }

            @Override
            public void sendQuestion(String msg) {
                // A successful question clears the text, returns the input to chat mode and closes
                // the dialog.
                baseViewModel.sendQuestion(msg, callback(() -> {
                    otmChatInputManager.resetMsgTextAndSendBtn();
                    otmChatInputManager.setType(OtmChatInputManager.TYPE_CHAT);
                    otmChatInputManager.disMissDialog();
                }));
            }

            @Override
            public void sendFlower() {
            }
        });
    }

    private void initAdapter() {
        // The video row scrolls horizontally and is laid out left to right.
        mDatabinding.rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new OTOVideoAdapter();
        // The adapter gets the view-model's video list, and the notify callbacks below report
        // changes to it.
        videoAdapter.setDataList(baseViewModel.getVideoList());
        // Double tapping a video and the adapter's full-screen control both go through
        // fullScreenForVideo.
        videoAdapter.setOnItemDoubleClickListener((data, position) -> fullScreenForVideo(data, true));
        videoAdapter.setOnFullScreenListener(new OTOVideoAdapter.OnFullScreenListener() {
            @Override
            public void onExitFullScreen(VideoStatusData data) {
                fullScreenForVideo(data, false);
            }

            @Override
            public void onFullScreen(VideoStatusData data) {
                fullScreenForVideo(data, true);
            }
        });
        mDatabinding.rvVideo.setAdapter(videoAdapter);
    }

    private void fullScreenForVideo(VideoStatusData videoStatusData, boolean isFullScreen) {
        // Ignored unless the room is live.
        if (!baseViewModel.isLiving()) return;
        isFullscreen = isFullScreen;
        // indexOf uses VideoStatusData.equals, so the entry is found by xid; an index of -1 or an
        // off-screen position gives no child view, and the method returns.
        int position = baseViewModel.getVideoList().indexOf(videoStatusData);
        View child = mDatabinding.rvVideo.getLayoutManager().findViewByPosition(position);
        if (child == null) return;
        BaseDatabindingAdapter.ViewHolder holder = (BaseDatabindingAdapter.ViewHolder) mDatabinding.rvVideo.getChildViewHolder(child);
        // The helper moves the item's view in or out of full screen, and the item binding is then
        // updated to match.
        baseViewModel.getFullScreenHelper().toggleVideoFullScreen((ViewGroup) child, isFullScreen);
        holder.getBinding().setVariable(5, isFullScreen);
        // executePendingBindings applies the new variable at once instead of on the next frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Back asks for confirmation before leaving the room.
        banFrequentlyClick(mDatabinding.toolBar.backIv, v -> popupBackDialog());
        banFrequentlyClick(mDatabinding.bottomBar.ivFullScreen, v -> fullScreenForPPT());
        banFrequentlyClick(mDatabinding.bottomBar.ivExchangeVideoPpt, v -> baseViewModel.exchangeVideoAndWhiteboard());
        banFrequentlyClick(mDatabinding.leftOpratorRl.ivQuestion, v -> questionPop.showAtLocation(mDatabinding.getRoot(), Gravity.END, 0, 0));
        // Cancelling a pending apply shows the apply button again once the request succeeds.
        banFrequentlyClick(mDatabinding.leftOpratorRl.rippleViewCancle, v -> baseViewModel.rtcCancel(callback(() -> applyState(View.VISIBLE, false, View.GONE))));
        banFrequentlyClick(mDatabinding.leftOpratorRl.ivRtcApply, v -> {
            // isUp in the view-model, not the button state, decides between leaving the stage and
            // applying.
            if (baseViewModel.isUp()) baseViewModel.rtcDown(callback(this::downState));
            else baseViewModel.rtcApply(callback(() -> applyState(View.GONE, false, View.VISIBLE)));
        });
    }

    // 全屏 ppt：隐藏台上视频
    private void fullScreenForPPT() {
        // Toggles from the button's selected state: the first tap selects it and hides the video
        // row, and the next tap shows the row again.
        boolean fullscreen = !mDatabinding.bottomBar.ivFullScreen.isSelected();
        isFullscreen = fullscreen;
        mDatabinding.bottomBar.ivFullScreen.setSelected(fullscreen);
        mDatabinding.rvVideo.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void notifyItemRangeChanged(int position, int count) {
        // 范围内可能有新加的项，整体刷新
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRemoved(int position, int count) {
        // Removes the item at position and then rebinds count items from there so their positions
        // refresh.
        videoAdapter.notifyItemRemoved(position);
        videoAdapter.notifyItemRangeChanged(position, count);
    }

    @Override
    public void updateItemOfPart(int position, int part) {
        // part is passed as the payload, so the adapter can rebind only that part of the item.
        videoAdapter.notifyItemChanged(position, part);
    }

    @Override
    public void notifyDataSetChanged() {
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLiveTime(long time) {
        // Forwards each time tick to the base class, which formats it into the title bar.
        setLiveTime(time);
    }
}
