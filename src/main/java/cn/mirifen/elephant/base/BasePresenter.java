package cn.mirifen.elephant.base;

/**
 * Holds a reference to one view. isViewAttached lets late callbacks skip updates once detachView
 * has nulled it.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public void detachView() {
        this.mView = null;
    }
}
