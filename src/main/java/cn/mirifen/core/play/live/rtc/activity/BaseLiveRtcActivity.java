/*
 * Base for the live small-class screens: subclasses hand over their views through abstract
 * getters, and this class wires the shared behaviour. initView builds the media view manager,
 * danmaku, chat popup, chat input and draw panel; initEvent attaches throttled click handlers; the
 * protected helpers are called by subclasses when view-model events arrive. Every draw setting
 * goes to the view-model's whiteboard operator. onDestroy releases danmaku, the input dialog and
 * the view-model before the base teardown.
 */
package cn.mirifen.core.play.live.rtc.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import cn.mirifen.core.base.BaseDatabindingActivity;
import cn.mirifen.core.common.danmuku.DanmakuController;
import cn.mirifen.core.common.danmuku.DanmuItem;
import cn.mirifen.core.common.dialog.AlertDialogFactory;
import cn.mirifen.core.consts.RtcMediaEventType;
import cn.mirifen.core.entity.MediaStatusValue;
import cn.mirifen.core.expandableselector.ExpandableSelector;
import cn.mirifen.core.play.live.rtc.adapter.DrawSelectorAdapter;
import cn.mirifen.core.play.live.rtc.bean.ViewModelEvent;
import cn.mirifen.core.play.live.rtc.manager.MultiMediaViewManager;
import cn.mirifen.core.play.live.rtc.manager.OtmChatInputManager;
import cn.mirifen.core.play.live.rtc.manager.OtmVoteManager;
import cn.mirifen.core.play.live.rtc.view.pop.OtmChatPop;
import cn.mirifen.core.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import cn.mirifen.core.util.MultipleStatusLayout;
import cn.mirifen.core.util.ToastUtil;
import cn.mirifen.elephant.R;

import com.jakewharton.rxbinding.view.RxView;
import com.talkfun.common.utils.TimeUtils;
import com.talkfun.sdk.HtSdk;
import com.talkfun.sdk.consts.TFMode;
import com.talkfun.sdk.module.BroadcastEntity;
import com.talkfun.sdk.module.ChatEntity;
import com.talkfun.sdk.module.NoticeEntity;
import com.talkfun.sdk.rtc.entity.RtcUserEntity;

import java.util.concurrent.TimeUnit;
import java.util.function.IntConsumer;

import master.flame.danmaku.ui.widget.DanmakuView;

import rx.functions.Action1;

/**
 * 小班直播页面基类：标题栏、底部栏、白板、画笔面板、弹幕、聊天列表与输入和投票提示，子类给出各个 view。
 */
