// Stand-in for the TalkFun live SDK (not served by any registry): runs a task on RxJava's io scheduler.
package com.talkfun.common.utils;

import com.talkfun.common.interfaces.IOTask;

import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    public static <T> void doOnIOThread(IOTask<T> task) {
        Schedulers.io().scheduleDirect(task::doOnIOThread);
    }
}
