/*
 * Runs the one-to-one RTC live classroom screen on top of BaseLiveRtcActivity. The accessor
 * overrides hand the base class views from the data-bound layout. initData starts the SDK with the
 * intent token, registers this activity as the ViewModel's video-list and timer listener, and
 * observes several LiveData streams. Live status events show or hide controls, while general
 * events route chat, votes, roll marquee text and desktop/camera mode switches. Videos sit in a
 * RecyclerView whose adapter shares the ViewModel's list, so the ViewModel's notify callbacks
 * refresh it. The shared isFullscreen flag is set by PPT and video full screen and decides where
 * toasts appear.
 */
package cn.mirifen.core.play.live.rtc.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.mirifen.core.common.dialog.AlertDialogFactory;
import cn.mirifen.core.common.dialog.AlertDialogFragment;
import cn.mirifen.core.common.entity.VideoStatusData;
import cn.mirifen.core.consts.ChatEventType;
import cn.mirifen.core.consts.ErrorEventType;
import cn.mirifen.core.consts.LiveStatusEventType;
import cn.mirifen.core.consts.NoticeEventType;
import cn.mirifen.core.consts.RtcMediaEventType;
import cn.mirifen.core.consts.RtcStatusEventType;
import cn.mirifen.core.consts.VideoModeEventType;
import cn.mirifen.core.consts.VoteEventType;
import cn.mirifen.core.play.live.mix.RollMarqueeHelper;
import cn.mirifen.core.play.live.rtc.adapter.OTOVideoAdapter;
import cn.mirifen.core.base.adapter.BaseDatabindingAdapter;
import cn.mirifen.core.play.live.rtc.bean.ViewModelEvent;
import cn.mirifen.core.play.live.rtc.manager.OtmChatInputManager;
import cn.mirifen.core.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import cn.mirifen.core.play.live.rtc.viewmodel.LiveOneToOneViewModel;
import cn.mirifen.core.util.MultipleStatusLayout;
import cn.mirifen.core.util.ToastUtil;
import cn.mirifen.core.util.recycleview.CommonItemDecoration;
import cn.mirifen.elephant.BR;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.databinding.PlayCoreLiveActOtoBinding;

import com.talkfun.common.utils.DensityUtils;
import com.talkfun.sdk.consts.TFMode;
import com.talkfun.sdk.event.Callback;
import com.talkfun.sdk.module.ChatEntity;
import com.talkfun.sdk.module.RollEntity;
import com.talkfun.sdk.module.VoteDelEntity;
import com.talkfun.sdk.module.VoteEntity;
import com.talkfun.sdk.module.VotePubEntity;
import com.talkfun.sdk.rtc.entity.RtcUserEntity;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import rx.functions.Action1;

