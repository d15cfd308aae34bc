/*
 * Lists a course's trial videos, grouped by chapter, inside HomeVideoActivity. initView requests
 * the list for the good_id and video_id from the arguments. On success it builds the list with a
 * CourseNumVideo2Adapter, which also gets the title view and the presenter, and writes the lecture
 * total into the host's tvEffectiveTime. Detail results from the presenter are posted on EventBus
 * as a VideoMessage; the other contract callbacks do nothing.
 */
package cn.mirifen.elephant.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.CourseNumVideo2Adapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.contract.AuditionVideoDetailContract;
import cn.mirifen.elephant.evenbus.VideoMessage;
import cn.mirifen.elephant.presenter.AuditionVideoDetailPresenter;

import org.greenrobot.eventbus.EventBus;

public class ShitingVideoFragment extends BaseMvpFragment<AuditionVideoDetailPresenter> implements AuditionVideoDetailContract.View {

    TextView tvTitleName;
    RecyclerView rvVideoChapterList;
    private TextView tv_name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shiting_video;
    }

    @Override
    protected void initView(View rootView) {
        mPresenter = new AuditionVideoDetailPresenter();
        mPresenter.attachView(this);
        // The request starts before the views below are looked up; both views are used only in the
        // success callback.
        mPresenter.auditionVideoList(getArguments().getString("good_id"), getArguments().getString("video_id"));
        // tvTitleName is bound to the tv_name view and handed to the adapter, which can write into
        // it.
        tvTitleName = rootView.findViewById(R.id.tv_name);
        rvVideoChapterList = rootView.findViewById(R.id.rv_video_chapter_list);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onAuditionVideoListSuccess(AuditionVideoListBeen bean) {
        if (bean.getCode() == 0) {
            // The layout manager and a new adapter are set on every successful response, so a
            // later response replaces the whole list.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.VERTICAL);
            rvVideoChapterList.setItemAnimator(new DefaultItemAnimator());
            rvVideoChapterList.setLayoutManager(manager);
            CourseNumVideo2Adapter chapterAdapter = new CourseNumVideo2Adapter(getActivity(), bean.getData(), tvTitleName, mPresenter);
            rvVideoChapterList.setAdapter(chapterAdapter);

            // Counts chapter entries, not groups: two groups holding 2 and 4 entries in
            // course_video_chapter give a total of 6.
            int total = 0;
            for (int i = 0; i < bean.getData().size(); i++) {
                total += bean.getData().get(i).getCourse_video_chapter().size();
            }

            // Assumes the host is HomeVideoActivity, and the cast throws for any other host. The
            // count, e.g. "（8讲）", replaces one that an earlier response appended.
            HomeVideoActivity activity = (HomeVideoActivity) getActivity();
            activity.tvEffectiveTime.setText(activity.tvEffectiveTime.getText().toString().replaceFirst("（\\d+讲）$", "") + "（" + total + "讲）");

        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlayauthSuccess(PlayauthBeen bean, int position) {
    }

    @Override
    public void onCoursePromoteSuccess(CoursePromoteBeen bean) {

    }

    @Override
    public void onMyAuditionDetailSuccess(AuditionVideoDetailBeen bean) {
        // Sends the detail with the value 0 to EventBus subscribers of VideoMessage; this fragment
        // does not register itself.
        EventBus.getDefault().post(new VideoMessage(0, bean));
    }

    @Override
    public void onAddCollectionSuccess(AddCollectionBeen bean) {
    }

    @Override
    public void onGoodsShardSuccess(GoodsShardBeen bean) {

    }

    /**
     * initView reads these arguments back under the same keys.
     */
    public static ShitingVideoFragment newInstance(String good_id, String video_id) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", good_id);
        bundle.putString("video_id", video_id);
        ShitingVideoFragment fragment = new ShitingVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
