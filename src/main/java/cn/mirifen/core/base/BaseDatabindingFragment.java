/*
 * Base fragment that obtains its view model in onCreate, then inflates a data-binding layout and
 * binds that view model in onCreateView. The hooks run in lifecycle order: initViewModel and
 * initVariableId in onCreate, initView and initEvent in onCreateView, and initData in
 * onActivityCreated, so initData sees both the views and the view model.
 */
package cn.mirifen.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.mirifen.core.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseDatabindingFragment<B extends ViewDataBinding, VM extends BaseViewModel>
        extends Fragment {

    protected B mDatabinding;

    protected VM baseViewModel;

    private int viewModelId;

    public BaseDatabindingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabinding = DataBindingUtil.inflate(inflater, getResourceId(), container, false);
        // Relies on onCreate having already set baseViewModel and viewModelId, which holds because
        // the fragment lifecycle runs onCreate before onCreateView.
        mDatabinding.setVariable(viewModelId, baseViewModel);
        initView(savedInstanceState);
        initEvent();
        return mDatabinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void findViewModel() {
        baseViewModel = initViewModel();
        viewModelId = initVariableId();
        if (baseViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // Takes VM from the second type argument of the direct superclass, so only a class
                // that directly extends this one with both type arguments gets its own view model
                // class.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // The context is cast to FragmentActivity, so the host must be one; the view model is
            // scoped to that activity and is shared with it and with other fragments asking for
            // the same class.
            baseViewModel = (VM) createViewModel((FragmentActivity) getContext(), modelClass);
        }
        // 注册生命周期
        getLifecycle().addObserver(baseViewModel);
        baseViewModel.setContext(this.getContext());
    }

    /**
     * 绑定viewModel
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }


    protected void showToast(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     *@description 获取资源Id
     */
    public abstract int getResourceId();

    /**
     *@description 初始化视图
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     *@description 初始化ViewModel的id
     */
    public abstract int initVariableId();

    /**
     *@description 初始化VIewModel
     */
    protected VM initViewModel() {
        return null;
    }

    /**
     *@description 初始化数据 Bindviewmodel
     */
    protected abstract void initData();

    /**
     *@description 初始化事件
     */
    protected void initEvent(){
    }

}
