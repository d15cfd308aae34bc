/*
 * Shows the question-bank screen: a TabLayout over a ViewPager with one TiKuFragment per category
 * returned by the QuestionTitlePresenter. initView registers for events, attaches the presenter
 * and requests the categories; onQuestionTitleSuccess builds the tabs and pages. A LoginMessage
 * refetches only when no pages were built yet. onResume sizes the toolbar from the status bar
 * height that OneFragment stores in Constants.TOOLBAR_HEIGHT.
 */
package cn.mirifen.elephant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.TikuVPAdapter;
import cn.mirifen.elephant.apps.Constants;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.QuestionTitleBeen;
import cn.mirifen.elephant.contract.QuestionTitleContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.fragment.tiku.TiKuFragment;
import cn.mirifen.elephant.presenter.QuestionTitlePresenter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题库
 */
public class ThreeFragment extends BaseMvpFragment<QuestionTitlePresenter> implements QuestionTitleContract.View {
    TabLayout mTabLayout;
    ViewPager viewPager;
    private TikuVPAdapter tikuVPAdapter;
    private List<Fragment> mFragments;
    private ArrayList<QuestionTitleBeen.DataBean> mTitle;
    private TextView tvToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        mPresenter = new QuestionTitlePresenter();
        mPresenter.attachView(this);
        mTabLayout = view.findViewById(R.id.tl_fragment_three);
        viewPager = view.findViewById(R.id.vp_fragment_three);
        tvToolbar = view.findViewById(R.id.tvToolbar);
        mFragments = new ArrayList<>();
        mPresenter.questionTitle();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // TOOLBAR_HEIGHT is set by OneFragment's window insets listener, so it is applied here on
        // every resume rather than once in initView.
        tvToolbar.getLayoutParams().height = Constants.TOOLBAR_HEIGHT;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void reloadOnLogin(LoginMessage messageEvent) {

        // Categories are refetched after login only if the first request produced no pages, for
        // example when it was sent to the login screen.
        if (mFragments.size() == 0) {
            mPresenter.questionTitle();
        }
    }

    @Override
    public void onQuestionTitleSuccess(QuestionTitleBeen bean) {
        if (bean.getCode() == 0) {
            mFragments.clear();
            // A new list is created each time, so the adapter built below never shares its list
            // with an earlier adapter.
            mTitle = new ArrayList<>();

            for (QuestionTitleBeen.DataBean dataBean : bean.getData()) {
                mTitle.add(dataBean);
            }

            for (int i = 0; i < mTitle.size(); i++) {
                // Each category's auth value is passed to its page as is, with the id and group id
                // turned into strings.
                mFragments.add(TiKuFragment.newInstance(mTitle.get(i).getTitle(), mTitle.get(i).getId() + "", mTitle.get(i).getAuth(), mTitle.get(i).getGroup_id() + ""));
                mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(i).getTitle()));
            }

            tikuVPAdapter = new TikuVPAdapter(getChildFragmentManager(), mTitle, mFragments);
            viewPager.setAdapter(tikuVPAdapter);

            mTabLayout.setupWithViewPager(viewPager);

        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Codes 11, 12, 21, 22 and 23 open LoginActivity, and only code 11 also shows the
            // server message.
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network failures are ignored here; no message is shown and the tabs stay empty.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters the subscription made in initView; the check avoids an error when it was not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
