/*
 * Shows two tabs for one goods item, titled "录播" and "直播", each backed by a list fragment built
 * with the goods id from the launching intent and paged by a ViewPager linked to a TabLayout.
 * initView reads the extras, builds titles and fragments as parallel lists in matching order, and
 * hands both to the adapter before linking the tabs. When a screen started with request code 101
 * returns OK and tags its result "ClassTypeList", the activity posts a PostDataMessage(0) on the
 * default EventBus.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.HomeStringVPAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.evenbus.PostDataMessage;
import cn.mirifen.elephant.fragment.my.MyClassTypeListFragment;
import cn.mirifen.elephant.fragment.my.MyLiveListFragment;
import cn.mirifen.elephant.util.ProgressDialog;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程列表（录播、直播）
 *
 */
public class ClassTypeListActivity extends BaseMvpActivity {

    private Context mContext;
    private String goodId;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tl_fragment_class)
    TabLayout mTabLayout;


    /**
     * Not bound by annotation; it is looked up in initView, so it stays null until initView has
     * run.
     */
    public ViewPager vpFragmentCourse;

    private List<Fragment> mFragments;

    private ArrayList<String> mTitle;

    private HomeStringVPAdapter homeVPAdapter;
    private MyClassTypeListFragment myClassTypeListFragment;
    private MyLiveListFragment myLiveListFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_class_type_list;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }


    @Override
    public void initView() {
        this.mContext = this;
        // Read from the "goods_id" extra; if that extra is absent this is null and is still passed
        // to both fragments.
        goodId = getIntent().getStringExtra("goods_id");
        tvTitleName.setText(getIntent().getStringExtra("course_title"));
        vpFragmentCourse = findViewById(R.id.vp_fragment_class);
        mTitle = new ArrayList<>();
        mTitle.add("录播");
        mTitle.add("直播");
        mFragments = new ArrayList<>();
        //这里给fragment的缓存页面设置数量为类别的长度，避免多次的加载。
        vpFragmentCourse.setOffscreenPageLimit(mTitle.size());
        // Both fragments receive the same goods id and an empty string as their second argument.
        myClassTypeListFragment = MyClassTypeListFragment.newInstance(goodId, "");
        myLiveListFragment = MyLiveListFragment.newInstance(goodId, "");
        mFragments.add(myClassTypeListFragment);
        mFragments.add(myLiveListFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(1)));
        // Titles and fragments are matched by index: 0 pairs "录播" with myClassTypeListFragment and
        // 1 pairs "直播" with myLiveListFragment, so both lists must be added to in the same order.
        homeVPAdapter = new HomeStringVPAdapter(getSupportFragmentManager(), mTitle, mFragments);
        vpFragmentCourse.setAdapter(homeVPAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Must follow setAdapter so the tabs are built from and kept in step with the adapter's
        // pages.
        mTabLayout.setupWithViewPager(vpFragmentCourse);
    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {
        // Checking first keeps repeated calls from showing the shared dialog a second time.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only when showing, so calling hideLoading without a matching showLoading does
        // nothing.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 101 is handled; any other request code is ignored.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    if (data != null && "ClassTypeList".equals(data.getStringExtra("from"))) {
                        // Posted only when the result is OK, data is non-null and its "from" extra
                        // equals "ClassTypeList"; a cancelled result or another "from" posts
                        // nothing.
                        EventBus.getDefault().post(new PostDataMessage(0));
                    }
                }
                break;
        }
    }


}
