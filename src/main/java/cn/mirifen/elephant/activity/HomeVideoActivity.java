/*
 * Plays a free trial video and shows the course it belongs to, then hands the collection state
 * back to the caller when it closes. initView picks one of two start paths from intent extras. For
 * a promoted order it asks the presenter for the course, which arrives in onCoursePromoteSuccess
 * and then fills the header and list. Otherwise the header comes straight from extras and the
 * presenter fetches the play authorization. Authorizations from the presenter and from a list
 * VideoMessage both reach the player through onMyAuditionDetailSuccess, and goodsId and
 * isCollection are shared by the header, the collect button and finish.
 */
package cn.mirifen.elephant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.contract.AuditionVideoDetailContract;
import cn.mirifen.elephant.evenbus.VideoMessage;
import cn.mirifen.elephant.fragment.home.ShitingVideoFragment;
import cn.mirifen.elephant.presenter.AuditionVideoDetailPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.source.VidAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试听视频：播放所选免费视频，下方为试听目录；返回时带回收藏状态 isCollection
 */
public class HomeVideoActivity extends BaseMvpActivity<AuditionVideoDetailPresenter> implements AuditionVideoDetailContract.View {

    @BindView(R.id.aliyunVodPlayerView)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_focus_on)
    TextView tvCourseFocusOn;
    @BindView(R.id.tv_effective_time)
    public TextView tvEffectiveTime;
    private String goodsId;
    private boolean isCollection;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_video;
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy; without it, VideoMessage posts
        // from the list never reach onVideoMessage.
        EventBus.getDefault().register(this);
        mPresenter = new AuditionVideoDetailPresenter();
        mPresenter.attachView(this);
        // The extra "collect" equal to 1 starts the screen as collected; any other value, or a
        // missing extra (which defaults to 0), starts it as not collected.
        setCollection(getIntent().getIntExtra("collect", 0) == 1);
        if (getIntent().getBooleanExtra("is_promote", false)) {
            // No play authorization is requested on this path, and goodsId stays null until
            // onCoursePromoteSuccess runs showCourse.
            mPresenter.coursePromote(getIntent().getStringExtra("order_id"));
        } else {
            showCourse(getIntent().getStringExtra("goods_id"), getIntent().getStringExtra("title_name"), getIntent().getStringExtra("day_time"));
            mPresenter.auditionDetail(getIntent().getStringExtra("video_id"));
        }
    }

    //课程信息与试听目录
    private void showCourse(String goods_id, String title, String dayTime) {
        goodsId = goods_id;
        tvCourseName.setText(title);
        tvEffectiveTime.setText(dayTime);
        // The list fragment gets the goods id and the intent's video_id, and replace swaps out any
        // list left from an earlier showCourse call.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_video_list, ShitingVideoFragment.newInstance(goods_id, getIntent().getStringExtra("video_id")))
                .commit();
    }

    private void setCollection(boolean collection) {
        isCollection = collection;
        tvCourseFocusOn.setText(collection ? "已收藏" : "收藏");
    }

    //目录中点了试听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoMessage(VideoMessage message) {
        // Only message value 0 carries a video to play; other values are ignored here.
        if (message.getMessage() == 0) {
            onMyAuditionDetailSuccess(message.been);
        }
    }

    @Override
    public void onMyAuditionDetailSuccess(AuditionVideoDetailBeen bean) {
        // Code 0 means success: the response's vid and play auth, together with the global region,
        // form the VidAuth handed to the player. Any other code goes to onFail.
        if (bean.getCode() == 0) {
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(bean.getData().getVid());
            vidAuth.setRegion(GlobalPlayerConfig.mRegion);
            vidAuth.setPlayAuth(bean.getData().getPlay_auth());
            mAliyunVodPlayerView.setAuthInfo(vidAuth);
        } else {
            onFail(bean.getCode(), bean.getMsg());
        }
    }

    @Override
    public void onCoursePromoteSuccess(CoursePromoteBeen bean) {
        if (bean.getCode() == 0) {
            // The goods id is turned into a String by concatenating it with an empty string. The
            // expiry gets a fixed label prefix, while the extras path shows day_time exactly as
            // given.
            showCourse(bean.getData().getGoods_id() + "", bean.getData().getCourse_title(), "到期时间：" + bean.getData().getValidity_at());
        } else {
            onFail(bean.getCode(), bean.getMsg());
        }
    }

    @Override
    public void onAddCollectionSuccess(AddCollectionBeen bean) {
        if (bean.getCode() == 0) {
            // A server status of 0 means not collected and any other value means collected. Both
            // the label and the value returned by finish follow it.
            setCollection(bean.getData().getStatus() != 0);
            Utils.toastMessage(this, bean.getMsg());
        } else {
            onFail(bean.getCode(), bean.getMsg());
        }
    }

    //11/12/21/22/23 去登录，其余提示
    private void onFail(int code, String msg) {
        // For example, code 11 shows the message and then opens login, codes 12, 21, 22 and 23
        // open login with no message, and any other code, such as 5, only shows a toast.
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
    public void onAuditionVideoListSuccess(AuditionVideoListBeen bean) {
    }

    @Override
    public void onPlayauthSuccess(PlayauthBeen bean, int type) {
    }

    @Override
    public void onGoodsShardSuccess(GoodsShardBeen bean) {
    }

    @OnClick({R.id.iv_back, R.id.tv_course_focus_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_course_focus_on:
                // goodsId is null until showCourse has run, so a tap before the course is known
                // sends no request.
                if (goodsId != null) {
                    mPresenter.addCollection(goodsId);
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Closing through the back button or any other finish call returns RESULT_OK with the
        // latest isCollection.
        setResult(RESULT_OK, new Intent().putExtra("isCollection", isCollection));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The player view is given its own onDestroy before super so its playback is torn down
        // with the activity.
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void showLoading() {
        // The shared dialog is shown only if it is not already showing, so repeated loading calls
        // do not stack dialogs; hideLoading mirrors this check.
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
