/*
 * Fetches the class-type list for one goods item and reports it to the view, wrapping the single
 * request in the usual attach check and the loading show and hide pair.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.model.ClassTypeListModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：课程班型
 */
public class ClassTypeListPresenter extends BasePresenter<ClassTypeListContract.View> implements ClassTypeListContract.Presenter {
    private ClassTypeListContract.Model model = new ClassTypeListModel();

    /**
     * Each call starts a fresh request. Results of overlapping calls arrive in whatever order they
     * complete, each through onClassTypeListSuccess, and each hides loading on its own.
     */
    @Override
    public void classTypeList(String goods_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.classTypeList(goods_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<ClassTypeListBeen>bindAutoDispose())
                .subscribe(new Consumer<ClassTypeListBeen>() {
                    @Override
                    public void accept(ClassTypeListBeen bean) throws Exception {
                        mView.onClassTypeListSuccess(bean);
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
