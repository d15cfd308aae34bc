/*
 * Sends a password change to the model and reports the outcome to the attached view. editPassWord
 * shows the spinner, subscribes to the model's request after RxScheduler.Flo_io_main and the
 * view's bindAutoDispose, then hands the bean to onEditPassWordSuccess or the throwable to
 * onError, hiding the spinner on either path.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.contract.EditPassWordContract;
import cn.mirifen.elephant.model.EditPassWordModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class EditPassWordPresenter extends BasePresenter<EditPassWordContract.View> implements EditPassWordContract.Presenter
{
    private EditPassWordContract.Model model;
    public EditPassWordPresenter()
    {
        model = new EditPassWordModel();
    }

    @Override
    public void editPassWord(String password_old, String password, String password_confirm) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.editPassWord(password_old,password,password_confirm)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<EditPassWordBeen>bindAutoDispose())
                .subscribe(new Consumer<EditPassWordBeen>() {
                    @Override
                    public void accept(EditPassWordBeen bean) throws Exception {
                        mView.onEditPassWordSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
