/*
 * Lists questions page by page, by class_id or through myDaYiList, and submits a question. Each
 * call goes through the RetrofitClient singleton's API.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class DaYiListModel implements DaYiListContract.Model {

    @Override
    public Flowable<DaYiListBeen> daYiList(String class_id,String page,String rows) {
        return RetrofitClient.getInstance().getApi().daYiList(class_id,page,rows);
    }

    @Override
    public Flowable<SubmitQuestiontBeen> submitQuestion(String class_id, String title) {
        return RetrofitClient.getInstance().getApi().submitQuestion(title,class_id,"","");
    }

    @Override
    public Flowable<DaYiListBeen> myDaYiList(String page, String rows) {
        return RetrofitClient.getInstance().getApi().myDaYiList(page,rows);
    }
}
