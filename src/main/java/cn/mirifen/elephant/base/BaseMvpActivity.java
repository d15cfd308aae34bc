/*
 * Base class for MVP screens. onCreate optionally applies a transparent status bar, sets the
 * layout from getLayoutId, binds ButterKnife fields and then calls initView, so subclasses can
 * already use bound views there. Subclasses assign mPresenter themselves. On destroy the presenter
 * is detached and the bindings are released. bindAutoDispose ties Rx subscriptions to ON_DESTROY.
 */
package cn.mirifen.elephant.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseMvpActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * This class leaves it null. A subclass creates and attaches it, and onDestroy detaches it
     * only if it was set.
     */
    protected T mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUseFullScreenMode()) {
            //透明状态栏，布局延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(getLayoutId());
        // Must come after setContentView, because binding looks views up in the content view that
        // call installs.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Runs before super.onDestroy. It relies on onCreate having set unbinder.
        unbinder.unbind();
        super.onDestroy();
    }

    //是否全屏（透明状态栏）
    protected boolean isUseFullScreenMode() {
        return false;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Subscriptions converted through this converter are disposed when the activity reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
