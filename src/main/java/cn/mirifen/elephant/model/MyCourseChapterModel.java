/*
 * Fetches a chapter list and a year list for one goods_id and class_id pair through the
 * RetrofitClient singleton's API, returning each Flowable unchanged. The chapter list also takes a
 * year, which this class does not fill from classDetailYearList.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.MyCourseChapterContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class MyCourseChapterModel implements MyCourseChapterContract.Model {

    @Override
    public Flowable<MyCourseChapterListBeen> myCourseChapterList(String goods_id,String class_id,String year) {
        return RetrofitClient.getInstance().getApi().myCourseChapterList(goods_id,class_id,year);
    }

    @Override
    public Flowable<ClassDetailYearListBeen> classDetailYearList(String goods_id, String class_id) {
        return RetrofitClient.getInstance().getApi().classDetailYearList(goods_id,class_id);
    }
}
