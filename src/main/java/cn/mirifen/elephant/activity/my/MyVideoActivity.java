/*
 * Plays a course video above two tabs, a chapter directory fragment and a Q&A fragment, and
 * reports how far the user watched. initView reads the goods, class and video ids from the intent,
 * builds both fragments and asks the presenter for the video's details. One layout pass later it
 * asks for the class's years. The years callback selects the last year and passes it to the
 * directory fragment. EventBus messages from that fragment either switch the playing video or give
 * the chapter list used to count lectures. Before each video switch and in onPause, the current
 * position is sent to the server in seconds.
 */
package cn.mirifen.elephant.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.HomeStringVPAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoDetailContract;
import cn.mirifen.elephant.evenbus.MyVideoListMessage;
import cn.mirifen.elephant.evenbus.MyVideoMessage;
import cn.mirifen.elephant.fragment.home.DaYiVideoFragment;
import cn.mirifen.elephant.fragment.my.MyVideoFragment;
import cn.mirifen.elephant.presenter.VideoDetailPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.source.VidAuth;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的课程听课：播放器 + 目录（按年份）/答疑
 */
public class MyVideoActivity extends BaseMvpActivity<VideoDetailPresenter> implements VideoDetailContract.View {

    /**
     * None of these views is assigned in this class, yet initView uses them directly, so they must
     * be set before it runs.
     */
    ViewPager vpFragmentCourse;
    TabLayout mTabLayout;
    TextView tvTiwen;
    TextView tvCourseName;
    TextView tvEffectiveTime;
    TextView mDownloadImageView;
    TextView tvCourseFocusOn;
    TextView tvYear;
    TextView tvNian;
    TextView tvSwitch;
    AliyunVodPlayerView mAliyunVodPlayerView;

