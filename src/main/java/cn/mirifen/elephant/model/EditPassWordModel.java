/*
 * Sends the old password, the new password and its confirmation to the API in that order and
 * returns the Flowable unchanged; nothing here checks that the two new values match.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.contract.EditPassWordContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class EditPassWordModel implements EditPassWordContract.Model {
    @Override
    public Flowable<EditPassWordBeen> editPassWord(String oldPassWord, String newPassWord, String sureNewPassWord) {
        return RetrofitClient.getInstance().getApi().editPassWord(oldPassWord,newPassWord,sureNewPassWord);
    }
}
