/*
 * Agreement contract with three requests: the Model returns each result as an RxJava Flowable, and
 * each request has its own View success callback; Presenter methods mirror the Model requests and
 * return nothing.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;

import io.reactivex.Flowable;

public interface AgreementContract {
    interface Model {
        Flowable<LookAgreementContentBeen> lookAgreementContent(String agreementId);

        /**
         * Keyed by goods_id, unlike lookAgreementContent, which takes an agreement id; the two
         * return different bean types.
         */
        Flowable<AgreementContentBeen> agreementContent(String goods_id);

        Flowable<AgreementSignBeen> agreementSign(String goods_id, String true_name, String idcard_no);
    }

    interface View extends BaseView {
        void onLookAgreementContentSuccess(LookAgreementContentBeen lookAgreementContentBeen);

        void onAgreementContentSuccess(AgreementContentBeen agreementContentBeen);

        void onAgreementSignSuccess(AgreementSignBeen agreementSignBeen);
    }

    interface Presenter {
        /**
         * Takes the same single argument as Model.lookAgreementContent.
         */
        void lookAgreementContent(String agreementId);

        void agreementContent(String goods_id);

        /**
         * Keep the order goods_id, true_name, idcard_no, because swapping two Strings still compiles.
         */
        void agreementSign(String goods_id, String true_name, String idcard_no);
    }
}
