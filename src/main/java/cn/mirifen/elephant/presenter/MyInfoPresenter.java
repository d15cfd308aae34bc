/*
 * Reads and updates the personal profile. myInfo fetches the current data and updateInfo sends the
 * edited fields, both through the same attach check, loading indicator and success or error
 * callbacks on one shared model. The update does not fetch the profile again, so refreshing the
 * displayed profile after onUpdateInfoSuccess is up to the view.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;
import cn.mirifen.elephant.contract.MyInfoContract;
import cn.mirifen.elephant.model.MyInfoModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：个人信息
 */
public class MyInfoPresenter extends BasePresenter<MyInfoContract.View> implements MyInfoContract.Presenter {
    private MyInfoContract.Model model = new MyInfoModel();

    /**
     * Takes no arguments, so which profile is returned is decided below this presenter.
     */
    @Override
    public void myInfo() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.myInfo()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<MyInfoBeen>bindAutoDispose())
                .subscribe(new Consumer<MyInfoBeen>() {
                    @Override
                    public void accept(MyInfoBeen bean) throws Exception {
                        mView.onMyInfoSuccess(bean);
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

    /**
     * All eight profile fields are strings passed to the model in the fixed order nickname,
     * truename, idcard_no, sex, age, job, province, city. Nothing here converts or checks them, so
     * a non-numeric age is forwarded unchanged.
     */
    @Override
    public void updateInfo(String nickname, String truename, String idcard_no, String sex, String age, String job, String province, String city) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.updateInfo(nickname,truename,idcard_no,sex,age,job,province,city)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<UpdateInfoBeen>bindAutoDispose())
                .subscribe(new Consumer<UpdateInfoBeen>() {
                    @Override
                    public void accept(UpdateInfoBeen bean) throws Exception {
                        mView.onUpdateInfoSuccess(bean);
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
