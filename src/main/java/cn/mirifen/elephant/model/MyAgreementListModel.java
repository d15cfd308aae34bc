/*
 * Fetches MyAgreementBeen through the API's myAgreement method, the same request that
 * LoginModel.myAgreement makes, and returns the Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.contract.MyAgreementListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MyAgreementListModel implements MyAgreementListContract.Model {
    @Override
    public Flowable<MyAgreementBeen> myAgreementList() {
        return RetrofitClient.getInstance().getApi().myAgreement();
    }
}
