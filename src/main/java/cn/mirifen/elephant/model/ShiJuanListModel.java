/*
 * Serves the paper list contract by passing six strings, including page and rows, straight to the
 * API's shiJuanList; QuestionSubjectModel makes the same call.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.contract.ShiJuanListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ShiJuanListModel implements ShiJuanListContract.Model {
    @Override
    public Flowable<ShiJuanListBeen> shiJuanList(String cert_id, String subject_id, String class_, String recommend, String page, String rows) {
        return RetrofitClient.getInstance().getApi().shiJuanList(cert_id,subject_id,class_,recommend,page,rows);
    }
}
