/*
 * Serves the version contract by passing the caller's map to the API's update call; unsigned form
 * posts are signed by the client's interceptor.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.VersionBean;
import cn.mirifen.elephant.contract.VersionContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class VersionModel implements VersionContract.Model {
    @Override
    public Flowable<VersionBean> version(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().update(map);
    }
}