public abstract class BaseLiveRtcActivity<B extends ViewDataBinding, VM extends BaseLiveRtcViewModel> extends BaseDatabindingActivity<B, VM> {
    /**
     * Subclasses set isDraw when drawing is granted, and drawWrapperVisibility reads it;
     * subclasses also write isFullscreen.
     */
    protected boolean isDraw, isFullscreen;
    protected OtmVoteManager mOtmVoteManager = new OtmVoteManager();
    protected MultiMediaViewManager multiMediaViewManager;
    protected OtmChatInputManager otmChatInputManager;
    protected DanmakuController danmakuController = new DanmakuController();
    protected OtmChatPop chatPop;
    /**
     * The arrays are index-aligned: selector index 1 on the stroke row shows the label 中 and
     * applies width 4, and a color index picks both the swatch and the color that is applied.
     */
    private static final String[] DRAW_TYPES = {"笔", "线", "框", "圆"};
    private static final String[] STROKES = {"细", "中", "粗"};
    private static final int[] STROKE_WIDTHS = {2, 4, 8};
    private static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.BLACK};

    // 抽奖结果进聊天
    protected Observer AwardEntityDataObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
            // The payload is passed unchanged to receiverChatEntity, so it reaches the chat list
            // and becomes danmaku only if it is one of the three chat types handled there.
            receiverChatEntity(o);
        }
    };

    // 我的音视频开关
    protected Observer rtcMediaObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
            // The payload is cast before the type is checked, so every event on this stream must
            // carry a MediaStatusValue; types other than audio and video enable change nothing
            // after the cast.
            boolean open = ((MediaStatusValue) event.getObject()).isOpen;
            if (event.getType() == RtcMediaEventType.RTC_AUDIO_ENABLE) ivAudio().setSelected(open);
            else if (event.getType() == RtcMediaEventType.RTC_VIDEO_ENABLE) ivVideo().setSelected(open);
        }
    };

    /**
     * These getters are called from initView, initEvent and the helpers, so they must return live
     * views from the subclass binding by the time initView runs.
     */
    public abstract View ivChat();

    public abstract View tvChat();

    public abstract ImageView ivAudio();

    public abstract ImageView ivVideo();

    public abstract View ivVote();

    public abstract View ivSwapVideo();

    public abstract View ivDanmu();

    public abstract View toolBar();

    public abstract TextView tvTitle();

    public abstract View ivTime();

    public abstract TextView tvTime();

    public abstract View ivRefresh();

    public abstract ImageView ivNetState();

    public abstract LinearLayout llBadNetState();

    public abstract MultipleStatusLayout mlStatusLayout();

    public abstract FrameLayout whiteboardRootLayout();

    public abstract FrameLayout whiteboardLayout();

    public abstract FrameLayout desktopLayout();

    public abstract ViewGroup drawPannelLayout();

    public abstract ViewGroup multimediaLayout();

    public abstract DanmakuView dkvDanmuLayout();

    public abstract View bottomBar();

    @Override
    protected ViewGroup llBadNetStatus() {
        return llBadNetState();
    }

    @Override
    protected void initView() {
        // The manager and the chat popup are created here, so they stay null until initView has
        // run.
        multiMediaViewManager = new MultiMediaViewManager(multimediaLayout());
        danmakuController.initDanmakuView(this, dkvDanmuLayout());
        // Danmaku starts shown; the danmu button's selected state mirrors visibility, and its
        // click handler toggles from that state.
        ivDanmu().setSelected(true);
        chatPop = new OtmChatPop(this);
        // Overridable: subclasses call super first and then add their send listener to the manager
        // created there.
        initChatInputManager();
        initDrawPanel();
    }

    // 画笔面板：类型、粗细、颜色的选择器，选中的换到第一个并收起，设置交给白板；橡皮擦开关
    private void initDrawPanel() {
        ViewGroup panel = drawPannelLayout();
        // Draw type receives the raw index, while stroke and color translate it through
        // STROKE_WIDTHS and COLORS.
        drawSelector(panel.findViewById(R.id.es_draw_type), new DrawSelectorAdapter(this, DRAW_TYPES, null), i -> baseViewModel.getWhiteboardOperator().setDrawType(i));
        drawSelector(panel.findViewById(R.id.es_stroke), new DrawSelectorAdapter(this, STROKES, null), i -> baseViewModel.getWhiteboardOperator().setStrokeWidth(STROKE_WIDTHS[i]));
        drawSelector(panel.findViewById(R.id.es_color), new DrawSelectorAdapter(this, null, COLORS), i -> baseViewModel.getWhiteboardOperator().setColor(COLORS[i]));
        // The eraser button's own selected state holds the toggle; each click flips it and sends
        // the new value.
        panel.findViewById(R.id.iv_eraser).setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            baseViewModel.getWhiteboardOperator().setEraser(v.isSelected());
        });
    }

    private void drawSelector(ExpandableSelector selector, DrawSelectorAdapter adapter, IntConsumer apply) {
        selector.setAdapter(adapter);
        // The value applied is what adapter.select returns for the clicked position, and the
        // selector collapses after every pick.
        selector.setOnExpandableItemClickListener((position, view) -> {
            apply.accept(adapter.select(position));
            selector.collapse();
        });
    }

    @Override
    protected void initEvent() {
        banFrequentlyClick(tvChat(), v -> otmChatInputManager.showDialog(true));
        // The chat popup is anchored at the bottom-end corner of the root view.
        banFrequentlyClick(ivChat(), v -> chatPop.showAtLocation(mDatabinding.getRoot(), Gravity.END | Gravity.BOTTOM, 0, 0));
        banFrequentlyClick(ivDanmu(), v -> {
            // The current selection is read and inverted, so the button state and danmaku
            // visibility stay in step.
            boolean show = !ivDanmu().isSelected();
            ivDanmu().setSelected(show);
            if (show) danmakuController.show();
            else danmakuController.hide();
        });
        banFrequentlyClick(ivVote(), v -> {
            // The new-vote flag is cleared before voteRedPointTip, so opening votes unselects the
            // button; with 3 votes the toast reads 共有3条投票消息.
            mOtmVoteManager.setHasNew(false);
            voteRedPointTip();
            showToast(mOtmVoteManager.getVoteCount() == 0 ? "暂无投票" : "共有" + mOtmVoteManager.getVoteCount() + "条投票消息");
        });
        banFrequentlyClick(ivSwapVideo(), v -> HtSdk.getInstance().exchangeVideoAndWhiteboard());
        // Refresh recreates the activity, which rebuilds the views and runs the init steps again.
        banFrequentlyClick(ivRefresh(), v -> recreate());
    }

    protected void initChatInputManager() {
        // Every screen starts in chat mode for live RTC; the question flow switches the type
        // temporarily.
        otmChatInputManager = new OtmChatInputManager.Build().create(this);
        otmChatInputManager.setType(OtmChatInputManager.TYPE_CHAT);
        otmChatInputManager.setRtcMode(TFMode.LIVE_RTC);
    }

    protected void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    // 防止连续点击：1 秒内只响应第一次
    protected void banFrequentlyClick(View view, Action1<Void> action) {
        // throttleFirst passes a click and drops the rest for one second, so taps at 0 s, 0.4 s
        // and 1.2 s deliver the first and the third.
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(action);
    }

    // 聊天、广播、公告进聊天列表并以弹幕显示
    protected void receiverChatEntity(Object o) {
        // Every payload goes to the chat popup; only chat, broadcast and notice payloads also
        // become danmaku, and any other type leaves text null and adds nothing.
        chatPop.receiveChatEntity(o);
        String text = null;
        if (o instanceof ChatEntity) text = ((ChatEntity) o).getNickname() + "：" + ((ChatEntity) o).getMsg();
        else if (o instanceof BroadcastEntity) text = ((BroadcastEntity) o).getMessage();
        else if (o instanceof NoticeEntity) text = ((NoticeEntity) o).getContent();
        if (text != null) danmakuController.addDanmaku(new DanmuItem(text));
    }

    protected void drawVisibility(boolean visible) {
        drawPannelLayout().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void drawTip(boolean enable) {
        showToast(enable ? "老师已允许你使用画笔" : "老师已收回画笔");
    }

    // 桌面共享时不能在白板上画
    protected void drawWrapperVisibility(boolean isDesktop) {
        // The panel shows only when drawing is allowed and the desktop is not shared; isDraw true
        // during desktop sharing still hides it.
        drawVisibility(isDraw && !isDesktop);
    }

    protected void voteRedPointTip() {
        // The vote button is selected exactly while the manager reports an unread vote.
        ivVote().setSelected(mOtmVoteManager.isHasNew());
    }

    protected void socketConnectFail() {
        // Switches the status layout to its error view and also shows a toast.
        mlStatusLayout().showError();
        showToast("连接直播服务失败");
    }

    protected void memberForceout() {
        showToast("你的账号已在其他地方进入直播间");
        // The toast is shown before finish, so it stays visible after the screen closes.
        finish();
    }

    protected void memberKick() {
        showToast("你已被移出直播间");
        finish();
    }

    protected void reset() {
        // Revokes drawing, hides the panel and clears the votes, then refreshes the vote button so
        // its marker drops.
        isDraw = false;
        drawVisibility(false);
        mOtmVoteManager.clear();
        voteRedPointTip();
    }

    protected void setMediaVisibility(RtcUserEntity rtcUserEntity) {
        setAudioVisibility(View.VISIBLE);
        setVideoVisibility(View.VISIBLE);
        // Both buttons are made visible first; each is selected only when the user's flag equals
        // 1.
        ivAudio().setSelected(rtcUserEntity.getAudio() == 1);
        ivVideo().setSelected(rtcUserEntity.getVideo() == 1);
    }

    protected void titleAndTimeVisibility(int visibility) {
        tvTitle().setVisibility(visibility);
        ivTime().setVisibility(visibility);
        tvTime().setVisibility(visibility);
    }

    protected void setSwapVideoVisiable(int visibility) {
        ivSwapVideo().setVisibility(visibility);
    }

    protected void setAudioVisibility(int visibility) {
        ivAudio().setVisibility(visibility);
    }

    protected void setVideoVisibility(int visibility) {
        ivVideo().setVisibility(visibility);
    }

    protected void popupBackDialog() {
        // Confirm finishes the activity; cancel has no handler and only closes the dialog.
        AlertDialogFactory.showAlertDialog(getSupportFragmentManager(), "提示", "确定退出直播间吗？", "确定", "取消", this::finish);
    }

    protected void setLiveTime(long time) {
        // The long time is narrowed to int before it is formatted as hours, minutes and seconds.
        tvTime().setText(TimeUtils.displayHHMMSS((int) time));
    }

    @Override
    protected void onDestroy() {
        // The null checks cover teardown before initView or initData has created these objects.
        danmakuController.release();
        if (otmChatInputManager != null) otmChatInputManager.disMissDialog();
        if (baseViewModel != null) baseViewModel.release();
        super.onDestroy();
    }
}
