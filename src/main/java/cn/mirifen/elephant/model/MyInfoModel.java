/*
 * Serves the my-info contract by forwarding to the shared API client. myInfo fetches the profile,
 * and updateInfo passes its eight strings through unchanged and in the same order. Each call
 * returns a Flowable that sends nothing until it is subscribed to.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;
import cn.mirifen.elephant.contract.MyInfoContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MyInfoModel implements MyInfoContract.Model {
    @Override
    public Flowable<MyInfoBeen> myInfo() {
        return RetrofitClient.getInstance().getApi().myInfo();
    }

    @Override
    public Flowable<UpdateInfoBeen> updateInfo(String nickname, String truename, String idcard_no, String sex, String age, String job, String province, String city) {
        return RetrofitClient.getInstance().getApi().updateInfo(nickname,truename,idcard_no,sex,age,job,province,city);
    }
}
