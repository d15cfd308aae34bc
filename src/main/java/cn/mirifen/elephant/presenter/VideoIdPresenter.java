/*
 * Fetches a video's details and, separately, a play authorization for a vid, reporting each to the
 * attached view. Both methods show loading before the request and hide it after the view callback
 * or onError, and a call made with no view attached does nothing. The two calls are independent
 * here, and the caller decides which vid is passed to playauth.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoIdContract;
import cn.mirifen.elephant.model.VideoIdModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class VideoIdPresenter extends BasePresenter<VideoIdContract.View> implements VideoIdContract.Presenter {

    /**
     * A concrete VideoIdModel created in the constructor and used by both requests.
     */
    private VideoIdContract.Model model;

    public VideoIdPresenter() {
        model = new VideoIdModel();
    }

    @Override
    public void videoDetail(String goods_id, String class_id, String video_id) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.videoDetail(goods_id,class_id,video_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<VideoDetailBeen>() {
                    @Override
                    public void accept(VideoDetailBeen bean) throws Exception {
                        mView.onVideoDetailSuccess(bean);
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
    public void playauth(final String vid) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.playauth(vid)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<PlayauthBeen>() {
                    @Override
                    public void accept(PlayauthBeen bean) throws Exception {
                        mView.onPlayauthSuccess(bean,vid);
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
