/*
 * Base activity that inflates a data-binding layout, obtains a view model, binds the view model to
 * the layout and then runs the subclass hooks in a fixed order. onCreate injects router fields and
 * registers for EventBus, then calls initParam, builds the binding and view model, and calls
 * initView, initData and initEvent, so each hook can use what earlier steps set up. Network state
 * arrives as EventBus events on the main thread; they toggle the no-network view and are passed on
 * to onNetworkEvent. The network receiver is registered in onResume and removed in onPause, and
 * onDestroy unbinds the layout and unregisters from EventBus.
 */
package cn.mirifen.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.mirifen.core.common.entity.Event;
import cn.mirifen.core.play.live.rtc.helper.NetWorkHelper;
import cn.mirifen.core.util.CommonTitleBar;
import cn.mirifen.core.util.EventBusUtil;
import cn.mirifen.core.consts.EventType;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 通用基类，databinding版
 */
public abstract class BaseDatabindingActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    /**
     * 数据绑定实体类
     */
    protected B mDatabinding;

    /**
     * ViewModel
     */
    protected VM baseViewModel;

    /**
     * variableId()中返回的BR的id{variable name=viewModel}
     */
    private int viewModelId;

    /**
     * 网络切换监听器
     */
    private NetWorkHelper mNetworkHelper;
    /**
     * 子类扩展使用
     */
    protected long noNetWorkTime;

    public BaseDatabindingActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that router-supplied extras are already in fields when initParam
        // and the later hooks read them.
        ARouter.getInstance().inject(this);
        EventBusUtil.register(this);
        initParam();
        initViewDataBinding(savedInstanceState);
        initView();
        initData();
        initEvent();
        // Created last; onResume always follows onCreate and registers this helper's receiver, so
        // the helper exists by then.
        mNetworkHelper = new NetWorkHelper(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the binding is only assigned inside initViewDataBinding.
        if (mDatabinding != null) {
            mDatabinding.unbind();
        }
        EventBusUtil.unregister(this);
    }

    /**
     * init view and viewModel and variableId
     *
     * @param savedInstanceState 上次状态
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        mDatabinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        // A subclass can return its own instance from initViewModel; otherwise one is created from
        // the class's generic type.
        baseViewModel = initViewModel();
        if (baseViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // Reads VM, the second type argument of the direct superclass declaration. For
                // example, a class declared as extends BaseDatabindingActivity<MainBinding,
                // MainViewModel> yields MainViewModel, while a class extending a non-generic
                // subclass sees a plain superclass and takes the else branch.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            // Going through ViewModelProviders scopes the instance to this activity, so a
            // recreated activity gets the same view model back.
            baseViewModel = (VM) createViewModel(BaseDatabindingActivity.this, modelClass);
        }
        getLifecycle().addObserver(baseViewModel);
        baseViewModel.setContext(this);
        // viewModelId must be the BR id of a variable declared in the layout; setVariable binds
        // nothing and returns false when no variable has that id.
        mDatabinding.setVariable(viewModelId, baseViewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the receiver is only registered while the activity is in the
        // foreground.
        mNetworkHelper.registerNetWorkStateReceiver();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mNetworkHelper.unRegisterNetWorkStateReceiver();
    }

    /**
     * 绑定viewModel
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    /**
     * 设置标题栏点击事件
     */
    protected void setTitleBarListener(CommonTitleBar mTitleBar) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Actions 1 and 2 both close the activity, and every other action code is ignored.
                if (action == 1) {
                    finish();
                } else if (action == 2) {
                    finish();
                }
            }
        });
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCallback(Event message) {
        switch (message.getType()) {
            case EventType.NETWORK_STATE_CHANGE:
                // The payload is unboxed to an int, so this event type must carry an Integer.
                int status = (int) message.getData();
                // 0 表示无网络
                if (status == 0) {
                    // Stamped in milliseconds each time a no-network status arrives; other
                    // statuses leave the last value in place.
                    noNetWorkTime = System.currentTimeMillis();
                }
                // The default llBadNetStatus returns a new FrameLayout that is attached to
                // nothing, so this toggle only shows when a subclass returns a view from its own
                // layout.
                llBadNetStatus().setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                onNetworkEvent(status);
                break;
            default:
                break;
        }
    }

    /**
     * 网络变化回调
     */
    protected void onNetworkEvent(int status) {
    }

    /**
     * 无网络时显示的视图
     */
    protected ViewGroup llBadNetStatus() {
        return new FrameLayout(this);
    }

    /**
     * 初始化视图
     * <initView>
     */
    protected abstract void initView();

    /**
     * 初始化数据
     * <initData>
     */
    protected abstract void initData();

    /**
     * 初始化事件
     * <initEvent>
     */
    protected void initEvent(){
    }

    /**
     * 初始化布局
     * <initLayoutID>
     *
     * @return layoutId
     */
    protected abstract int initContentView(Bundle savedInstanceState);

    /**
     * 绑定变量，需要重写
     *
     * @return int bindingVariable
     */
    public abstract int initVariableId();

    /**
     * 初始ViewModel，可重写
     */
    protected VM initViewModel() {
        // Returning null selects the reflective creation path in initViewDataBinding.
        return null;
    }

    /**
     * 初始化参数，如Intent传过来的值等
     */
    public void initParam() {
    }

}
