/*
 * Lists the lessons of one good, whose id comes from the "good_id" argument. initView attaches a
 * CourseNumPresenter and sends the request at once, and the presenter delivers the response to
 * onCourseNumSuccess. That method builds a CourseNum1Adapter from the data plus the dayTime,
 * videoTitle and collect values current at that moment. setDayTime and setTitle supply those
 * values; only collect is also pushed into an adapter that already exists.
 */
package cn.mirifen.elephant.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.CourseNum1Adapter;
import cn.mirifen.elephant.adapter.FineSelectXfdAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.contract.CourseNumContract;
import cn.mirifen.elephant.presenter.CourseNumPresenter;

import java.util.ArrayList;

public class CourseNumFragment extends BaseMvpFragment<CourseNumPresenter> implements CourseNumContract.View {

    LinearLayout llHint;
    RecyclerView rvCourseList;
    private CourseNum1Adapter courseNumAdapter;
    private String dayTime;
    private int collect;
    private FineSelectXfdAdapter fineSelectXfdAdapter;
    private ArrayList<String> selectList = new ArrayList<>();
    TextView tvTitleName;
    private String videoTitle = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_num;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new CourseNumPresenter();
        mPresenter.attachView(this);
        // onCourseNumSuccess uses rvCourseList and llHint, so the response must arrive after
        // initView has finished assigning them below.
        mPresenter.courseNum(getArguments().getString("good_id"));
        rvCourseList = view.findViewById(R.id.rv_course_list);
        llHint = view.findViewById(R.id.ll_hint);

    }

    /**
     * collect is kept for the adapter built later, and an existing adapter is updated and redrawn
     * at once; the new dayTime, however, reaches only an adapter created after this call.
     */
    public void setDayTime(String dayTime, int collect) {
        this.dayTime = dayTime;
        this.collect = collect;
        if (courseNumAdapter != null) {
            courseNumAdapter.setCollect(collect);
            courseNumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The title is read only when the adapter is built, so a value set after the response has no
     * effect on the list already shown.
     */
    public void setTitle(String str) {
        videoTitle = str;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCourseNumSuccess(CourseNumBeen bean) {
        // The layout manager and animator are set again on every successful response. An empty
        // list still gets an adapter, with llHint shown on top of it.
        if (bean.getCode() == 0) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.VERTICAL);
            rvCourseList.setItemAnimator(new DefaultItemAnimator());
            rvCourseList.setLayoutManager(manager);
            if (bean.getData().size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            // Each response replaces the adapter with a new one seeded from the current dayTime,
            // videoTitle and collect.
            courseNumAdapter = new CourseNum1Adapter(getActivity(), bean.getData(), getArguments().getString("good_id"), dayTime, videoTitle);
            courseNumAdapter.setCollect(collect);
            rvCourseList.setAdapter(courseNumAdapter);
        } else {
            // Codes 11, 12, 21, 22 and 23 open LoginActivity, with only 11 showing the message
            // first; other nonzero codes only show the message.
            if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
                if (bean.getCode() == 11) {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * initView reads the good id back from these arguments, so a fragment created without this
     * factory would have no arguments to read.
     */
    public static CourseNumFragment newInstance(String good_id) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", good_id);
        CourseNumFragment fragment = new CourseNumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
