/*
 * Fragment counterpart of BaseMvpActivity. onCreateView inflates getLayoutId without attaching it
 * to the container, passes the root view to initView and returns it. No ButterKnife binding
 * happens here, so subclasses look views up from the root they receive. The presenter is detached
 * in onDestroy, not in onDestroyView.
 */
package cn.mirifen.elephant.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected T mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Scoped to this fragment's own lifecycle rather than its host activity's.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
