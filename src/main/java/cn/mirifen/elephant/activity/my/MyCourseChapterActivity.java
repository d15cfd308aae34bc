/*
 * Lists every chapter of one class across all years, taking the goods id, class id and title from
 * the launching intent. initView builds the adapter with those ids, then attaches the presenter
 * and requests the chapter list with an empty year. onMyCourseChapterListSuccess replaces the
 * shared list, toggles the empty hint and notifies the adapter, or opens the login screen on
 * login-related codes.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyCourseVideoChapter1Adapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.MyCourseChapterContract;
import cn.mirifen.elephant.presenter.MyCourseChapterPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级的全部章节（各年份），点视频进入播放页
 */
public class MyCourseChapterActivity extends BaseMvpActivity<MyCourseChapterPresenter> implements MyCourseChapterContract.View {

    private List<MyCourseChapterListBeen.DataBean> mList = new ArrayList<>();
    private MyCourseVideoChapter1Adapter chapterAdapter;
    private View llHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_chapter;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // Either extra is null if the launcher leaves it out, and both are passed on to the
        // adapter and the presenter without checks.
        String goodsId = getIntent().getStringExtra("goods_id");
        String classId = getIntent().getStringExtra("class_id");
        ((TextView) findViewById(R.id.tv_title_name)).setText(getIntent().getStringExtra("title"));
        llHint = findViewById(R.id.ll_hint);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvChapterList = findViewById(R.id.rv_chapter_list);
        rvChapterList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before the presenter exists, so it is ready when the chapter
        // callback notifies it.
        chapterAdapter = new MyCourseVideoChapter1Adapter(this, mList, goodsId, classId, null, "", null);
        rvChapterList.setAdapter(chapterAdapter);
        mPresenter = new MyCourseChapterPresenter();
        mPresenter.attachView(this);
        // 年份传空：全部年份
        mPresenter.myCourseChapterList(goodsId, classId, "");
    }

    @Override
    public void onMyCourseChapterListSuccess(MyCourseChapterListBeen bean) {
        // On code 0 the response data replaces the list, and an empty result shows the hint.
        if (bean.getCode() == 0) {
            mList.clear();
            mList.addAll(bean.getData());
            llHint.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            chapterAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The year list goes unused here, because the request above always asks for all years.
     */
    @Override
    public void onClassDetailYearListSuccess(ClassDetailYearListBeen classDetailYearListBeen) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {
        // Guarded by the shared dialog's state so it is never shown twice.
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