    /**
     * videoId is replaced each time a video's details succeed, so it always names the video whose
     * progress saveProgress reports.
     */
    private String goodsId, classId, videoId;
    /**
     * Set to true after the first successful load and never reset, so from then on every pause and
     * every video switch reports progress.
     */
    private boolean playing;
    private MyVideoFragment myVideoFragment;
    private DaYiVideoFragment daYiVideoFragment;
    /**
     * Filled by onClassDetailYearListSuccess and offered as choices by the tv_switch dialog. It
     * stays empty until that callback runs.
     */
    private List<String> years = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // Registered before any request, so messages from the fragments are delivered. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mPresenter = new VideoDetailPresenter();
        mPresenter.attachView(this);
        goodsId = getIntent().getStringExtra("goods_id");
        classId = getIntent().getStringExtra("class_id");
        videoId = getIntent().getStringExtra("video_id");
        tvCourseName.setText(getIntent().getStringExtra("title"));
        myVideoFragment = MyVideoFragment.newInstance(goodsId, videoId, classId);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("目录");
        titles.add("答疑");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(myVideoFragment);
        daYiVideoFragment = DaYiVideoFragment.newInstance(goodsId, classId);
        fragments.add(daYiVideoFragment);
        // A limit of 2 keeps both tabs alive offscreen, so switching tabs does not recreate either
        // fragment.
        vpFragmentCourse.setOffscreenPageLimit(titles.size());
        vpFragmentCourse.setAdapter(new HomeStringVPAdapter(getSupportFragmentManager(), titles, fragments));
        mTabLayout.setupWithViewPager(vpFragmentCourse);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDownloadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyVideoActivity.this, DownloadListViewActivity.class);
                // Passes the directory fragment's listBeen as it stands at the moment of the
                // click.
                intent.putExtra("data", myVideoFragment.listBeen);
                intent.putExtra("goods_id", goodsId);
                intent.putExtra("class_id", classId);
                startActivity(intent);
            }
        });
        mPresenter.videoDetail(goodsId, classId, videoId);
        // 目录页的视图建好后再取年份（postYear 要用它的 presenter）
        vpFragmentCourse.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.classDetailYearList(goodsId, classId);
            }
        });
    }

    /**
     * Handles the ask, favourite and year-switch views, choosing the branch by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tiwen:
                // 答疑页上弹出提问框，目录页打开提问页
                if (vpFragmentCourse.getCurrentItem() == 1) {
                    daYiVideoFragment.showAsk();
                    break;
                }
                Intent intent = new Intent(this, AskQuestionsActivity.class);
                intent.putExtra("class_id", classId);
                startActivity(intent);
                break;
            case R.id.tv_course_focus_on:
                // The state the server returns after this call arrives in onAddCollectionSuccess.
                mPresenter.addCollection(goodsId);
                break;
            case R.id.tv_switch:
                // which is used directly as an index into years. If the list is still empty, the
                // dialog has no items to pick.
                new AlertDialog.Builder(this).setItems(years.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectYear(years.get(which));
                    }
                }).show();
                break;
        }
    }

    /**
     * Updates the shown year and passes it to the directory fragment through postYear.
     */
    private void selectYear(String year) {
        tvYear.setText(year);
        myVideoFragment.postYear(year);
    }

    // 目录里点的视频
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMyVideoMessage(MyVideoMessage messageEvent) {
        // POSTING runs this on the thread that posts the message. A video picked in the directory
        // goes through the same path as the first details response, which includes saving the
        // outgoing video's progress.
        onVideoDetailSuccess(messageEvent.been);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMyVideoListMessage(MyVideoListMessage messageEvent) {
        // Counts lectures as the sum of chapter sizes over all returned sections. For example,
        // sections with 3 and 5 chapters show 共8讲. A non-zero code leaves the text unchanged.
        if (messageEvent.been.getCode() == 0) {
            int total = 0;
            for (MyCourseChapterListBeen.DataBean b : messageEvent.been.getData()) {
                total += b.getCourse_video_chapter().size();
            }
            tvEffectiveTime.setText("共" + total + "讲");
        }
    }

    @Override
    public void onVideoDetailSuccess(VideoDetailBeen bean) {
        if (bean.getCode() == 0) {
            // The outgoing video's progress is saved before videoId is overwritten. Reversing
            // these two steps would report the old position under the new id.
            saveProgress();
            videoId = bean.getData().getId();
            tvCourseName.setText(bean.getData().getTitle());
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(bean.getData().getVid());
            // The player is given the response's vid and play-auth token, plus the region from the
            // player's global config.
            vidAuth.setRegion(GlobalPlayerConfig.mRegion);
            vidAuth.setPlayAuth(bean.getData().getPlay_auth());
            mAliyunVodPlayerView.setAuthInfo(vidAuth);
            playing = true;
        } else {
            onFail(bean.getCode(), bean.getMsg());
        }
    }

    // 上报正在播放视频的进度（秒）
    private void saveProgress() {
        if (playing) {
            // The position is divided by 1000 with integer division, so 125400 becomes "125". The
            // last argument is always "0".
            mPresenter.updateProgress(videoId, goodsId, mAliyunVodPlayerView.getCurrentPosition() / 1000 + "", "0");
        }
    }

    @Override
    public void onClassDetailYearListSuccess(ClassDetailYearListBeen bean) {
        // Selects the last entry in the order the server returned. For example, with three years
        // the third one is shown and sent to the directory fragment.
        if (bean.getCode() == 0) {
            years.clear();
            years.addAll(bean.getData());
            if (years.size() > 0) {
                selectYear(years.get(years.size() - 1));
            }
        } else {
            onFail(bean.getCode(), bean.getMsg());
        }
    }

    @Override
    public void onAddCollectionSuccess(AddCollectionBeen bean) {
        if (bean.getCode() == 0) {
            // Status 0 means the course is not a favourite after the call: the label reads 收藏 and
            // the toast says the favourite was cancelled. Any other status means it is now a
            // favourite.
            tvCourseFocusOn.setText(bean.getData().getStatus() == 0 ? "收藏" : "已收藏");
            Toast.makeText(this, bean.getData().getStatus() == 0 ? "已取消收藏" : "收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            onFail(bean.getCode(), bean.getMsg());
        }
    }

    /**
     * Shared failure handling: codes 11, 12, 21, 22 and 23 open LoginActivity, with a toast of the
     * message only for 11. Any other code only toasts.
     */
    private void onFail(int code, String msg) {
        if (code == 11 || code == 12 || code == 21 || code == 22 || code == 23) {
            if (code == 11) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateProgressSuccess(UpdateProgressBeen updateProgressBeen) {

    }

    @Override
    public void onMyCourseChapterListSuccess(MyCourseChapterListBeen myCourseChapterListBeen) {

    }

    @Override
    protected void onPause() {
        // Reports the position each time the screen leaves the foreground, once a video has
        // loaded.
        saveProgress();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // unregister runs only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The player is released after the subscriber is removed, so no later message from the
        // fragments can call into a destroyed player.
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }
}
