/*
 * Submits a card string to the API's exchange method and returns the Flowable unchanged; the card
 * is passed through without trimming or checks.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.contract.ExchangeCourseContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ExchangeCourseModel implements ExchangeCourseContract.Model {

    @Override
    public Flowable<ExchangeCourseBeen> exchange(String card) {
        return RetrofitClient.getInstance().getApi().exchange(card);
    }
}
