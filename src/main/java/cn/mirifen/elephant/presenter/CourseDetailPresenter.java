/*
 * Backs the course-detail screen with three requests on one model, each keyed by goods_id: course
 * detail, share data and adding to favourites. The first two show loading before the request and
 * hide it after the success or error callback; addCollection skips the indicator entirely. Every
 * method returns at once, without calling the model, when no view is attached.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.contract.CourseDetailContract;
import cn.mirifen.elephant.model.CourseDetailModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：课程详情
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View> implements CourseDetailContract.Presenter {
    private CourseDetailContract.Model model = new CourseDetailModel();

    /**
     * On success the callback comes before hideLoading, so onCourseDetailSuccess runs with the
     * indicator still up.
     */
    @Override
    public void courseDetail(String goods_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.courseDetail(goods_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<CourseDetailBeen>bindAutoDispose())
                .subscribe(new Consumer<CourseDetailBeen>() {
                    @Override
                    public void accept(CourseDetailBeen bean) throws Exception {
                        mView.onCourseDetailSuccess(bean);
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
     * Share data for the same goods_id goes to onGoodsShardSuccess; this request does not depend
     * on courseDetail and can be issued before or after it.
     */
    @Override
    public void goodsShard(String goods_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.goodsShard(goods_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<GoodsShardBeen>bindAutoDispose())
                .subscribe(new Consumer<GoodsShardBeen>() {
                    @Override
                    public void accept(GoodsShardBeen bean) throws Exception {
                        mView.onGoodsShardSuccess(bean);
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
     * Calls model.addCollection without showLoading or hideLoading. Only onAddCollectionSuccess or
     * onError reaches the view, and an indicator shown by another request stays as it is.
     */
    @Override
    public void addCollection(String goods_id) {
        if (!isViewAttached()) return;
        model.addCollection(goods_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<AddCollectionBeen>bindAutoDispose())
                .subscribe(new Consumer<AddCollectionBeen>() {
                    @Override
                    public void accept(AddCollectionBeen bean) throws Exception {
                        mView.onAddCollectionSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
