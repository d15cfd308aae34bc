/*
 * Hosts the four main tabs in one container and switches between them from a RadioGroup. initView
 * first recovers or adds all four fragments under the tags "main0" to "main3". It then hooks the
 * group so each checked id maps to an index for select, which shows one fragment and caps the
 * others at STARTED. A SwitchMainMessage from EventBus checks a tab by index, which runs the same
 * listener, and onNewIntent posts a HomeOnNewMessage.
 */
package cn.mirifen.elephant.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.evenbus.HomeOnNewMessage;
import cn.mirifen.elephant.evenbus.SwitchMainMessage;
import cn.mirifen.elephant.fragment.FourFragment;
import cn.mirifen.elephant.fragment.OneFragment;
import cn.mirifen.elephant.fragment.ThreeFragment;
import cn.mirifen.elephant.fragment.TwoFragment;

/**
 * 主页: 首页、选课、题库、我的四个 tab. 四个 fragment 一次性添加, 切换时只 show/hide,
 * 视图一直保留; 只有当前 tab 处于 resumed, 切过去时才走 onResume.
 */
public class MainActivity extends BaseMvpActivity {

    private final Fragment[] fragments = new Fragment[4];
    private final int[] tabIds = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_four};
    private RadioGroup rgMain;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the fragment manager has already restored the fragments, so looking
            // them up by tag avoids adding a second copy of each.
            fragments[i] = fm.findFragmentByTag("main" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new OneFragment() : i == 1 ? new TwoFragment() : i == 2 ? new ThreeFragment() : new FourFragment();
                ft.add(R.id.fl_main, fragments[i], "main" + i);
            }
        }
        // commitNow makes sure the fragments are added before select runs show and hide on them.
        ft.commitNow();
        rgMain = findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == checkedId) {
                    select(i);
                }
            }
        });
        // Checking the first button fires the listener, so the home tab is selected on start.
        rgMain.check(tabIds[0]);
        // Registration comes after rgMain is assigned, because switchTab dereferences it.
        EventBus.getDefault().register(this);
    }

    private void select(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]).setMaxLifecycle(fragments[i], Lifecycle.State.RESUMED);
            } else {
                // Hidden tabs are limited to STARTED, so only the selected tab reaches onResume,
                // and switching back to a tab resumes it again.
                ft.hide(fragments[i]).setMaxLifecycle(fragments[i], Lifecycle.State.STARTED);
            }
        }
        // Allowing state loss lets a tab switch triggered from EventBus commit even after the
        // activity state has been saved.
        ft.commitAllowingStateLoss();
    }

    //切换 tab (如 "我的" 里的题库入口)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(SwitchMainMessage messageEvent) {
        // The message value is used directly as a tab index: 0 to 3 are valid, and any other value
        // throws ArrayIndexOutOfBoundsException.
        rgMain.check(tabIds[messageEvent.getMessage()]);
    }

    //已在栈中时再次打开 (singleTask), 通知首页列表补加载
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EventBus.getDefault().post(new HomeOnNewMessage(0));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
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
    }
}
