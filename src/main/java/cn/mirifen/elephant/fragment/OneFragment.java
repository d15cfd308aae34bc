/*
 * Builds the home screen: a banner carousel, a search bar and customer-service button over an
 * AppBarLayout, and a ViewPager of HomeTlFragment tabs. initView wires the views, creates the
 * HomePresenter and requests the tab list (index) and banner data (lunbo). A successful index
 * reply builds the tabs and then requests configIndex, shopConfigIndex and indexType, whose
 * replies are saved into UtilsData preferences. The customer-service button later reads the
 * "shop_phone" preference that shopConfigIndex writes. Scrolling the app bar fades in a solid
 * title background and switches the icons and status bar between light and dark styles; a
 * LoginMessage event repeats the first two requests.
 */
package cn.mirifen.elephant.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.HomeSearchActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.HomeVPAdapter;
import cn.mirifen.elephant.adapter.SelectPhoneLVAdapter;
import cn.mirifen.elephant.apps.Constants;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;
import cn.mirifen.elephant.contract.HomeContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.fragment.home.HomeTlFragment;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.HomePresenter;
import cn.mirifen.elephant.util.ColorShades;
import cn.mirifen.elephant.util.DensityUtils;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.ShopCarPopupWindow;
import cn.mirifen.elephant.util.StatusBarUtil;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.view.IArcView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class OneFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    TabLayout mTabLayout;
    ViewPager vpFragmentOne;
    private HomeVPAdapter homeVPAdapter;
    private List<Fragment> mFragments;
    AppBarLayout ablLayout;
    private ArrayList<IndexBeen.DataBean> mTitle = new ArrayList<>();
    CoordinatorLayout clMain;
    //轮播图
    Banner banner;

    /**
     * Pixel height of 150dp, computed in initView; offsets up to this value count as still over
     * the banner.
     */
    private float banner_height;
    /**
     * Tracks which status bar style is active; starts true to match the setLightStatusBar(false,
     * true) call in initView, so styles are only reapplied on a change.
     */
    private boolean dark = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    IArcView iavBg;
    /**
     * One color string per banner image, in banner order, used as the gradient ends while the
     * banner scrolls.
     */
    private List<String> colorBg = new ArrayList<>();
    private ColorShades shades;
    View homeViewBg;
    LinearLayout llState;
    private RelativeLayout.LayoutParams stateBarParams;

    ImageView ivCustomerService;
    ShopCarPopupWindow phonePopupWindow;
    LinearLayout llSearchBg;
    TextView tvSearchHint;
    ImageView ivHomeSearch;

    private Dialog dialog;
    //状态栏高度
    private void initHigh() {
        // Sizes the spacer view to the status bar height so the title bar sits below it.
        stateBarParams = (RelativeLayout.LayoutParams) llState.getLayoutParams();
        stateBarParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
        llState.setLayoutParams(stateBarParams);
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        mTabLayout = view.findViewById(R.id.tl_fragment_one);

        llState = view.findViewById(R.id.ll_state);
        vpFragmentOne = view.findViewById(R.id.vp_fragment_one);
        clMain = view.findViewById(R.id.cl_main);
        iavBg = view.findViewById(R.id.iavBg);
        homeViewBg = view.findViewById(R.id.home_view_bg);
        ablLayout = view.findViewById(R.id.abl_layout);
        //标题栏
        tvSearchHint = view.findViewById(R.id.tv_search_hint);
        llSearchBg = view.findViewById(R.id.ll_search_bg);
        banner = view.findViewById(R.id.b_banner);

        ivHomeSearch = view.findViewById(R.id.iv_home_search);
        ivCustomerService = view.findViewById(R.id.iv_customer_service);

        //记录状态栏高度
        llState.setOnApplyWindowInsetsListener((v, insets) -> {
            // Stores the top inset in the shared Constants field, which ThreeFragment reads in
            // onResume to size its own toolbar.
            Constants.TOOLBAR_HEIGHT = insets.getSystemWindowInsetTop();
            llState.getLayoutParams().height = Constants.TOOLBAR_HEIGHT;
            // Consuming the insets stops them from also being applied further down the view tree.
            return insets.consumeSystemWindowInsets();
        });
        llSearchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);
            }
        });

        ivCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨打电话
                if (UtilsData.getPreference(getActivity(), "shop_phone").getString("phone") != null) {
                    final String[] phones = UtilsData.getPreference(getActivity(), "shop_phone").getString("phone").split(" ");
                    if (phones.length != 0) {
                        // The popup and its adapter are built on the first click only, so later
                        // clicks show the numbers captured then even if the preference changes.
                        if (phonePopupWindow == null) {
                            phonePopupWindow = new ShopCarPopupWindow(getActivity(), R.layout.dialog_phone);
                            View backView = phonePopupWindow.getRootView().findViewById(R.id.tv_back);
                            backView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    phonePopupWindow.shareClose();
                                }
                            });
                            ListView lvPhoneList = phonePopupWindow.getRootView().findViewById(R.id.lv_phone_list);
                            SelectPhoneLVAdapter listViewAdapter = new SelectPhoneLVAdapter(getActivity(), phones);
                            lvPhoneList.setAdapter(listViewAdapter);

                            lvPhoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    phonePopupWindow.shareClose();
                                    // The popup is closed before the dialer opens; i is the tapped
                                    // row, matching the index in phones.
                                    callPhone(phones[i]);
                                }
                            });
                        }
                        phonePopupWindow.showPopupWindow();
                    }
                }
            }
        });
        //标题栏高度
        initHigh();
        // Sets the starting status bar style; it matches the initial value of dark.
        StatusBarUtil.setLightStatusBar(getActivity(), false, true);

        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        mFragments = new ArrayList<>();
        shades = new ColorShades();
        banner_height = DensityUtils.dip2px(getActivity(), 150);
        init();
        ablLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is zero or negative as the bar collapses; abs is how many pixels it has moved.
                int abs = Math.abs(i);
                if (abs <= banner_height) {
                    // Example with banner_height 450: abs 300 gives f 0.67 and the background is
                    // 67% opaque; abs 100 falls under 150 and stays fully transparent.
                    float f = abs / banner_height;
                    if (abs > 150) {//滑动超过150后才开始显示
                        homeViewBg.setAlpha(f);
                        llState.setAlpha(f);
                    } else {
                        homeViewBg.setAlpha(0f);
                        llState.setAlpha(0f);
                    }

                    // Within the banner range the white text, icons and light-content status bar
                    // are restored, but only when switching back from the collapsed style.
                    if (!dark) {
                        dark = true;
                        tvSearchHint.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        ivHomeSearch.setImageResource(R.drawable.icon_home_search);
                        ivCustomerService.setImageResource(R.drawable.icon_customer_service);
                        llSearchBg.setBackgroundResource(R.drawable.dffffff_r16);
                        StatusBarUtil.setLightStatusBar(getActivity(), false, true);
                    }
                } else {

                    // Past the banner height the background is fully opaque and the grey styling
                    // is set on every callback; the status bar is switched only once per change.
                    homeViewBg.setAlpha(1);
                    llState.setAlpha(1);
                    llSearchBg.setBackgroundResource(R.drawable.defefef_r16);
                    ivHomeSearch.setImageResource(R.drawable.icon_home_search_hui);
                    ivCustomerService.setImageResource(R.drawable.icon_customer_service_hui);
                    tvSearchHint.setTextColor(getResources().getColor(R.color.color_545454));

                    if (dark) {
                        dark = false;
                        StatusBarUtil.setLightStatusBar(getActivity(), true, true);
                    }
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Example with three colors: page 2 scrolled 40% blends colorBg[2] into colorBg[0]
                // at 0.4, because the modulo wraps to the first image. Relies on colorBg having
                // been filled in onLunboIndexSuccess before the banner starts.
                shades
                        .setFromColor(colorBg.get(i % colorBg.size()))
                        .setToColor(colorBg.get((i + 1) % colorBg.size()))
                        .setShade(v);
                iavBg.setToColor(shades.generate());
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Banner and tab data are fetched in parallel; the other three requests wait for a
        // successful index reply.
        mPresenter.index();
        mPresenter.lunbo();

    }

    private void init() {
        //设置样式
        banner.setBannerStyle(0);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.Default);
        //轮播图片间隔时间（毫秒）
        banner.setDelayTime(3000);
        //设置为自动轮播
        banner.isAutoPlay(true);
    }

    /**
     * 电话功能
     *
     * @param phoneNum
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Loads each banner image through Glide with 40px rounded corners and 50px side padding; the
     * same drawable is shown while loading, for a null path and on failure.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载圆角图片
            RoundedCorners roundedCorners = new RoundedCorners(40);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            options = options.placeholder(R.drawable.image_banner)
                    .fallback(R.drawable.image_banner)
                    .error(R.drawable.image_banner);
            imageView.setPadding(50, 0, 50, 0);
            Glide.with(context).load(path).apply(options.transform(roundedCorners)).into(imageView);
        }
    }

    @Override
    public void showLoading() {

        // Checks the shared dialog first so overlapping requests do not show it twice.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()){
            ProgressDialog.getInstance().show(getActivity());
        }

    }

    @Override
    public void hideLoading() {

        ProgressDialog.getInstance().dismiss();

    }

    @Override
    public void onStart() {
        // Autoplay runs only while the fragment is started, paired with stopAutoPlay in onStop.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        //结束轮播
        banner.stopAutoPlay();
        super.onStop();
    }

    /**
     * POSTING delivers on the thread that posts the login event; both requests are repeated so
     * tabs and banner reflect the new session.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void reloadOnLogin(LoginMessage messageEvent) {

        mPresenter.index();
        mPresenter.lunbo();
    }

    @Override
    public void onIndexSuccess(IndexBeen bean) {
        // Code 0 is success; 11, 12, 21, 22 and 23 send the user to LoginActivity, with 11 also
        // showing the server message; any other code only shows the message.
        if (bean.getCode() == 0) {
            mFragments.clear();
            mTitle.clear();

            // A local "推荐" entry is always placed first, ahead of the server's categories.
            IndexBeen.DataBean tuijian = new IndexBeen.DataBean();
            tuijian.setTitle("推荐");
            mTitle.add(tuijian);

            mTitle.addAll(bean.getData());

            for (int i = 0; i < mTitle.size(); i++) {

                // The first tab gets "1" as its third argument and every server tab gets "0".
                if (i == 0) {
                    mFragments.add(HomeTlFragment.newInstance(mTitle.get(i).getTitle(), mTitle.get(i).getId() + "",
                            "1", mTitle.get(i).getGroup_id() + ""));
                } else {
                    mFragments.add(HomeTlFragment.newInstance(mTitle.get(i).getTitle(), mTitle.get(i).getId() + "",
                            "0", mTitle.get(i).getGroup_id() + ""));
                }

                // Tabs are added to mTabLayout on each successful reply; mFragments and mTitle are
                // cleared first.
                mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(i).getTitle()));
            }

            homeVPAdapter = new HomeVPAdapter(getChildFragmentManager(), mTitle, mFragments);
            vpFragmentOne.setAdapter(homeVPAdapter);

            // Links the tab strip to the pager so selecting either moves the other.
            mTabLayout.setupWithViewPager(vpFragmentOne);

            // Started here so these requests run only after the tab list has loaded successfully.
            mPresenter.configIndex();
            mPresenter.shopConfigIndex();
            mPresenter.indexType();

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
    public void onConfigIndexSuccess(ConfigIndexBeen bean) {
        if (bean.getCode() == 0) {
            Gson gson = new Gson();

            // Lists are stored as JSON strings through Gson so other screens can read them back
            // from the preference.
            UtilsData.getPreference(getActivity(), "video").put("video_progress_time", bean.getData().getVideo_progress_time());
            UtilsData.getPreference(getActivity(), "configuration").put("member_age_list", gson.toJson(bean.getData().getMember_age_list()));
            UtilsData.getPreference(getActivity(), "configuration").put("member_job_list", gson.toJson(bean.getData().getMember_job_list()));

        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // On code 23 the response's red_id and RetrofitClient.bugInfo1 are sent through
            // uploadSignSubmit before opening login.
            if (bean.getCode() == 23) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("req_id", bean.getData().red_id);
                map.put("string", RetrofitClient.bugInfo1);
                mPresenter.uploadSignSubmit(map);
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShopConfigIndexSuccess(ShopConfigIndexBeen bean) {
        if (bean.getCode() == 0) {

            // Writes the number list that the customer-service button splits on spaces; appending
            // "" turns the values into strings.
            UtilsData.getPreference(getActivity(), "shop_phone").put("phone", bean.getData().getSite_kefu_phone() + "");

            UtilsData.getPreference(getActivity(), "shop").put("water_mark_url", bean.getData().getVideo_logo() + "");
            UtilsData.getPreference(getActivity(), "shop").put("water_mark_open", bean.getData().getVideo_logo_status() + "");

            UtilsData.getPreference(getActivity(), "set").put("site_about", bean.getData().getSite_about() + "");
            UtilsData.getPreference(getActivity(), "set").put("video_duration_status", bean.getData().getVideo_duration_status());


        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Same code 23 handling as in onConfigIndexSuccess, but sending
            // RetrofitClient.bugInfo2.
            if (bean.getCode() == 23) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("req_id", bean.getData().red_id);
                map.put("string", RetrofitClient.bugInfo2);
                mPresenter.uploadSignSubmit(map);
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLunboIndexSuccess(LunboIndexBeen bean) {
        if (bean.getCode() == 0) {
            // Colors are cleared together with the image list so their indexes stay aligned with
            // the banner pages.
            colorBg.clear();
            List<String> lunImage = new ArrayList<>();

            for (LunboIndexBeen.DataBean dataBean : bean.getData()) {
                lunImage.add(dataBean.getImg());
                // A one-character color value is replaced with the fixed color #FFFF00 so the
                // gradient always gets a full color string.
                if (dataBean.getColor().length() == 1) {
                    colorBg.add("#FFFF00");
                } else {
                    colorBg.add(dataBean.getColor());
                }
            }

            // Images must be set before start(), which applies the earlier banner settings from
            // init().
            banner.setImages(lunImage);
            //banner设置方法全部调用完毕时最后调用
            banner.start();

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
    public void onIndexTypeSuccess(IndexTypeBeen bean) {
        if (bean.getCode() == 0) {
            Gson gson = new Gson();
            // The categories are saved as JSON under "question" for later screens to read.
            UtilsData.getPreference(getActivity(), "question").put("question_type", gson.toJson(bean.getData()) + "");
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
    public void onError(Throwable e) {
        // Any transport failure shows the same generic network error toast, whichever request
        // failed.
        Toast.makeText(getActivity(), R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Dismissing the popup before the view goes away keeps it from outliving its window.
        if (phonePopupWindow != null && phonePopupWindow.isShowing()) {
            phonePopupWindow.dismiss();
        }
        // Balances the register call in initView; the check avoids an error if it was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