public class LiveOneToOneNativeActivity extends BaseLiveRtcActivity<PlayCoreLiveActOtoBinding, LiveOneToOneViewModel>
        implements BaseLiveRtcViewModel.OnVideoDataChangeListener, BaseLiveRtcViewModel.OnTimeListener {
    /**
     * Built lazily on the first roll event and then reused; hideView releases it but keeps the
     * instance.
     */
    private RollMarqueeHelper mRollMarqueeHelper;
    /**
     * Starts at 50 and is replaced by the video column width once that column is laid out;
     * showToast shifts toasts by half of it.
     */
    private   int toastXOffset = 50;
    private  OTOVideoAdapter otoVideoAdapter;
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        super.initView();
        // The vote entry is turned on for this screen after the base class has set up its views.
        ivVote().setVisibility(View.VISIBLE);

        initAdapter();
        initGuide();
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
        return mDatabinding.bottomBar.ivVote;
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
        return (ViewGroup) mDatabinding.rightOpratorRl.getRoot();
    }

    @Override
    public ViewGroup multimediaLayout() {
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
        return R.layout.play_core_live_act_oto;
    }

    @Override
    protected LiveOneToOneViewModel initViewModel() {
        return new LiveOneToOneViewModel(getApplication());
    }

    @Override
    public void initParam() {
        // Keeps the display awake for as long as this window is shown, so the class is not
        // interrupted by screen timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @Override
    protected void initData() {
        // A missing "token" extra yields null, which is passed to initSdk unchanged.
        String token= getIntent().getStringExtra("token");
        // The SDK renders the whiteboard into this container and runs in LIVE_RTC mode.
        baseViewModel.initSdk(token,mDatabinding.whiboardOprator.whiteboardFl, TFMode.LIVE_RTC);
        baseViewModel.setOnVideoDataChangeListener(this);
        // 桌面推流模式
        baseViewModel.setDesktopVideoContainer(mDatabinding.whiboardOprator.flDesktopLayout);
        // Multimedia playback is drawn into the multimedia layout, and its status changes go to
        // multiMediaViewManager.
        baseViewModel.setMultiMediaViewContainer(mDatabinding.whiboardOprator.multimediaLayout.flMultiMedia);
        baseViewModel.setOnMultiMediaStatusChangeListener(multiMediaViewManager);
        baseViewModel.setOnTimeListener(this);
        // Each stream is observed with this activity as lifecycle owner, so events are delivered
        // only while it is active and the observers are dropped on destroy.
        baseViewModel.getLiveData().observe(this, liveObserver);
        baseViewModel.getliveStatusLiveData().observe(this, liveStatusObserver);
        baseViewModel.getRtcStatusLiveData().observe(this, rtcObserver);
        baseViewModel.getRtcMediaStatusLiveData().observe(this, rtcMediaObserver);
        baseViewModel.getAwardEntityData().observe(this, AwardEntityDataObserver);

        // Hands the ViewModel the interaction and lottery containers it fills when those
        // activities arrive.
        baseViewModel.setActionView(mDatabinding.whiboardOprator.flInterAction,mDatabinding.whiboardOprator.flLottery);
    }

    private Observer liveObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent viewModelEvent) {
            // Null events are ignored; every other branch reads the payload from getObject and
            // casts it to the type its event carries.
            if (viewModelEvent == null) {
                return;
            }
            Object object = viewModelEvent.getObject();
            switch (viewModelEvent.getType()) {
                case LiveStatusEventType.LIVE_FAIL:
                    showFail(object.toString());
                    break;
                case ErrorEventType.SOCKET_CONNNECT_FAIL:
                    socketConnectFail();
                    break;
                case RtcMediaEventType.LIVE_DRAW:
                    //画笔开关
                    isDraw = (boolean) object;
                    drawVisibility(isDraw);
                    drawTip(isDraw);
                    break;
                case ChatEventType.RECEIVER_CHAT:
                    receiverChatEntity((ChatEntity) object);
                    break;
                case NoticeEventType.BROADCAST:
                case NoticeEventType.NOTICE:
                    // Broadcasts and notices are passed as a plain Object, unlike chat messages,
                    // which are cast to ChatEntity first.
                    receiverChatEntity(object);
                    break;
                case VoteEventType.LIVE_VOTE_START:
                    if (object != null) {
                        mOtmVoteManager.voteStart((VoteEntity) object);
                    }
                    // The red-point tip is refreshed even when the payload is null; LIVE_VOTE_ALL
                    // only loads the list and skips the refresh.
                    voteRedPointTip();
                    break;
                case VoteEventType.LIVE_VOTE_ALL:
                    if (object != null) {
                        mOtmVoteManager.addVoteList((List) object);
                    }
                    break;
                case VoteEventType.LIVE_VOTE_STOP:
                    if (object != null) {
                        mOtmVoteManager.voteStop(((VotePubEntity) object));
                    }
                    voteRedPointTip();
                    break;
                case VoteEventType.LIVE_VOTE_DEL:
                    if (object != null) {
                        VoteDelEntity voteDelEntity = (VoteDelEntity) object;
                        mOtmVoteManager.voteDel(voteDelEntity);
                    }
                    voteRedPointTip();
                    break;
                case NoticeEventType.ROLL:
                    // The helper is wrapped around the roll view once; later roll events only
                    // replace its entity.
                    if (mRollMarqueeHelper == null) {
                        mRollMarqueeHelper = new RollMarqueeHelper((LinearLayout) mDatabinding.whiboardOprator.otmRoll.getRoot());
                        mRollMarqueeHelper.setRollClickListener(new RollMarqueeHelper.RollClickListener() {
                            @Override
                            public void onTextClick(String link) {
                                // A clicked roll link is opened only after the user confirms the
                                // dialog, via an ACTION_VIEW intent for the parsed link.
                                AlertDialogFactory.showAlertDialog(getSupportFragmentManager(), "提示", "即将跳转到浏览器", "确定", "取消", new AlertDialogFragment.AlertDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        Uri uri = Uri.parse(link);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                    RollEntity rollEntity = (RollEntity) viewModelEvent.getObject();
                    mRollMarqueeHelper.setRollEntity(rollEntity);
                    break;
                case VideoModeEventType.DESTOP_MODE:
                case VideoModeEventType.RTC_DESTOP_MODE:
                    changeToDesktopMode(true);

                    break;
                case VideoModeEventType.CAMERA_MODE:
                case VideoModeEventType.RTC_MODE:
                    changeToDesktopMode(false);
                    break;
                case ErrorEventType.ERROR_MESSAGE:
                    if (object != null) {
                        String msg = (String) object;
                        showToast(msg);
                    }
                    break;
                case 1200:
                    // The Rect payload is passed to the multimedia manager only when that manager
                    // exists.
                    if (multiMediaViewManager != null) {
                        Rect rect = (Rect) viewModelEvent.getObject();
                        multiMediaViewManager.setRect(rect);
                    }
                    break;
            }
        }
    };
    /**
     * Toggles between desktop-share mode and whiteboard mode: exactly one of the whiteboard and
     * desktop containers is visible, and drawWrapperVisibility receives the same flag.
     */
    private void changeToDesktopMode(boolean isDesktop) {
        if (!isDesktop) {
            // Leaving desktop mode first closes any whiteboard full screen, so the whiteboard
            // reappears in its normal layout.
            baseViewModel.getFullScreenHelper().closeWhiteboardFullScreen();
        }
        whiteboardLayout().setVisibility(isDesktop ? View.GONE : View.VISIBLE);
        mDatabinding.whiboardOprator.flDesktopLayout.setVisibility(isDesktop ? View.VISIBLE : View.GONE);
        drawWrapperVisibility(isDesktop);
    }
    /**
     * 观察直播状态
     */
    private Observer liveStatusObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent viewModelEvent) {
            // Unlike liveObserver, this switch reads the event without a null check.
            switch (viewModelEvent.getType()) {
                case LiveStatusEventType.LIVE_START:
                    //初始化成功,显示其他的view
                    showView();

                    break;
                case LiveStatusEventType.LIVE_FAIL:
                    String msg = (String) viewModelEvent.getObject();
                    showFail(msg);
                    break;
                case LiveStatusEventType.LIVE_STOP:
                    // A stop resets state and then hides the controls; LIVE_WAIT only hides them.
                    reset();
                    hideView();
                    break;
                case LiveStatusEventType.LIVE_WAIT:
                    hideView();
                    break;
                case LiveStatusEventType.MEMBER_FORCEOUT:
                    memberForceout();
                    break;
                case LiveStatusEventType.MEMBER_KICK:
                    memberKick();
                    break;
            }

        }
    };

    protected Observer rtcObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent viewModelEvent) {
            Object object = viewModelEvent.getObject();
            switch (viewModelEvent.getType()) {
                // When RTC access is allowed, the user entity decides which media controls are
                // shown.
                case RtcStatusEventType.RTC_ALLOW:
                    RtcUserEntity videoItem = (RtcUserEntity) object;
                    setMediaVisibility(videoItem);
                    break;
            }
        }
    };

    /**
     * 显示其他的所有view
     */
    private void showView() {
        whiteboardLayout().setVisibility(View.VISIBLE);
        // Clearing the selected state means the next tap in fullScreenForPPT enters full screen
        // again.
        mDatabinding.bottomBar.ivFullScreen.setSelected(false);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.VISIBLE);
        titleAndTimeVisibility(View.VISIBLE);
        ivNetState().setVisibility(View.VISIBLE);
        hideMultipleStatusLayout();
        // The title is read from the ViewModel when the live session starts, not when the screen
        // is created.
        mDatabinding.toolBar.titleTv.setText(baseViewModel.getLiveTitle());
        setSwapVideoVisiable(View.VISIBLE);
    }

    /**
     * 隐藏直播相关的view,释放跑马灯
     * 关闭视频全屏
     */
    private void hideView() {
        titleAndTimeVisibility(View.GONE);
        drawVisibility(false);
        ivNetState().setVisibility(View.GONE);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);

        // Any open video full screen is closed along with the other controls, so a stopped or
        // waiting session is not left zoomed.
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
        hideMultipleStatusLayout();

        // The audio, video and swap buttons are hidden here and become visible again through the
        // RTC_ALLOW and LIVE_START paths.
        setAudioVisibility(View.GONE);
        setVideoVisibility(View.GONE);
        setSwapVideoVisiable(View.GONE);
        if (mRollMarqueeHelper != null) {
            mRollMarqueeHelper.release();
        }
    }

    /**
     * A message containing "房间已满" shows the empty state of the status layout; any other failure
     * shows the error state.
     */
    private void showFail(String msg) {
        if (msg.contains("房间已满")) {
            mDatabinding.whiboardOprator.mlMultiStatus.showEmpty();
        } else {
            mDatabinding.whiboardOprator.mlMultiStatus.showError();
        }
    }

    private void hideMultipleStatusLayout() {
        mlStatusLayout().showContent();
    }


    @Override
    protected void initChatInputManager() {
        super.initChatInputManager();
        // Chat sends go through the ViewModel; on success the input text and send button are
        // reset, and on failure the SDK message is toasted.
        otmChatInputManager.setOnSendListener(new OtmChatInputManager.OnSendListener() {
            @Override
            public void sendMessage(String msg) {
                baseViewModel.sendMessage(msg, new Callback<JSONObject>() {
                    @Override
                    public void success(JSONObject result) {
                        // The input manager is checked again because the callback may arrive after
                        // it has been released.
                        if (otmChatInputManager != null) {
                            otmChatInputManager.resetMsgTextAndSendBtn();
                        }
                    }

                    @Override
                    public void failed(String msg) {
                        ToastUtil.show(LiveOneToOneNativeActivity.this, msg, Toast.LENGTH_SHORT);
                    }
                });

            }

            @Override
            public void sendQuestion(String msg) {

            }

            @Override
            public void sendFlower() {

            }
        });
    }

    /**
     * RecyclerView视频列表设置adapter和layoutmanager
     */
    private void initAdapter() {
        // The video column is a vertical list whose spacing depends on its width, so the
        // decoration is added after layout.
        mDatabinding.videoLayout.setLayoutManager(new LinearLayoutManager(this));
        // Posting waits until videoLayout has a measured width; called directly, getWidth would
        // return 0. Example: width 300 gives itemHeight 225, and with a screen height of 1000 the
        // space is (1000 - 450) / 3 = 183, so two 4:3 tiles and three gaps fill the height.
        mDatabinding.videoLayout.post(new Runnable() {
            @Override
            public void run() {
                int itemHeight = mDatabinding.videoLayout.getWidth() * 3 / 4;
                toastXOffset= mDatabinding.videoLayout.getWidth();
                int space = (DensityUtils.getScreenHeight(LiveOneToOneNativeActivity.this) - 2 * itemHeight) / 3;
                mDatabinding.videoLayout.addItemDecoration(new CommonItemDecoration(0, space).topMargin(space));
            }
        });
        otoVideoAdapter = new OTOVideoAdapter();
        // The adapter holds the ViewModel's own list, so updateItemOfPart and notifyDataSetChanged
        // show the ViewModel's changes without copying data.
        otoVideoAdapter.setDataList(baseViewModel.getVideoList());
        otoVideoAdapter.setOnItemDoubleClickListener(new BaseDatabindingAdapter.OnItemDoubleClickListener<VideoStatusData>() {
            @Override
            public void onItemDoubleClick(VideoStatusData data, int position) {
                //双击全屏
                fullScreenForVideo(data, true);
            }
        });
        // The adapter's enter and exit callbacks and a double tap all go through
        // fullScreenForVideo.
        otoVideoAdapter.setOnFullScreenListener(new OTOVideoAdapter.OnFullScreenListener() {
            @Override
            public void onExitFullScreen(VideoStatusData data) {
                fullScreenForVideo(data, false);
            }

            @Override
            public void onFullScreen(VideoStatusData data) {
                fullScreenForVideo(data, true);

            }
        });
        mDatabinding.videoLayout.setAdapter(otoVideoAdapter);
    }

    /**
     * Puts one video tile into or out of full screen; this does nothing unless the session is live
     * and the tile's view exists.
     */
    private void fullScreenForVideo(VideoStatusData videoStatusData, boolean isFullScreen) {
        if (mDatabinding.videoLayout == null) {
            return;
        }
        if (!baseViewModel.isLiving()) {
            return;
        }
        isFullscreen = isFullScreen;
        // An entry not in the list gives -1, getChildAt(-1) returns null, and the method returns
        // early.
        int position = baseViewModel.getVideoList().indexOf(videoStatusData);
        ViewGroup child = (ViewGroup) mDatabinding.videoLayout.getChildAt(position);

        if (child == null) {
            return;
        }
        BaseDatabindingAdapter.ViewHolder videoHolder = (BaseDatabindingAdapter.ViewHolder) mDatabinding.videoLayout.getChildViewHolder(child);
        // The helper moves the tile view first; then the holder's fullscreen binding variable is
        // set and executePendingBindings applies it at once, so the tile's controls match the new
        // state.
        baseViewModel.getFullScreenHelper().toggleVideoFullScreen(child, isFullScreen);
        videoHolder.getBinding().setVariable(BR.fullscreen, isFullScreen);
        videoHolder.getBinding().executePendingBindings();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The back button opens the exit dialog, and the full-screen button toggles PPT full
        // screen, both through banFrequentlyClick.
        banFrequentlyClick(mDatabinding.toolBar.backIv, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                popupBackDialog();
            }
        });
        banFrequentlyClick(mDatabinding.bottomBar.ivFullScreen, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                fullScreenForPPT();
            }
        });

    }

    //全屏ppt模式
    private void fullScreenForPPT() {

        // The button's selected state is the source of truth: each tap flips it, copies it to
        // isFullscreen and hides the video column while in full screen.
        boolean fullscreen = !mDatabinding.bottomBar.ivFullScreen.isSelected();
        isFullscreen = fullscreen;
        mDatabinding.bottomBar.ivFullScreen.setSelected(fullscreen);
        setRVVideoVisiable(fullscreen ? View.GONE : View.VISIBLE);
    }

    protected void setRVVideoVisiable(int visiable) {
        mDatabinding.videoLayout.setVisibility(visiable);
    }

    @Override
    public void notifyItemRangeChanged(int position, int counts) {
    }

    @Override
    public void notifyItemRemoved(int position, int counts) {
    }

    @Override
    public void updateItemOfPart(int position, int part) {
        // The part value is passed as the change payload, so the adapter can rebind only that part
        // of the item at position.
        mDatabinding.videoLayout.getAdapter().notifyItemChanged(position, part);

    }

    @Override
    public void notifyDataSetChanged() {
        mDatabinding.videoLayout.getAdapter().notifyDataSetChanged();
    }


    @Override
    protected void showToast(String msg) {
        // Toasts are centered; the offset argument is 0 in full screen and otherwise minus half of
        // toastXOffset, e.g. -150 for a 300-pixel video column.
        ToastUtil.show(this, msg,  Gravity.CENTER, isFullscreen ? 0 : -toastXOffset / 2, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // liveObserver is cleared after the base class has finished its own teardown.
        liveObserver = null;
        if (handler != null) {
            // A null token removes every pending callback and message from this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onLiveTime(long time) {
        // Elapsed live time from the ViewModel's timer is forwarded to the base class's
        // setLiveTime.
        setLiveTime(time);
    }

    private void initGuide() {
    }
}
