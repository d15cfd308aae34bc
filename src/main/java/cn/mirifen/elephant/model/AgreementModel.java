/*
 * Forwards each AgreementContract.Model call to the API from the RetrofitClient singleton and
 * returns its Flowable unchanged, adding no threading, mapping or error handling. No fields are
 * kept, so the three methods are independent and may be called in any order.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;
import cn.mirifen.elephant.contract.AgreementContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class AgreementModel implements AgreementContract.Model {
    @Override
    public Flowable<AgreementContentBeen> agreementContent(String goodsId) {
        return RetrofitClient.getInstance().getApi().agreementContent(goodsId);
    }

    @Override
    public Flowable<LookAgreementContentBeen> lookAgreementContent(String agreementId) {
        return RetrofitClient.getInstance().getApi().lookAgreementContent(agreementId);
    }

    @Override
    public Flowable<AgreementSignBeen> agreementSign(String goodsId,String truename,String idcard) {
        return RetrofitClient.getInstance().getApi().agreementSign(goodsId,truename,idcard);
    }
}
