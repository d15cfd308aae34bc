/*
 * Gives a reusable transformer that subscribes a Flowable on the io scheduler and delivers its
 * results on the Android main thread; it is applied with compose to the Flowables the models
 * return.
 */
package cn.mirifen.elephant.net;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxScheduler {

    //io 线程请求，主线程回调
    public static <X> FlowableTransformer<X, X> Flo_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
