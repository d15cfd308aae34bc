/*
 * Fetches ExamInfoBeen for an id through the API's exam_info method on the RetrofitClient
 * singleton and returns the Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.contract.ExamInfoContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ExamInfoModel implements ExamInfoContract.Model {
    @Override
    public Flowable<ExamInfoBeen> examInfo(String id) {
        return RetrofitClient.getInstance().getApi().exam_info(id);
    }
}
