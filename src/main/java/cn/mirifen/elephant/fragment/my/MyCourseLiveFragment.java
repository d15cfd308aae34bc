/*
 * Displays the fragment_my_course_live layout and nothing more: it creates no presenter, loads no
 * data, and leaves the loading and error callbacks empty.
 */
package cn.mirifen.elephant.fragment.my;

import android.view.View;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpFragment;

public class MyCourseLiveFragment extends BaseMvpFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_live;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable error) {

    }

}
