/*
 * Shows one course: a collapsing header with image, title, validity, prices and a collect toggle,
 * plus three tabbed fragments in a ViewPager. initView builds the tabs from the intent extras
 * "good_id" and "group_id", fades the title bar in as the app bar collapses, then asks the
 * presenter for share data and course details. The three presenter callbacks read the same result
 * code scheme: 0 fills the views, 11, 12, 21, 22 or 23 opens login, and any other code toasts the
 * server message. Clicks go through OnClick, and the phone popup is built once and then reused.
 */
package cn.mirifen.elephant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.HomeStringVPAdapter;
import cn.mirifen.elephant.adapter.SelectPhoneLVAdapter;
import cn.mirifen.elephant.apps.Constants;
import cn.mirifen.elephant.base.BaseFragmentMvpActivity;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.contract.CourseDetailContract;
import cn.mirifen.elephant.fragment.home.CourseDetailFragment;
import cn.mirifen.elephant.fragment.home.CourseNumFragment;
import cn.mirifen.elephant.fragment.home.CourseTeacherFragment;
import cn.mirifen.elephant.presenter.CourseDetailPresenter;
import cn.mirifen.elephant.util.ColorShades;
import cn.mirifen.elephant.util.DensityUtils;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.ShopCarPopupWindow;
import cn.mirifen.elephant.util.StatusBarUtil;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.util.UtilsData;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseFragmentMvpActivity<CourseDetailPresenter> implements CourseDetailContract.View {

    /**
     * Status bar spacer whose height is set in initView and whose alpha follows the scroll offset
     * together with viewTitleBg.
     */
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_shared)
    ImageView ivShared;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_period_validity)
    TextView tvPeriodValidity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_yi_sale)
    TextView tvYiSale;
    @BindView(R.id.tv_immediately_sign_up)
    TextView tvImmediatelySignUp;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tl_fragment_course)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment_course)
    ViewPager vpFragmentCourse;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.abl_layout)
    AppBarLayout ablLayout;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    /**
     * The same params object that initView later changes through llState.getLayoutParams(), so the
     * height set last is the one kept.
     */
    private RelativeLayout.LayoutParams stateBarParams;
    private ArrayList<String> mTitle;
    private HomeStringVPAdapter homeVPAdapter;
    private List<Fragment> mFragments;
    private CourseDetailFragment courseDetailFragment;
    private CourseNumFragment courseNumFragment;
    private CourseTeacherFragment courseTeacherFragment;
    /**
     * Scroll distance in pixels, converted from 190 dp, over which the title bar fades from clear
     * to opaque.
     */
    private int titleHeight;
    private ColorShades shades;
    /**
     * Start and end colors of the title background blend: black at alpha 0 and white at alpha 1.
     */
    private String[] colorBg = {"#000000", "#ffffff"};
    private Dialog dialog;
    /**
     * Share link, logo and title, filled only when onGoodsShardSuccess gets code 0; until then
     * they stay null.
     */
    private String shardUrl;
    private String shardLogo;
    private String shardTitle;

    /**
     * Every callback body is empty, so a share that starts, succeeds, fails or is cancelled leaves
     * the screen unchanged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Must run after the views are bound, because every step here reads or changes the bound
     * fields.
     */
    @Override
    public void initView() {
        // Reads llState's layout params, so the layout has to be inflated before this call.
        initHigh();
        mPresenter = new CourseDetailPresenter();
        mPresenter.attachView(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        // Changes the same params object as initHigh, so this toolbar height replaces the status
        // bar height set just before.
        llState.getLayoutParams().height = Constants.TOOLBAR_HEIGHT;
        shades = new ColorShades();
        mTitle = new ArrayList<>();
        mTitle.add("课程详情");
        mTitle.add("课程目录");
        mTitle.add("课程老师");

        mFragments = new ArrayList<>();


        // The limit matches the page count of 3, so no page is torn down when the user swipes away
        // from it.
        vpFragmentCourse.setOffscreenPageLimit(mTitle.size());
        // The detail page receives its own tab title, while the catalog and teacher pages receive
        // the good_id and group_id extras.
        courseDetailFragment = CourseDetailFragment.newInstance(mTitle.get(0));
        courseNumFragment = CourseNumFragment.newInstance(getIntent().getStringExtra("good_id"));
        courseTeacherFragment = CourseTeacherFragment.newInstance(getIntent().getStringExtra("good_id"),
                getIntent().getStringExtra("group_id"));
        mFragments.add(courseDetailFragment);
        mFragments.add(courseNumFragment);
        mFragments.add(courseTeacherFragment);

        // setupWithViewPager below clears these tabs and rebuilds them from the adapter, which was
        // given the same mTitle list.
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(2)));


        homeVPAdapter = new HomeStringVPAdapter(getSupportFragmentManager(), mTitle, mFragments);

        vpFragmentCourse.setAdapter(homeVPAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(vpFragmentCourse);
        titleHeight = DensityUtils.dip2px(this, 190);
        ablLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so the absolute value is the distance scrolled.
                int offset = Math.abs(i);
                if (offset <= titleHeight) {
                    // Fraction of the fade distance covered so far; for example, with titleHeight
                    // 570 and offset 285, alpha is 0.5.
                    float alpha = (float) offset / titleHeight;
                    // Up to 150 raw pixels the bar stays fully clear, so once past that point
                    // alpha jumps straight to about 150/titleHeight.
                    if (offset > 150) {
                        // Blends black toward white by alpha, and generate() returns the mixed
                        // color for the background.
                        shades.setFromColor(colorBg[0])
                                .setToColor(colorBg[1])
                                .setShade(alpha);
                        viewTitleBg.setAlpha(alpha);
                        viewTitleBg.setBackgroundColor(shades.generate());
                        llState.setAlpha(alpha);
                    } else {
                        viewTitleBg.setAlpha(0.0f);
                        llState.setAlpha(0.0f);
                    }
                } else {
                    // Past the fade distance the bar is fully opaque and plain white, so the blend
                    // is skipped.
                    viewTitleBg.setAlpha(1.0f);
                    llState.setAlpha(1.0f);
                    viewTitleBg.setBackgroundColor(
                            getResources().getColor(R.color.color_FFFFFF)
                    );
                }
            }
        });
        // Both requests use the good_id extra, and their results come back in onGoodsShardSuccess
        // and onCourseDetailSuccess.
        mPresenter.goodsShard(getIntent().getStringExtra("good_id"));
        mPresenter.courseDetail(getIntent().getStringExtra("good_id"));
    }

    private void initHigh() {
        stateBarParams = (RelativeLayout.LayoutParams) llState.getLayoutParams();
        stateBarParams.height = StatusBarUtil.getStatusBarHeight(this);
        llState.setLayoutParams(stateBarParams);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void onError(Throwable e) {
        // Any presenter failure shows the same generic network error toast, with no retry.
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showLoading() {
        // The progress dialog is a shared singleton, so this check stops a second show while it is
        // already visible.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only when visible, so an extra hideLoading call does nothing.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    /**
     * Fills the header and pushes data into two of the fragments, which are created in initView
     * before the request is sent.
     */
    @Override
    public void onCourseDetailSuccess(CourseDetailBeen courseDetailBeen) {
        if (courseDetailBeen.getCode() == 0) {
            Glide.with(this).load(courseDetailBeen.getData().getLogo()).into(ivHead);
            courseNumFragment.setTitle(courseDetailBeen.getData().getTitle());
            tvTitleName.setText(courseDetailBeen.getData().getTitle());
            // Builds the validity label; for example, a validity of 365 shows as "有效期：365天".
            tvPeriodValidity.setText("有效期：" + courseDetailBeen.getData().getValidity() + "天");
            // The catalog fragment receives the displayed label text together with the collect
            // flag from the response.
            courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), courseDetailBeen.getData().getCollect());
            courseDetailFragment.setData(courseDetailBeen.getData().getContent());
            // Prefixes the prices with the yuan sign; for example, 99 shows as "¥99".
            tvPrice.setText("¥" + courseDetailBeen.getData().getPrice_selling());
            tvPriceOld.setText("¥" + courseDetailBeen.getData().getPrice_market());
            // setFlags replaces the paint's whole flag set with strike-through instead of adding
            // to it.
            tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // Only a collect value of 1 changes the icon; any other value leaves the icon from the
            // layout as it is.
            if (courseDetailBeen.getData().getCollect() == 1) {
                ivCollection.setImageResource(R.drawable.icon_details_collection_lv);
            }
        } else if (courseDetailBeen.getCode() == 11 || courseDetailBeen.getCode() == 12 || courseDetailBeen.getCode() == 21 ||
                courseDetailBeen.getCode() == 22 || courseDetailBeen.getCode() == 23) {
            // Of the five login codes, only 11 shows the server message before the login screen
            // opens.
            if (courseDetailBeen.getCode() == 11) {
                Toast.makeText(this, courseDetailBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Any other non-zero code just toasts the server message and leaves the views
            // unchanged.
            Toast.makeText(this, courseDetailBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Status 0 from the server means not collected and any other status means collected; the icon
     * and the catalog fragment's flag follow it.
     */
    @Override
    public void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen) {
        if (addCollectionBeen.getCode() == 0) {
            if (addCollectionBeen.getData().getStatus() == 0) {
                ivCollection.setImageResource(R.drawable.icon_ke_detail_shoucang);
                // Keeps the catalog fragment's collect flag in step with the icon, reusing the
                // validity label already shown.
                courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), 0);
            } else {
                ivCollection.setImageResource(R.drawable.icon_details_collection_lv);
                courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), 1);
            }
            Utils.toastMessage(this, addCollectionBeen.getMsg());
        } else if (addCollectionBeen.getCode() == 11 || addCollectionBeen.getCode() == 12 || addCollectionBeen.getCode() == 21 ||
                addCollectionBeen.getCode() == 22 || addCollectionBeen.getCode() == 23) {
            if (addCollectionBeen.getCode() == 11) {
                Toast.makeText(this, addCollectionBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, addCollectionBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the share link, title and logo for later sharing; login codes and other errors are
     * handled as in the course detail callback.
     */
    @Override
    public void onGoodsShardSuccess(GoodsShardBeen goodsShardBeen) {
        if (goodsShardBeen.getCode() == 0) {
            shardUrl = goodsShardBeen.getData().getUrl();
            shardTitle = goodsShardBeen.getData().getTitle();
            shardLogo = goodsShardBeen.getData().getLogo();
        } else if (goodsShardBeen.getCode() == 11 || goodsShardBeen.getCode() == 12 || goodsShardBeen.getCode() == 21 ||
                goodsShardBeen.getCode() == 22 || goodsShardBeen.getCode() == 23) {
            if (goodsShardBeen.getCode() == 11) {
                Toast.makeText(this, goodsShardBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, goodsShardBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created on the first tap of the phone or sign-up button and reused after that.
     */
    ShopCarPopupWindow phonePopupWindow;


    @OnClick({R.id.iv_back, R.id.iv_shared, R.id.tv_immediately_sign_up, R.id.tv_phone,
            R.id.iv_collection})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shared:
                // The share button only shows a "coming soon" toast.
                Utils.toastMessage(this, "此功能即将上线");
                break;
            // The phone and sign-up buttons both open the same phone picker.
            case R.id.tv_phone:
            case R.id.tv_immediately_sign_up:
                // Phone numbers come from the "shop_phone" preference under the key "phone"; if
                // that value is null, the tap does nothing.
                if (UtilsData.getPreference(this, "shop_phone").getString("phone") != null) {
                    // Numbers are separated by single spaces, so a value holding two numbers gives
                    // a two-row list.
                    String[] phones = UtilsData.getPreference(this, "shop_phone").getString("phone").split(" ");
                    if (phones.length != 0) {
                        // The list and its phones array are fixed when the popup is first built,
                        // so later preference changes don't show until the activity is recreated.
                        if (null == phonePopupWindow) {
                            phonePopupWindow = new ShopCarPopupWindow(this, R.layout.dialog_phone);
                            phonePopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    phonePopupWindow.shareClose();
                                }
                            });
                            ListView phoneLv = phonePopupWindow.getRootView().findViewById(R.id.lv_phone_list);

                            phoneLv.setAdapter(new SelectPhoneLVAdapter(this, phones));
                            phoneLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Closes the popup before the dialer opens for the chosen
                                    // number.
                                    phonePopupWindow.shareClose();
                                    callPhone(phones[position]);
                                }
                            });
                        }
                        phonePopupWindow.showPopupWindow();
                    }
                }
                break;
            case R.id.iv_collection:
                // Asks the server to toggle the collect state; the new state arrives in
                // onAddCollectionSuccess.
                mPresenter.addCollection(getIntent().getStringExtra("good_id"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open phone popup and only leaves the screen when none is showing.
        if (phonePopupWindow != null && phonePopupWindow.isShowing()) {
            phonePopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses an open popup so its window doesn't outlive the activity.
        if (phonePopupWindow != null && phonePopupWindow.isShowing()) {
            phonePopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share library so it can finish any share flow it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For request 101 with RESULT_OK, the boolean extra "isCollection" sets the icon and the
        // catalog fragment's flag, as onAddCollectionSuccess does.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("isCollection", false)) {
                ivCollection.setImageResource(R.drawable.icon_details_collection_lv);
                courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), 1);
            } else {
                ivCollection.setImageResource(R.drawable.icon_ke_detail_shoucang);
                courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), 0);
            }
        }
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and doesn't place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
