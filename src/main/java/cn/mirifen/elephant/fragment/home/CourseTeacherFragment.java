/*
 * Lists the teachers of one good. initView attaches a CourseTeacherPresenter and requests the data
 * with an empty first argument and the "good_id" argument. onCourseTeacherSuccess shows llHint
 * when the list is empty and attaches a new CourseTeacherAdapter. The fragment reuses the
 * fragment_course_num layout, so it looks up the same view ids as the lesson list.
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
import cn.mirifen.elephant.adapter.CourseTeacherAdapter;
import cn.mirifen.elephant.adapter.FineSelectXfdAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.contract.CourseTeacherContract;
import cn.mirifen.elephant.presenter.CourseTeacherPresenter;

import java.util.ArrayList;

public class CourseTeacherFragment extends BaseMvpFragment<CourseTeacherPresenter> implements CourseTeacherContract.View {

    LinearLayout llHint;
    RecyclerView rvCourseList;
    private FineSelectXfdAdapter fineSelectXfdAdapter;
    private ArrayList<String> selectList = new ArrayList<>();
    TextView tvTitleName;

    private String dayTime;

    public void setDayTime(String str) {
        dayTime = str;
    }

    @Override
    protected int getLayoutId() {
        // Because the lesson-list layout is shared, any change to its ids affects both fragments.
        return R.layout.fragment_course_num;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new CourseTeacherPresenter();
        mPresenter.attachView(this);
        // The request goes out before rvCourseList and llHint are assigned below, so the response
        // must arrive after initView returns.
        mPresenter.courseTeacher("", getArguments().getString("good_id"));
        rvCourseList = view.findViewById(R.id.rv_course_list);
        llHint = view.findViewById(R.id.ll_hint);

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
    public void onCourseTeacherSuccess(CourseTeacherBeen bean) {
        if (bean.getCode() == 0) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.VERTICAL);
            rvCourseList.setItemAnimator(new DefaultItemAnimator());
            rvCourseList.setLayoutManager(manager);
            // An empty result shows llHint and still attaches an adapter with no rows.
            if (bean.getData().size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            // Each successful response attaches a fresh adapter rather than updating the previous
            // one.
            CourseTeacherAdapter courseTeacherAdapter = new CourseTeacherAdapter(getActivity(), bean.getData());
            rvCourseList.setAdapter(courseTeacherAdapter);
        } else {
            // Codes 11, 12, 21, 22 and 23 open LoginActivity, and only 11 shows the server message
            // first; any other nonzero code shows the message alone.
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
     * Both ids are stored in the arguments so they survive fragment recreation.
     */
    public static CourseTeacherFragment newInstance(String good_id, String group_id) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", good_id);
        bundle.putString("group_id", group_id);
        CourseTeacherFragment fragment = new CourseTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
