/*
 * Shows a course's chapters with their download state and downloads a chosen chapter video through
 * the shared AliyunDownloadManager. An event bus message supplies the video id and title, and the
 * presenter then fetches the video detail. onVideoDetailSuccess stores the vid and play auth in
 * GlobalPlayerConfig, and downloadVideo builds a VidAuth and asks the manager to prepare. The
 * listener's onPrepared sorts the qualities by size and passes them to onDownloadPrepared, which
 * shows a quality picker; the choice starts the download and records it in the shared
 * Global.mDownloadMediaLists. mIsLoadDownloadInfo lets only one prepare run at a time, expired
 * credentials go through refresh, and onCompletion copies the final progress onto the matching
 * chapter.
 */
package cn.mirifen.elephant.activity.my;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.MyDownLoadVideo1Adapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoIdContract;
import cn.mirifen.elephant.evenbus.PostVideoIdMessage;
import cn.mirifen.elephant.presenter.VideoIdPresenter;

import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadInfoListener;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.alivcplayerexpand.view.quality.QualityItem;
import com.aliyun.player.aliyunplayerbase.bean.AliyunPlayAuth;
import com.aliyun.player.aliyunplayerbase.bean.AliyunSts;
import com.aliyun.player.aliyunplayerbase.net.GetAuthInformation;
import com.aliyun.player.aliyunplayerbase.util.NetWatchdog;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.Definition;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.common.base.AlivcListSelectorDialogFragment;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.vodplayerview.global.Global;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadListViewActivity extends BaseMvpActivity<VideoIdPresenter> implements VideoIdContract.View {

    /**
     * Looked up by id in initView rather than bound, so it is null until initView has run.
     */
    RecyclerView rvVideoChapterList;
    /**
     * Chapter groups from the intent's "data" extra; the adapter shows this same list, so flags
     * and progress set on its items appear after notifyDataSetChanged.
     */
    public List<MyCourseChapterListBeen.DataBean> mList = new ArrayList<>();
    public MyCourseChapterListBeen listBeen;
    private MyDownLoadVideo1Adapter downloadVideoAdapter;
    private AlivcListSelectorDialogFragment mAlivcListSelectorDialogFragment;
    // 视频id，点击后进行赋值
    private String mCurrentVideoId;
    /**
     * Visible from downloadVideo until the prepare result arrives or fails.
     */
    private ProgressBar mDownloadProgressBar;
    /**
     * True while a prepare is in flight, so repeated detail results do not start a second prepare.
     * It is reset in onDownloadPrepared, on errors other than expired credentials and when their
     * refresh fails.
     */
    private boolean mIsLoadDownloadInfo = false;
    /**
     * Shared singleton taken from the application context, so downloads and listeners outlive this
     * screen.
     */
    private AliyunDownloadManager mAliyunDownloadManager;
    private MyDownloadInfoListener myDownloadInfoListener;
    /**
     * goodsId and classId come from the intent; videoId and videoTitle come from the latest
     * accepted event message, and videoId is matched against chapter ids.
     */
    private String goodsId, classId, videoId, videoTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list_view;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so messages are only received while the
        // page exists.
        EventBus.getDefault().register(this);

        mPresenter = new VideoIdPresenter();
        mPresenter.attachView(this);
        rvVideoChapterList = findViewById(R.id.rv_video_chapter_list);
        mDownloadProgressBar = findViewById(R.id.download_progress);

        //接受传过来的值
        listBeen = (MyCourseChapterListBeen) getIntent().getSerializableExtra("data");
        // Without a "data" extra the list stays empty and the loops below do nothing.
        if (listBeen != null) {
            mList.clear();
            mList.addAll(listBeen.getData());
        }
        goodsId = getIntent().getStringExtra("goods_id");
        classId = getIntent().getStringExtra("class_id");

        /**已下载》》
         **/
        if (Global.mDownloadMediaLists == null) {
            Global.mDownloadMediaLists = new ArrayList<>();
        }
        // A chapter counts as downloaded when a stored media info's tvName equals the chapter id;
        // for example, a stored info with tvName "42" and progress 60 gives chapter "42" progress
        // 60 and the download flag.
        for (AliyunDownloadMediaInfo b:Global.mDownloadMediaLists) {
            for (MyCourseChapterListBeen.DataBean c:mList) {
                for (MyCourseChapterListBeen.DataBean.CourseVideoChapterBean d:c.getCourse_video_chapter()) {
                    if(b.getTvName().equals(d.getId())){
                        d.setmProgress(b.getProgress());
                        d.setIs_download(true);
                    }
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvVideoChapterList.setItemAnimator(new DefaultItemAnimator());
        rvVideoChapterList.setLayoutManager(manager);
        // The adapter is given mList itself, so the in-place updates below and in the listeners
        // reach it without passing a new list.
        downloadVideoAdapter = new MyDownLoadVideo1Adapter(DownloadListViewActivity.this, mList);
        //使子项获取底部焦点
        rvVideoChapterList.setFocusableInTouchMode(false);
        rvVideoChapterList.setFocusable(false);
        rvVideoChapterList.setAdapter(downloadVideoAdapter);

        // The manager has to exist before the listener is added on the next lines.
        initDownloadManager();
        // 设置Listener
        myDownloadInfoListener = new MyDownloadInfoListener(this);
        mAliyunDownloadManager.addDownloadInfoListener(myDownloadInfoListener);
    }

    private void initDownloadManager() {

        // Connect timeout is 3 seconds and network timeout is 5000 ms, applied to the shared
        // manager each time this page opens.
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        DownloaderConfig mConfig = new DownloaderConfig();
        mConfig.mConnectTimeoutS = 3;
        mConfig.mNetworkTimeoutMs = 5000;

        mAliyunDownloadManager.setDownloaderConfig(mConfig);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPlayauthSuccess(PlayauthBeen playauthBeen, String vid) {

    }

    @Override
    public void onVideoDetailSuccess(VideoDetailBeen data) {
        // Only code 0 proceeds; any other code leaves the flag and stored ids unchanged, so a new
        // message can try again.
        if (data.getCode() == 0) {
            // Marking the play type as AUTH makes refresh fetch a new play auth if the credentials
            // expire.
            GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.AUTH;
            mCurrentVideoId =data.getData().getVid()+"";
            GlobalPlayerConfig.mPlayAuth=data.getData().getPlay_auth();
            // On a cellular connection it only warns; the download still goes ahead.
            if (NetWatchdog.is4GConnected(getApplicationContext())) {
                Toast.makeText(DownloadListViewActivity.this, getString(R.string.alivc_player_doawload_operator), Toast.LENGTH_SHORT).show();
            }
            // The flag stays true after this until onDownloadPrepared, an error or a failed
            // refresh resets it, which blocks new messages in the meantime.
            if (!mIsLoadDownloadInfo) {
                downloadVideo();
            }
            mIsLoadDownloadInfo = true;
        }
    }

    private void downloadVideo() {
        // Returns before touching the progress bar if the manager was never set up.
        if (mAliyunDownloadManager == null) {
            return;
        }

        if (mDownloadProgressBar != null) {
            mDownloadProgressBar.setVisibility(View.VISIBLE);
        }

        // 准备鉴权下载所需VidAuth
        VidAuth vidauth = getVidAuth(mCurrentVideoId);
        // The same VidAuth is kept on the manager and used for the prepare; the result comes back
        // through MyDownloadInfoListener.onPrepared.
        mAliyunDownloadManager.setmVidAuth(vidauth);

        // 准备下载
        mAliyunDownloadManager.prepareDownload(vidauth,videoId,videoTitle);
    }

    /**
     * Runs on the posting thread. The id and title stored here are later passed to prepareDownload
     * and used to mark the chapter, so a message while a prepare is in flight is skipped.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostVideoIdMessage(PostVideoIdMessage messageEvent) {
        if (mIsLoadDownloadInfo) {
            return;
        }
        videoId = messageEvent.getMessage();
        videoTitle = messageEvent.getVideoTitle();
        // The result is delivered to onVideoDetailSuccess.
        mPresenter.videoDetail(goodsId,classId,videoId);

    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected void onDestroy() {
        // The check keeps unregister from being called for an object that is not registered.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 下载管理是共用的，页面关闭后不再接收它的回调
        mAliyunDownloadManager.removeDownloadInfoListener(myDownloadInfoListener);
        super.onDestroy();
    }

    /**
     * Names are built in the same order as infos, which onPrepared has sorted by size, and a
     * selected name is mapped back to its info by comparing names again.
     */
    private void onDownloadPrepared(final List<AliyunDownloadMediaInfo> infos) {
        ArrayList<String> names = new ArrayList<>();
        for (AliyunDownloadMediaInfo info : infos) {
            names.add(QualityItem.getItem(DownloadListViewActivity.this, info.getQuality(), false).getName());
        }

        mAlivcListSelectorDialogFragment = new AlivcListSelectorDialogFragment
                .Builder(getSupportFragmentManager()).setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setItemColor(ContextCompat.getColor(this, R.color.alivc_common_font_red_wine))
                .setUnItemColor(ContextCompat.getColor(this, R.color.alivc_common_font_black))
                .setNewData(names)
                .setDialogAnimationRes(R.style.Dialog_Animation)
                .setOnListItemSelectedListener(new AlivcListSelectorDialogFragment.OnListItemSelectedListener() {
                    private File mFile;
                    private String mPath;

                    @Override
                    public void onClick(final String qualityName) {
                        // Takes the first info whose quality name equals the choice; the break
                        // stops the search after it.
                        for (AliyunDownloadMediaInfo info : infos) {
                            if (QualityItem.getItem(DownloadListViewActivity.this, info.getQuality(), false).getName().equals(qualityName)) {
                                // When the shared list already holds this info, its saved path
                                // decides whether the file is already on disk.
                                if (Global.mDownloadMediaLists.contains(info)) {
                                    mPath = Global.mDownloadMediaLists.get(Global.mDownloadMediaLists.indexOf(info)).getSavePath();

                                    // An empty path becomes "", and a File with an empty path does
                                    // not exist, so that case falls through to startDownload.
                                    if (TextUtils.isEmpty(mPath)) {
                                        mPath = "";
                                    }

                                    mFile = new File(mPath);
                                    // An existing file means this quality is already downloaded:
                                    // the user gets a toast and no new download starts.
                                    if (mFile.exists()) {
                                        Toast.makeText(DownloadListViewActivity.this,
                                                getString(R.string.alivc_player_download_repeat_add),
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        mAliyunDownloadManager.startDownload(info);
                                    }

                                } else {
                                    // A new info goes to the front of the shared list so the
                                    // newest download is first.
                                    mAliyunDownloadManager.startDownload(info);
                                    if (!Global.mDownloadMediaLists.contains(info)) {
                                        Global.mDownloadMediaLists.add(0, info);
                                    }
                                }
                                break;
                            }
                        }
                        // 标记当前视频为已下载
                        for (MyCourseChapterListBeen.DataBean b : mList) {
                            for (MyCourseChapterListBeen.DataBean.CourseVideoChapterBean c : b.getCourse_video_chapter()) {
                                if (c.getId().equals(videoId)) {
                                    c.setIs_download(true);
                                    downloadVideoAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }).create().show();

        // Hidden once the picker is up, whatever the user later chooses.
        if (mDownloadProgressBar != null) {
            mDownloadProgressBar.setVisibility(View.GONE);
        }
        if (mAlivcListSelectorDialogFragment != null) {
            // Sets the dialog's selected entry to the name QualityItem gives for an empty quality
            // string.
            mAlivcListSelectorDialogFragment.setPosition(QualityItem.getItem(this, "", false).getName());
        }
        // Cleared here so the next event message can start another request while the picker is
        // still open.
        mIsLoadDownloadInfo = false;

    }

    // 下载完成：对应章节显示下载完
    private void onDownloaded(AliyunDownloadMediaInfo info) {
        // Uses the same tvName-to-chapter-id match as initView and copies the manager's progress
        // onto that chapter.
        for (MyCourseChapterListBeen.DataBean b : mList) {
            for (MyCourseChapterListBeen.DataBean.CourseVideoChapterBean c : b.getCourse_video_chapter()) {
                if (c.getId().equals(info.getTvName())) {
                    c.setmProgress(info.getProgress());
                    downloadVideoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Static, with a weak reference, so it holds no implicit reference to the activity. It is
     * removed in onDestroy, and callbacks that arrive after the activity is collected are ignored.
     */
    private static class MyDownloadInfoListener implements AliyunDownloadInfoListener {

        /**
         * Becomes null once the activity is collected, and every callback that uses it checks for
         * that first.
         */
        private WeakReference<DownloadListViewActivity> weakReference;

        public MyDownloadInfoListener(DownloadListViewActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Ascending by size, so sizes 300, 100 and 200 are ordered 100, 200, 300 and the
            // picker lists the smallest first.
            Collections.sort(infos, new Comparator<AliyunDownloadMediaInfo>() {
                @Override
                public int compare(AliyunDownloadMediaInfo mediaInfo1, AliyunDownloadMediaInfo mediaInfo2) {
                    if (mediaInfo1.getSize() > mediaInfo2.getSize()) {
                        return 1;
                    } else if (mediaInfo1.getSize() < mediaInfo2.getSize()) {
                        return -1;
                    } else if (mediaInfo1.getSize() == mediaInfo2.getSize()) {
                        return 0;
                    }
                    return 0;

                }
            });

            // The sort runs even when the activity is gone; only the UI step is skipped.
            DownloadListViewActivity activity = weakReference.get();
            if (activity != null) {
                activity.onDownloadPrepared(infos);
            }
        }


        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String msg, String requestId) {
            DownloadListViewActivity activity = weakReference.get();
            if (activity != null) {

                // 鉴权信息过期时重新获取鉴权信息
                if (errorCode.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue()
                        || errorCode.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
                    activity.refresh(true);
                } else {
                    // Any other error hides the progress bar and clears the flag so a later
                    // message can start a new request.
                    if (activity.mDownloadProgressBar != null) {
                        activity.mDownloadProgressBar.setVisibility(View.GONE);
                    }
                    activity.mIsLoadDownloadInfo = false;
                }
            }

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo infos) {
            // Removes the deleted item from the shared list so initView does not mark its chapter
            // again next time.
            if(infos !=null && Global.mDownloadMediaLists.size() >0){
                Global.mDownloadMediaLists.remove(infos);
            }
        }

        @Override
        public void onDeleteAll() {
            int size = Global.mDownloadMediaLists.size();
            if (size > 0) {
                Global.mDownloadMediaLists.clear();
            }
        }

        /**
         * No handling is done for add, start, stop, wait or progress events; chapter progress is
         * only updated on completion.
         */
        @Override
        public void onAdd(AliyunDownloadMediaInfo infos) {

        }

        @Override
        public void onStart(AliyunDownloadMediaInfo infos) {
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo infos) {

        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo infos, int progress) {
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo infos) {
            DownloadListViewActivity activity = weakReference.get();
            if (activity != null) {
                activity.onDownloaded(infos);
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo infos) {

        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo info) {

        }
    }

    /**
     * Fetches fresh credentials for the current play type. Only when isDownload is true does it
     * set them on the manager and prepare again. Play types other than STS and AUTH do nothing,
     * and fetch errors are toasted and end the attempt.
     */
    private void refresh(final boolean isDownload) {
        if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.STS) {
            // The STS branch stores the new key id, token and secret in GlobalPlayerConfig, and
            // getVidSts reads them from there.
            new GetAuthInformation().getVideoPlayStsInfo(new GetAuthInformation.OnGetStsInfoListener() {
                @Override
                public void onGetStsError(String msg) {

                    ToastUtils.show(DownloadListViewActivity.this, msg);
                    // A failed fetch hides the bar and clears the flag, which ends this attempt.
                    mDownloadProgressBar.setVisibility(View.GONE);
                    mIsLoadDownloadInfo = false;

                }

                @Override
                public void onGetStsSuccess(AliyunSts.StsBean stsbean) {
                    // If the bean is null nothing further happens, and the flag stays set.
                    if (stsbean != null) {
                        GlobalPlayerConfig.mStsAccessKeyId = stsbean.getAccessKeyId();
                        GlobalPlayerConfig.mStsSecurityToken = stsbean.getSecurityToken();
                        GlobalPlayerConfig.mStsAccessKeySecret = stsbean.getAccessKeySecret();
                        // sts鉴权需要获取sts方式鉴权所需VidSts：
                        VidSts vidSts = getVidSts(mCurrentVideoId);
                        // The credentials are saved either way; only a download refresh
                        // re-prepares.
                        if (isDownload) {
                            mAliyunDownloadManager.setmVidSts(vidSts);
                            mAliyunDownloadManager.prepareDownload(vidSts);
                        }
                    }

                }
            });
        }
        else if(GlobalPlayerConfig.mCurrentPlayType ==GlobalPlayerConfig.PLAYTYPE.AUTH){
            // The AUTH branch replaces the play auth in GlobalPlayerConfig, which getVidAuth then
            // reads.
            new GetAuthInformation().getVideoPlayAuthInfo(new GetAuthInformation.OnGetPlayAuthInfoListener() {
                @Override
                public void onGetPlayAuthError(String msg) {

                    ToastUtils.show(DownloadListViewActivity.this, msg);
                    mDownloadProgressBar.setVisibility(View.GONE);
                    mIsLoadDownloadInfo = false;

                }

                @Override
                public void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean playAuthBean) {
                    if (playAuthBean != null) {

                        GlobalPlayerConfig.mPlayAuth = playAuthBean.getPlayAuth();

                        // vid鉴权需要获取vid方式鉴权所需VidAuth：
                        VidAuth vidAuth = getVidAuth(mCurrentVideoId);
                        if(isDownload){
                            mAliyunDownloadManager.setmVidAuth(vidAuth);
                            // Prepares again with the same id and title as the first attempt, so
                            // the result still maps to the same chapter.
                            mAliyunDownloadManager.prepareDownload(vidAuth,videoId,videoTitle);
                        }

                    }
                }
            });
        }

    }

    /**
     * 根据GlobalPlayerConfig类中的设置生成{@link VidAuth}
     * @param vid vid
     */
    private VidAuth getVidAuth(String vid){
        // Built entirely from GlobalPlayerConfig; a preview time above zero adds a preview play
        // config, and auto switching limits the definitions to DEFINITION_AUTO.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setRegion(GlobalPlayerConfig.mRegion);
        vidAuth.setPlayAuth(GlobalPlayerConfig.mPlayAuth);
        if (GlobalPlayerConfig.mPreviewTime > 0) {
            VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
            vidPlayerConfigGen.setPreviewTime(GlobalPlayerConfig.mPreviewTime);
            vidAuth.setPlayConfig(vidPlayerConfigGen);
        }

        if (GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen) {
            List<Definition> list = new ArrayList<>();
            list.add(Definition.DEFINITION_AUTO);
            vidAuth.setDefinition(list);
        }

        return vidAuth;
    }

    private VidSts getVidSts(String vid){
        // Same rules as getVidAuth, but it carries the STS key id, token and secret that refresh
        // stored.
        VidSts vidSts = new VidSts();
        vidSts.setVid(vid);
        vidSts.setRegion(GlobalPlayerConfig.mRegion);
        vidSts.setAccessKeyId(GlobalPlayerConfig.mStsAccessKeyId);
        vidSts.setSecurityToken(GlobalPlayerConfig.mStsSecurityToken);
        vidSts.setAccessKeySecret(GlobalPlayerConfig.mStsAccessKeySecret);
        if (GlobalPlayerConfig.mPreviewTime > 0) {
            VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
            vidPlayerConfigGen.setPreviewTime(GlobalPlayerConfig.mPreviewTime);
            vidSts.setPlayConfig(vidPlayerConfigGen);
        }
        if (GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen) {
            List<Definition> list = new ArrayList<>();
            list.add(Definition.DEFINITION_AUTO);
            vidSts.setDefinition(list);
        }

        return vidSts;
    }

}
