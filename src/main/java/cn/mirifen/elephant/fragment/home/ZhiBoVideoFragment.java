/*
 * Inflates fragment_zhibo_video and does nothing more: initView and the view callbacks have empty
 * bodies, and no presenter is created. newInstance stores good_id and video_id as arguments, but
 * no code in this class reads them.
 */
package cn.mirifen.elephant.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpFragment;

public class ZhiBoVideoFragment extends BaseMvpFragment {

    TextView tvTitleName;
    RecyclerView rvVideoChapterList;
    private TextView tv_name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhibo_video;
    }

    @Override
    protected void initView(View rootView) {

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

    /**
     * Uses the same argument keys as ShitingVideoFragment.newInstance.
     */
    public static ZhiBoVideoFragment newInstance(String good_id, String video_id) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", good_id);
        bundle.putString("video_id", video_id);
        ZhiBoVideoFragment fragment = new ZhiBoVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
