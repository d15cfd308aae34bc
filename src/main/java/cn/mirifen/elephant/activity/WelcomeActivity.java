/*
 * Runs the launch sequence: a one-time consent dialog, a version check, and an optional upgrade
 * prompt shown behind a storage permission request. It ends with either the guide pages or a short
 * delay before routing to the login or main screen. The consent flag lives in the 'welcome'
 * preferences and the guide flag 'welcome_isFirst' in the default preferences; both decide which
 * steps are skipped on later launches. Version errors, failed codes, missing data and an
 * up-to-date app all go to noUpdate. The final route depends on the stored login token: null or
 * empty goes to LoginActivity, anything else to MainActivity.
 */
package cn.mirifen.elephant.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.apps.MyApplication;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.VersionBean;
import cn.mirifen.elephant.contract.VersionContract;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.VersionPresenter;
import cn.mirifen.elephant.util.Util;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.widget.VersionUpgradeDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class WelcomeActivity extends BaseMvpActivity<VersionPresenter> implements VersionContract.View {

    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tv_next)
    TextView mNext;

    /**
     * Guide pages, filled by addImageView and shown through mAdapter. onDestroy clears the list
     * and drops it.
     */
    private ArrayList<ImageView> mList = new ArrayList<>();
    /**
     * Index of the selected guide page, set by the page listener and starting at 0.
     */
    private int mPosition;
    /**
     * Carries the delayed routing message that noUpdate sends for returning users.
     */
    private final MyHandler mHandler = new MyHandler(this);
    private PagerAdapter mAdapter;
    /**
     * Both storage permissions are requested together. The denial check reads entries 0 and 1 by
     * index.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private Dialog dialog;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * Created only when the server reports a newer version. requestPermissions relies on it being
     * set before it runs.
     */
    VersionUpgradeDialog versionUpgradeDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Only an upgrade dialog that is still on screen is told that the user has returned to
        // this activity.
        if (versionUpgradeDialog != null && versionUpgradeDialog.isShowing()) {
            versionUpgradeDialog.onRestart();
        }
    }

    @Override
    public void initView() {
        mPresenter = new VersionPresenter();
        mPresenter.attachView(this);

        dialog = new Dialog(this, R.style.ExitDialog);
        View dialogView = View.inflate(this, R.layout.dialog_agreement_welcome, null);

        // Declining closes this screen without storing anything, so the consent dialog appears
        // again on the next launch.
        dialogView.findViewById(R.id.tvw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialogView.findViewById(R.id.tvw_dialog_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is stored before the version check, so later launches go straight to
                // the check.
                UtilsData.getPreference(WelcomeActivity.this, "welcome")
                        .put("isAgree", true);
                dialog.dismiss();
                HashMap<String, String> params = new HashMap<>();
                // The version request has no parameters of its own; the empty map is passed
                // through RetrofitClient.getSignMap before sending.
                mPresenter.version(RetrofitClient.getSignMap(params));
            }
        });

        dialogView.findViewById(R.id.tv_privacy_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two links open the same WebActivity and differ only in the 'user' extra,
                // which is set to true for the user agreement link.
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });

        dialogView.findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class);
                intent.putExtra("user", true);
                startActivity(intent);
            }
        });

        dialog.setContentView(dialogView);
        // Tapping outside does not dismiss the dialog: only its buttons end it, so the user agrees
        // or leaves and is never left on a blank screen.
        dialog.setCanceledOnTouchOutside(false);


        // Users who have already agreed skip the dialog and go straight to the version check.
        if(UtilsData.getPreference(this, "welcome").getBoolean("isAgree")) {
            HashMap<String, String> params = new HashMap<>();
            mPresenter.version(RetrofitClient.getSignMap(params));
        } else {
            dialog.show();
        }
    }

    /**
     * Asks again every time the user denies while the system may still ask; a denial for good
     * counts as closing the upgrade dialog. The upgrade dialog appears only after both storage
     * permissions are granted.
     */
    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissionsGroup).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            needUpdate();
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(WelcomeActivity.this, permissionsGroup[0])
                                || ActivityCompat.shouldShowRequestPermissionRationale(WelcomeActivity.this, permissionsGroup[1])) {
                            requestPermissions();
                        } else {
                            // versionUpgradeDialog is always set here, since onVersionSuccess
                            // assigns it before calling requestPermissions.
                            versionUpgradeDialog.getContentView().findViewById(R.id.tv_close).performClick();
                        }
                    }
                }
        );
    }

    /**
     * Static, with a weak reference, so a pending delayed message does not hold on to the
     * activity; if the activity is gone, the message does nothing. Any message routes by the login
     * token and then finishes the activity.
     */
    private static final class MyHandler extends Handler {
        private WeakReference<WelcomeActivity> mActivity;

        public MyHandler(WelcomeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WelcomeActivity activity = mActivity.get();
            if (activity != null) {
                // The token is read once for null and again for emptiness, so an empty token goes
                // to login just like a missing one.
                if (UtilsData.getPreference(activity, "login").getString("token") == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else if (!UtilsData.getPreference(activity, "login").getString("token").isEmpty()) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                activity.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped first so the delayed route cannot start a screen after this
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mList.clear();
        // mList is null after this, so the guide pages must not be touched once the activity is
        // destroyed.
        mList = null;
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed version request is treated like no update, so the launch still moves on.
        noUpdate();
    }

    @Override
    public void onVersionSuccess(VersionBean versionBean) {
        if (versionBean.getCode() == 0) {
            if (versionBean.getData() != null) {
                // Versions are compared part by part as numbers, e.g. 1.10 is older than 2.0 and
                // newer than 1.9. Any part that is not a digit makes parseInt throw.
                String[] service = versionBean.getData().getVersion().split("\\."), local = Util.versionName(MyApplication.app).split("\\.");
                int serviceCode = 0, localCode = 0;
                // The loop stops at the first part that differs, and a missing part counts as 0.
                // For example, server 2.1 against local 2.1.0 compares 2,1,0 with 2,1,0 and ends
                // equal, so no upgrade is offered.
                for (int i = 0; serviceCode == localCode && i < Math.max(service.length, local.length); i++) {
                    serviceCode = i < service.length ? Integer.parseInt(service[i]) : 0;
                    localCode = i < local.length ? Integer.parseInt(local[i]) : 0;
                }
                if (localCode < serviceCode) {
                    // The close callback decides the outcome. Upgrade flag 1 finishes this screen
                    // so the user cannot continue; any other value lets the launch go on through
                    // noUpdate.
                    versionUpgradeDialog = new VersionUpgradeDialog(this, versionBean, v -> {
                        versionUpgradeDialog.dismiss();
                        if (versionBean.getData().getUpgrade() == 1) {
                            //强制升级
                            finish();
                        } else {
                            //非强制升级
                            noUpdate();
                        }
                    });
                    requestPermissions();
                } else {
                    noUpdate();
                }
            } else {
                noUpdate();
            }
        } else {
            noUpdate();
        }
    }

    private void needUpdate() {
        // Shows the popup centred over this window's decor view.
        versionUpgradeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void noUpdate() {
        // The three guide pages are shown until 'welcome_isFirst' is stored; after that the launch
        // waits on the handler instead.
        if (!UtilsData.getPreference(this).getBoolean("welcome_isFirst")) {
            addImageView();

            mAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return mList.size();
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Each page's view is added when the page is instantiated and removed when it
                    // is destroyed. The view itself is the page key, which is why isViewFromObject
                    // compares identity.
                    container.addView(mList.get(position));
                    return mList.get(position);
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            };

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mPosition = position;
                    // The next button is visible only on the last page, index 2 of the three
                    // images.
                    if (mPosition == mList.size() - 1) {
                        mNext.setVisibility(View.VISIBLE);
                    } else {
                        mNext.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            mViewPager.setAdapter(mAdapter);

            mNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This guard matches the visibility rule, so a tap counts only on the last
                    // page.
                    if (mPosition == mList.size() - 1) {
                        // The guide flag is saved before leaving, so the guide does not show on
                        // later launches.
                        UtilsData.getPreference(WelcomeActivity.this).put("welcome_isFirst", true);
                        Intent intent;
                        if (UtilsData.getPreference(getApplicationContext(), "login")
                                .getString("token") == null) {
                            intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else if (!UtilsData.getPreference(getApplicationContext(), "login")
                                .getString("token").isEmpty()) {
                            intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                }
            });
        } else {
            // Waits 2000 ms. An empty message is enough because MyHandler routes on any message.
            mHandler.sendMessageDelayed(Message.obtain(), 2000);
        }
    }

    /**
     * Three full-screen images in a fixed order. FIT_XY stretches each one to the page size
     * without keeping its aspect ratio.
     */
    private void addImageView() {
        ImageView iv1 = new ImageView(this);
        iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        iv1.setImageResource(R.drawable.icon_yindao_4);
        mList.add(iv1);

        ImageView iv2 = new ImageView(this);
        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        iv2.setImageResource(R.drawable.icon_yindao_5);
        mList.add(iv2);

        ImageView iv3 = new ImageView(this);
        iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        iv3.setImageResource(R.drawable.icon_yindao_6);
        mList.add(iv3);
    }
}
