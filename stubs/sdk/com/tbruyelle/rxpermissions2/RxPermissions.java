// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2; not served by any registry): answers from the permissions the app holds, without a dialog.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    // true 仅当全部已授予；结果在主线程稍后送达，如同权限对话框之后
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
