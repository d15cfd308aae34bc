/*
 * Declares the app's server API as a Retrofit interface, in which each method maps one path on the
 * server to a POST request and returns an RxJava Flowable that emits the response body parsed into
 * a bean class. Retrofit builds the implementation of this interface at runtime, and callers
 * subscribe to the returned Flowable to start the request. Methods with parameters send them as
 * form-encoded fields, named one by one with @Field or passed as a map with @FieldMap. Methods
 * without parameters send a POST that carries no fields. The interface holds no state of its own,
 * so calls can be made in any order.
 */
package cn.mirifen.elephant.net;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LearningRecordBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.OrderManagerListBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;
import cn.mirifen.elephant.bean.QuestionTitleBeen;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.bean.SelectCourseBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.bean.VersionBean;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.bean.WrongIndexBeen;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIService {

    @POST("/member.public/captcha")
    Flowable<ForgetImageBeen> forgetImage();

    /**
     * Takes no parameters, like history, removeHistory and configIndex after it, so the request
     * has no form body. Any keyword or user context the server relies on is not passed through
     * this method's signature.
     */
    @POST("/index.search/hot")
    Flowable<HotSearchBeen> hotSearch();

    //搜索历史
    @POST("/index.search/history")
    Flowable<HistoryBeen> history();

    //清空历史
    @POST("/index.search/remove")
    Flowable<RemoveHistoryBeen> removeHistory();

    //配置信息
    @POST("/index.config/index")
    Flowable<ConfigIndexBeen> configIndex();

    //登陆
    @POST("/member.public/login")
    @FormUrlEncoded
    Flowable<LoginBean> login(@Field("username") String username,
                              @Field("password") String password);

    // 首页-滚动广告-列表
    @POST("/index.slider/index")
    Flowable<LunboIndexBeen> index_lunbo();

    //首页-证书
    @POST("/index.cert/index")
    Flowable<IndexBeen> index();

    //首页-证书
    @POST("/index.cert/index")
    @FormUrlEncoded
    Flowable<IndexBeen> index(@Field("version") String version,
                              @Field("platform") String platform,
                              @Field("timestamp") String timestamp,
                              @Field("token") String token,
                              @Field("nonce") String nonce,
                              @Field("sign") String sign);
    //学习记录
    @POST("/course.index/progress")
    Flowable<LearningRecordBeen> learningRecord();

    //核销兑换课程
    @POST("/member.card/exchange")
    @FormUrlEncoded
    Flowable<ExchangeCourseBeen> exchange(@Field("card") String card);

    //课程页-商品分类
    @POST("/goods.index/cate")
    Flowable<SelectCourseBeen> selectCourse();

    //课程页-商品列表
    @POST("/goods.index/index")
    @FormUrlEncoded
    Flowable<HomeListBeen> homeList(@Field("cert_id") String cert_id,
                                    @Field("group_id") String group_id,
                                    @Field("keyword") String keyword,
                                    @Field("recommend") String recommend,
                                    @Field("page") String page,
                                    @Field("rows") String rows);

    //课程老师
    @POST("/index.teacher/index")
    @FormUrlEncoded
    Flowable<CourseTeacherBeen> courseTeacher(@Field("group_id") String group_id,
                                              @Field("goods_id") String goods_id);


    //直播课程列表
    @POST("/live.index/index")
    @FormUrlEncoded
    Flowable<LiveCourseListBeen> liveCourseListHome(@Field("cert_id") String cert_id);

    //直播课程列表
    @POST("/live.course/index")
    @FormUrlEncoded
    Flowable<LiveCourseListBeen> liveCourseList(@Field("goods_id") String goods_id);

    //直播课程详情
    @POST("/live.index/info")
    @FormUrlEncoded
    Flowable<LiveDetailsBeen> liveInfo(@Field("live_id") String live_id);

    //直播课程详情1
    @POST("/live.course/info")
    @FormUrlEncoded
    Flowable<LiveDetailsBeen> liveDetails(@Field("goods_id") String goods_id,
                                          @Field("live_id") String live_id);

    //直播课程详情2
    @POST("/live.course/info2")
    @FormUrlEncoded
    Flowable<LiveDetailsBeen> liveDetails2(@Field("goods_id") String goods_id,
                                           @Field("live_id") String live_id);

    //课程页-商品详情
    @POST("/goods.index/info")
    @FormUrlEncoded
    Flowable<CourseDetailBeen> courseDetail(@Field("goods_id") String goods_id);

    //我的课程
    @POST("/course.index/index")
    Flowable<MyCourseListBeen> myCourseList();


    //我的推广
    @POST("/course.market/index")
    Flowable<MyCourseListBeen> myCoursePromoteList();

    //课程页-课程目录
    @POST("/goods.course/index")
    @FormUrlEncoded
    Flowable<CourseNumBeen> courseMulu(@Field("goods_id") String goods_id);

    //课程推广详情
    @POST("/course.market/info")
    @FormUrlEncoded
    Flowable<CoursePromoteBeen> coursePromote(@Field("order_id") String order_id);

    //上传图片接口
    @POST("/index.file/upload")
    @FormUrlEncoded
    Flowable<UploadImgBeen> upLoadFiles(@Field("file") String file);

    //获取首页试听视频列表
    @POST("/goods.video/index")
    @FormUrlEncoded
    Flowable<AuditionVideoListBeen> auditionVideoList(@Field("goods_id") String goods_id,
                                                      @Field("video_id") String video_id);

    //获取首页试听视频详情
    @POST("/goods.video/info")
    @FormUrlEncoded
    Flowable<AuditionVideoDetailBeen> auditionDetail(@Field("video_id") String video_id);

    //获取阿里视频playauth
    @POST("/course.video/playauth")
    @FormUrlEncoded
    Flowable<PlayauthBeen> playauth(@Field("vid") String vid);

    //上传视频时长
    @POST("/course.video/progress")
    @FormUrlEncoded
    Flowable<UpdateProgressBeen> updateBusinessInfo(@Field("video_id") String video_id,
                                                    @Field("goods_id") String goods_id,
                                                    @Field("play_time") String play_time,
                                                    @Field("ended") String ended);

    //上传视频时长
    @POST("/course.video/progress")
    @FormUrlEncoded
    Flowable<UpdateProgressBeen> updateBusinessInfo(@FieldMap Map<String, Object> params);

    //提交游客的注册手机号
    @POST("/member.public/register")
    @FormUrlEncoded
    Flowable<SubmitForgetBeen> submitRegister(@Field("phone") String phone,
                                              @Field("code") String code,
                                              @Field("password") String password,
                                              @Field("card") String card,
                                              @Field("fast") String fast);

    //忘记密码
    @POST("/member.public/forget")
    @FormUrlEncoded
    Flowable<SubmitForgetBeen> submitForget(@Field("phone") String phone,
                                            @Field("code") String code,
                                            @Field("password") String password,
                                            @Field("password_confirm") String password_confirm);

    //修改密码
    @POST("/member.index/password")
    @FormUrlEncoded
    Flowable<EditPassWordBeen> editPassWord(@Field("password_old") String password_old,
                                            @Field("password") String password,
                                            @Field("password_confirm") String password_confirm);

    //获取验证码
    @POST("/member.public/sendsms")
    @FormUrlEncoded
    Flowable<VerificationCodeBeen> verificationCode(@Field("phone") String phone,
                                                    @Field("verify") String verify,
                                                    @Field("uniqid") String uniqid);

    //编辑个人信息
    @POST("/member.info/update")
    @FormUrlEncoded
    Flowable<UpdateInfoBeen> updateInfo(@Field("nickname") String nickname,
                                        @Field("truename") String truename,
                                        @Field("idcard_no") String idcard_no,
                                        @Field("sex") String sex,
                                        @Field("age") String age,
                                        @Field("job") String job,
                                        @Field("province") String province,
                                        @Field("city") String city);

    //获取个人信息
    @POST("/member.info/index")
    Flowable<MyInfoBeen> myInfo();

    //获取消息中心
    @POST("/member.notice/index")
    Flowable<MessageCenterBeen> messageCenter();

    //店铺配置
    @POST("/index.seller/config")
    Flowable<ShopConfigIndexBeen> shopConfigIndex();

    //订单列表
    @POST("/order.index/index")
    Flowable<OrderManagerListBeen> orderList();

    //商品分享
    @POST("/goods.share/index")
    @FormUrlEncoded
    Flowable<GoodsShardBeen> goosShare(@Field("goods_id") String goods_id);

    //问题反馈接口
    @POST("/index.common/opinion")
    @FormUrlEncoded
    Flowable<FeedBackBeen> feedBack(@Field("opinion") String opinion);

    //获取我的收藏列表
    @POST("/member.collect/index")
    Flowable<CollectionListBeen> collectionList();

    //收藏
    @POST("/goods.collect/save")
    @FormUrlEncoded
    Flowable<AddCollectionBeen> goodsSave(@Field("goods_id") String goods_id);

    //获取考试考试列表
    @POST("/exam.index/cert")
    Flowable<QuestionTitleBeen> questionTitle();

    //题库类型
    @POST("/exam.index/type")
    Flowable<IndexTypeBeen> indexType();

    //刷题试卷列表
    @POST("/exam.index/subject")
    @FormUrlEncoded
    Flowable<QuestionSubjectBeen> questionSubject(@Field("cert_id") String cert_id);

    //试卷列表
    @POST("/exam.exam/index")
    @FormUrlEncoded
    Flowable<ShiJuanListBeen> shiJuanList(@Field("cert_id") String cert_id,
                                          @Field("subject_id") String subject_id,
                                          @Field("class") String class_type,
                                          @Field("recommend") String recommend,
                                          @Field("page") String page,
                                          @Field("rows") String rows);

    //科目详情
    @POST("/exam.index/info")
    @FormUrlEncoded
    Flowable<SubjectInfoBeen> subjectInfo(@Field("subject_id") String subject_id);

    //获取考试问题
    @POST("/exam.question/index")
    @FormUrlEncoded
    Flowable<QuestionListBeen> questionList(@Field("item_id") String item_id,
                                            @Field("type_id") String type_id,
                                            @Field("subject_id") String subject_id,
                                            @Field("exam_type") String exam_type);

    //sdk上传
    @POST("/index.public/uploadsign")
    @FormUrlEncoded
    Flowable<AgainBeen> uploadSignSubmit(@FieldMap Map<String, String> params);

    //sdk上传
    @POST("/index.public/uploadplayer")
    @FormUrlEncoded
    Flowable<AgainBeen> uploadSdkPlayer(@FieldMap Map<String, String> params);

    //清除做题记录
    @POST("/exam.question/clear")
    @FormUrlEncoded
    Flowable<AgainBeen> questionAgain(@Field("know_id") String know_id);

    //提交考试答案
    @POST("/exam.question/submit")
    @FormUrlEncoded
    Flowable<QuestionSubmitBeen> questionSubmit(@FieldMap Map<String, String> params);

    //获取收藏列表
    @POST("/exam.collect/index")
    @FormUrlEncoded
    Flowable<QuestionCollectionBeen> questionCollection(@Field("subject_id") String subject_id);

    //收藏
    @POST("/exam.collect/add")
    @FormUrlEncoded
    Flowable<CollectAddBeen> collect_add(@Field("subject_id") String subject_id,
                                         @Field("question_id") String question_id);

    //取消收藏
    @POST("/exam.collect/remove")
    @FormUrlEncoded
    Flowable<CollectAddBeen> collect_remove(@Field("question_id") String question_id);

    //删除错题
    @POST("/exam.wrong/remove")
    @FormUrlEncoded
    Flowable<CollectAddBeen> wrong_remove(@Field("question_id") String question_id);

    //获取错题列表
    @POST("/exam.wrong/question")
    @FormUrlEncoded
    Flowable<QuestionList2Been> questionList2(@Field("question") String question,
                                              @Field("current") String current);

    //获取章节练习科目
    @POST("/exam.index/chapter")
    @FormUrlEncoded
    Flowable<ChapterPracticeBeen> chapterPractice(@Field("subject_id") String subject_id);

    //获取错题练习科目
    @POST("/exam.wrong/index")
    @FormUrlEncoded
    Flowable<WrongIndexBeen> wrongIndex(@Field("subject_id") String subject_id);

    //获取考试记录列表
    @POST("/exam.exam/history")
    @FormUrlEncoded
    Flowable<TestRecordListBeen> testRecordList(@Field("subject_id") String subject_id);

    //获取考试记录详情
    @POST("/exam.exam/historyDetail")
    @FormUrlEncoded
    Flowable<TestHistoryDetailBeen> testHistoryDetail(@Field("history_id") String history_id);

    //提交练习答案
    @POST("/exam.exam/submit")
    @FormUrlEncoded
    Flowable<RecordSubmitBeen> examSubmit(@FieldMap Map<String, String> params);

    //获取练习试卷信息
    @POST("/exam.exam/info")
    @FormUrlEncoded
    Flowable<ExamInfoBeen> exam_info(@Field("id") String id);

    //获取答疑列表
    @POST("/question.index/index")
    @FormUrlEncoded
    Flowable<DaYiListBeen> daYiList(@Field("class_id") String class_id,
                                    @Field("page") String page,
                                    @Field("rows") String rows);

    //获取我的答疑列表
    @POST("/question.index/member")
    @FormUrlEncoded
    Flowable<DaYiListBeen> myDaYiList(@Field("page") String page,
                                      @Field("rows") String rows);

    //提交答疑问题
    @POST("/question.index/create")
    @FormUrlEncoded
    Flowable<SubmitQuestiontBeen> submitQuestion(@Field("content") String content,
                                                 @Field("class_id") String class_id,
                                                 @Field("parent_id") String parent_id,
                                                 @Field("image") String image);

    //获取答疑详情
    @POST("/question.index/info")
    @FormUrlEncoded
    Flowable<QuestionsDetailsBeen> question_index(@Field("id") String id);

    //获取题目解析
    @POST("/exam.question/describe")
    @FormUrlEncoded
    Flowable<ParsingBeen> parsing(@Field("question_id") String question_id);

    //版本更新
    @POST("/index.config/update")
    @FormUrlEncoded
    Flowable<VersionBean> update(@FieldMap Map<String, String> params);

    //获取协议列表
    @POST("/member.agreement/index")
    Flowable<MyAgreementBeen> myAgreement();

    //获取协议内容
    @POST("/order.agreement/content")
    @FormUrlEncoded
    Flowable<AgreementContentBeen> agreementContent(@Field("goods_id") String goods_id);

    //签署协议
    @POST("/order.agreement/sign")
    @FormUrlEncoded
    Flowable<AgreementSignBeen> agreementSign(@Field("goods_id") String goods_id,
                                              @Field("true_name") String true_name,
                                              @Field("idcard_no") String idcard_no);

    //获取协议内容
    @POST("/order.agreement/info")
    @FormUrlEncoded
    Flowable<LookAgreementContentBeen> lookAgreementContent(@Field("id") String id);

    //获取大课课程分类
    @POST("/course.class/index")
    @FormUrlEncoded
    Flowable<ClassTypeListBeen> classType(@Field("goods_id") String goods_id);

    //获取大课课程章节
    @POST("/course.class/chapter")
    @FormUrlEncoded
    Flowable<MyCourseChapterListBeen> myCourseChapterList(@Field("goods_id") String goods_id,
                                                          @Field("class_id") String class_id,
                                                          @Field("year") String year);

    //获取大课课程总章节
    @POST("/course.class/info")
    @FormUrlEncoded
    Flowable<ClassDetailYearListBeen> classDetailYearList(@Field("goods_id") String goods_id,
                                                          @Field("class_id") String class_id);

    //播放视频
    @POST("/course.video/info")
    @FormUrlEncoded
    Flowable<VideoDetailBeen> videoInfo(@Field("goods_id") String goods_id,
                                        @Field("class_id") String class_id,
                                        @Field("video_id") String video_id);

}
