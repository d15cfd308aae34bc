package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;

import io.reactivex.Flowable;

/**
 * Each Presenter call mirrors a Model call with the same arguments. Presenter methods return void,
 * and each has a View callback of matching name.
 */
public interface AgreementContract {
    interface Model {
        Flowable<LookAgreementContentBeen> lookAgreementContent(String agreementId);

        Flowable<AgreementContentBeen> agreementContent(String sellerId);

        Flowable<AgreementSignBeen> agreementSign(String sellerId, String mobile, String code);
    }

    interface View extends BaseView {
        void onLookAgreementContentSuccess(LookAgreementContentBeen lookAgreementContentBeen);

        void onAgreementContentSuccess(AgreementContentBeen agreementContentBeen);

        void onAgreementSignSuccess(AgreementSignBeen agreementSignBeen);
    }

    interface Presenter {
        void lookAgreementContent(String agreementId);

        void agreementContent(String sellerId);

        /**
         * Keep the order sellerId, mobile, code, because swapping two Strings still compiles.
         */
        void agreementSign(String sellerId, String mobile, String code);
    }
}
