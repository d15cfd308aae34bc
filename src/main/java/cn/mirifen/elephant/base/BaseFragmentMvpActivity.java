package cn.mirifen.elephant.base;

//带 Fragment 的页面，约定同 BaseMvpActivity
public abstract class BaseFragmentMvpActivity<T extends BasePresenter> extends BaseMvpActivity<T> {
}
