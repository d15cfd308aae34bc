/*
 * Backs the video detail screen. It loads the video, the year list for a class and a chapter list
 * for a chosen year, each with a visible loading state, while progress updates, adding a
 * collection and an SDK player upload run without one. Each call goes through the one
 * VideoDetailModel, is wrapped by RxScheduler.Flo_io_main() and bound with the view's
 * bindAutoDispose(), and reports back through a view callback or onError. The year passed to
 * myCourseChapterList is a plain string that the code does not tie to the classDetailYearList
 * result.
 */
package cn.mirifen.elephant.presenter;

import cn.mirifen.elephant.base.BasePresenter;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoDetailContract;
import cn.mirifen.elephant.model.VideoDetailModel;
import cn.mirifen.elephant.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.View> implements VideoDetailContract.Presenter {

    /**
     * One model per presenter, built in the constructor and shared by all seven request methods.
     */
    private VideoDetailContract.Model model;

    public VideoDetailPresenter() {
        model = new VideoDetailModel();
    }

    /**
     * Returns early when detached; otherwise loading stays shown until onVideoDetailSuccess or
     * onError has run.
     */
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
                        // Runs after onError so loading is cleared even when the request fails.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void classDetailYearList(String goods_id, String class_id) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.classDetailYearList(goods_id,class_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ClassDetailYearListBeen>() {
                    @Override
                    public void accept(ClassDetailYearListBeen bean) throws Exception {
                        mView.onClassDetailYearListSuccess(bean);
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
     * No loading state is shown or hidden here, and play_time and ended go to the model as
     * strings. Failures still reach onError, so the view learns of a failed update even though
     * nothing on screen changed for it.
     */
    @Override
    public void updateProgress(String video_id, String goods_id, String play_time, String ended) {
        if (!isViewAttached()){
            return;
        }
        model.updateProgress(video_id,goods_id,play_time,ended)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UpdateProgressBeen>() {
                    @Override
                    public void accept(UpdateProgressBeen bean) throws Exception {
                        mView.onUpdateProgressSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Also runs without loading; success is reported through onAddCollectionSuccess, failure
     * through the shared onError.
     */
    @Override
    public void addCollection(String goods_id) {
        if (!isViewAttached()){
            return;
        }
        model.addCollection(goods_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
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

    /**
     * This is the map-based overload of updateProgress. Both overloads report through
     * onUpdateProgressSuccess, so the callback alone does not tell the view which one ran.
     */
    @Override
    public void updateProgress(Map<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        model.updateProgress(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UpdateProgressBeen>() {
                    @Override
                    public void accept(UpdateProgressBeen bean) throws Exception {
                        mView.onUpdateProgressSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * No loading state is used, and the subscription is still bound through the view's
     * bindAutoDispose().
     */
    @Override
    public void uploadSdkPlayer(Map<String, String> requestBodyMap) {
        // Fire-and-forget: both the result and any error are ignored.
        model.uploadSdkPlayer(requestBodyMap)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AgainBeen>() {
                    @Override
                    public void accept(AgainBeen bean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // The empty error consumer keeps a failure from reaching the view or RxJava's
                    // global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Loads the chapter list for goods_id, class_id and year with loading shown. It delivers
     * onMyCourseChapterListSuccess or onError and hides loading after either.
     */
    @Override
    public void myCourseChapterList(String goods_id, String class_id, String year) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.myCourseChapterList(goods_id,class_id,year)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyCourseChapterListBeen>() {
                    @Override
                    public void accept(MyCourseChapterListBeen bean) throws Exception {
                        mView.onMyCourseChapterListSuccess(bean);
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
