/*
 * Shows course detail markup in a WebView. newInstance puts a title into the fragment arguments,
 * and initView looks up the title view, the list and the web view. setData loads the given string
 * as an HTML page, so it may only be called after initView has assigned wView. The loading and
 * error callbacks do nothing.
 */
package cn.mirifen.elephant.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.FineSelectXfdAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;

import java.util.ArrayList;

public class CourseDetailFragment extends BaseMvpFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail;
    }

    @Override
    protected void initView(View view) {
        tvTitleName = view.findViewById(R.id.tv_title_name);
        rvCourseList = view.findViewById(R.id.rv_course_list);
        wView = view.findViewById(R.id.wv_view);
    }

    RecyclerView rvCourseList;
    private FineSelectXfdAdapter fineSelectXfdAdapter;
    private ArrayList<String> selectList = new ArrayList<>();
    TextView tvTitleName;


    public void setData(String str) {
        // loadData treats str as the page content itself, not as a URL, and decodes it as UTF-8
        // HTML.
        wView.loadData(str, "text/html", "UTF-8");
    }

    WebView wView;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * The title goes into the arguments Bundle, which the framework keeps across fragment
     * recreation, unlike constructor parameters.
     */
    public static CourseDetailFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
