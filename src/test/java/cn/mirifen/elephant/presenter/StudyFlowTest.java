/*
 * Checks that a purchased class's list stays locked with code 91 until the user signs the
 * agreement for it, and then opens with its children.
 */
package cn.mirifen.elephant.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.AgreementContract;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.support.ServerTestBase;

public class StudyFlowTest extends ServerTestBase {

    @Test
    public void classListAnswers91UntilTheAgreementIsSigned() {
        // signUp returns the server's user record, and adding 1 to goods grants that purchase
        // directly, without a payment call.
        signUp("13800003001").goods.add(1);
        ClassTypeListPresenter classes = new ClassTypeListPresenter();
        classes.attachView(rec.view(ClassTypeListContract.View.class));
        classes.classTypeList("1");
        assertEquals(91, rec.<ClassTypeListBeen>await("onClassTypeListSuccess").getCode());

        AgreementPresenter agreement = new AgreementPresenter();
        agreement.attachView(rec.view(AgreementContract.View.class));
        // Signs agreement 1 with a name and an ID number; after that, the same class list answers
        // 0.
        agreement.agreementSign("1", "张三", "11010519491231002X");
        assertEquals(0, rec.<AgreementSignBeen>await("onAgreementSignSuccess").getCode());

        classes.classTypeList("1");
        ClassTypeListBeen list = rec.await("onClassTypeListSuccess");
        assertEquals(0, list.getCode());
        assertFalse(list.getData().get(0).getChildren().isEmpty());
    }
}
