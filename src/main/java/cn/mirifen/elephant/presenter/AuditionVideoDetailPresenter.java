/*
 * Loads what the trial-video detail screen needs: video detail, the related video list, playback
 * authorization, share data, course promotion, and adding the goods to favourites. Each public
 * method is a separate request against one shared model, guarded by isViewAttached, and maps to
 * its own success callback on the view, with onError for every failure. Five of the six show
 * loading before the request and hide it after either outcome; addCollection runs without the
 * indicator. The presenter keeps no state besides the model, so the view decides the order of
 * calls.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.contract.AuditionVideoDetailContract;
import cn.mirifen.elephant.model.AuditionVideoDetailModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 介绍：试听视频
 */
public class AuditionVideoDetailPresenter extends BasePresenter<AuditionVideoDetailContract.View> implements AuditionVideoDetailContract.Presenter {
    /**
     * Created once per presenter and shared by all six request methods.
     */
    private AuditionVideoDetailContract.Model model = new AuditionVideoDetailModel();

    /**
     * Success is reported through onMyAuditionDetailSuccess, whose name differs from the method's.
     * Loading is hidden after that callback on success, and after onError on failure.
     */
    @Override
    public void auditionDetail(String video_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.auditionDetail(video_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<AuditionVideoDetailBeen>bindAutoDispose())
                .subscribe(new Consumer<AuditionVideoDetailBeen>() {
                    @Override
                    public void accept(AuditionVideoDetailBeen bean) throws Exception {
                        mView.onMyAuditionDetailSuccess(bean);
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
     * Both ids are forwarded in the order goods_id, video_id; since both are strings, swapping
     * them at a call site would still compile.
     */
    @Override
    public void auditionVideoList(String goods_id, String video_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.auditionVideoList(goods_id,video_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<AuditionVideoListBeen>bindAutoDispose())
                .subscribe(new Consumer<AuditionVideoListBeen>() {
                    @Override
                    public void accept(AuditionVideoListBeen bean) throws Exception {
                        mView.onAuditionVideoListSuccess(bean);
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
     * Requests play authorization for vid only; type is not sent to the model but handed back
     * unchanged with the result, so a call with type 2 ends in onPlayauthSuccess(bean, 2). type is
     * final because the anonymous success consumer reads it after this method has returned.
     */
    @Override
    public void playauth(String vid, final int type) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.playauth(vid)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<PlayauthBeen>bindAutoDispose())
                .subscribe(new Consumer<PlayauthBeen>() {
                    // Runs when the authorization arrives, which may be after playauth has
                    // returned, and passes the captured type alongside the bean.
                    @Override
                    public void accept(PlayauthBeen bean) throws Exception {
                        mView.onPlayauthSuccess(bean,type);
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
     * Takes an order id rather than a goods id; the promotion bean goes to onCoursePromoteSuccess.
     */
    @Override
    public void coursePromote(String order_id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.coursePromote(order_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.<CoursePromoteBeen>bindAutoDispose())
                .subscribe(new Consumer<CoursePromoteBeen>() {
                    @Override
                    public void accept(CoursePromoteBeen bean) throws Exception {
                        mView.onCoursePromoteSuccess(bean);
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
     * Goes through the model's addSave and never calls showLoading or hideLoading. The view
     * receives only onAddCollectionSuccess or onError, and any indicator shown by another request
     * is left as it is.
     */
    @Override
    public void addCollection(String goods_id) {
        if (!isViewAttached()) return;
        model.addSave(goods_id)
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
