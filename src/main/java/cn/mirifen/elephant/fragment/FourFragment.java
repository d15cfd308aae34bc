/*
 * Shows the user's profile header and a menu of entries. initView finds the views, sends their
 * clicks to onClick, registers with EventBus and attaches a MessageCenterPresenter. Each onResume
 * redraws the avatar and name from the "login" preferences, reloads the stored seen-notification
 * ids and asks the presenter for the message list. onMessageCenterSuccess compares the returned
 * ids with the seen ones to show or hide tvDian, and a LoginMessage event redraws the header. Menu
 * taps open pages only when RetrofitClient.token is non-empty, otherwise the login page; onDestroy
 * undoes the EventBus registration.
 */
package cn.mirifen.elephant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.my.CollectionListActivity;
import cn.mirifen.elephant.activity.my.ExchangeCourseActivity;
import cn.mirifen.elephant.activity.my.LearningRecordActivity;
import cn.mirifen.elephant.activity.my.MyAgreementActivity;
import cn.mirifen.elephant.activity.my.MyAnsweringQuestionsActivity;
import cn.mirifen.elephant.activity.my.MyCourseActivity;
import cn.mirifen.elephant.activity.my.MyInfoActivity;
import cn.mirifen.elephant.activity.my.MyOrderManagerActivity;
import cn.mirifen.elephant.activity.my.NotificationCenterActivity;
import cn.mirifen.elephant.activity.my.PlayerDownloadListActivity;
import cn.mirifen.elephant.activity.my.SetUpActivity;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.contract.MessageCenterContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.evenbus.SwitchMainMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.MessageCenterPresenter;
import cn.mirifen.elephant.util.UtilsData;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FourFragment extends BaseMvpFragment<MessageCenterPresenter>implements View.OnClickListener, MessageCenterContract.View{
    ImageView ivHead;
    LinearLayout llMyCourse, llDownload, llInfo, llTiku, llOrder, llMyAgreement, llMyShoucang, llSet, llDayi,
            llStudyJilu, llExchangeCourse, llMyTongzhi;
    TextView tvName, tvDian;
    Intent intent;
    /**
     * Ids of notifications already seen, read from notification_center_ids on every resume. Once
     * onResume has run it is never null, so the contains check in onMessageCenterSuccess never
     * meets null.
     */
    String seenIds;

    @Override
    protected void initView(View view) {
        // The registration lasts until onDestroy, so refreshHeadOnLogin can run whenever a
        // LoginMessage is posted in between, not only while the fragment is visible.
        EventBus.getDefault().register(this);
        ivHead = view.findViewById(R.id.iv_head);
        llMyCourse = view.findViewById(R.id.ll_my_course);
        llDownload = view.findViewById(R.id.ll_download);
        llInfo = view.findViewById(R.id.ll_geren);
        llTiku = view.findViewById(R.id.ll_tiku);
        llOrder = view.findViewById(R.id.ll_order);
        tvName = view.findViewById(R.id.tv_name);
        tvDian = view.findViewById(R.id.tv_dian);
        llMyAgreement = view.findViewById(R.id.ll_my_agreement);
        llMyShoucang = view.findViewById(R.id.ll_my_shoucang);
        llSet = view.findViewById(R.id.ll_set);
        llDayi = view.findViewById(R.id.ll_dayi);
        llStudyJilu=view.findViewById(R.id.ll_study_jilu);
        llExchangeCourse=view.findViewById(R.id.ll_exchange_course);
        llMyTongzhi=view.findViewById(R.id.ll_my_tongzhi);
        ivHead.setOnClickListener(this);
        llMyCourse.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        llInfo.setOnClickListener(this);
        llTiku.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llMyAgreement.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llMyShoucang.setOnClickListener(this);
        llDayi.setOnClickListener(this);
        llStudyJilu.setOnClickListener(this);
        llExchangeCourse.setOnClickListener(this);
        llMyTongzhi.setOnClickListener(this);

        setHead();
        // The presenter must be created here, because onResume calls mPresenter.messageCenter()
        // and would hit a null presenter if this had not run first.
        mPresenter = new MessageCenterPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHead();
        seenIds = UtilsData.getPreference(getActivity()).getString("notification_center_ids");
       // With nothing stored, every returned id counts as unseen, so tvDian is shown for any
       // non-empty list.
       if (seenIds==null){
           seenIds="";
       }
        // The reply is handled by onMessageCenterSuccess, which decides tvDian from the seenIds
        // just loaded above.
        mPresenter.messageCenter();
    }
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Nothing happens here, so tvDian keeps the visibility set by the last successful check.
     */
    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void onMessageCenterSuccess(MessageCenterBeen bean) {
        // Only a code of 0 with a non-null list updates tvDian; any other reply leaves it as it
        // was. An empty list skips the loop and hides it.
        if (bean.getCode() == 0) {
            if (bean.getData()!=null){
                // The loop stops at the first unseen id. Example: seenIds "3,45," becomes
                // ",3,45,", and ids 3 and 45 are both found, so tvDian is hidden; an id 7 finds no
                // ",7," and shows it.
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Whole ids are matched in the stored "3,45," form, so an item id of "4"
                    // counts as unseen.
                    if (!("," + seenIds).contains("," + bean.getData().get(i).getId() + ",")){
                        tvDian.setVisibility(View.VISIBLE);
                        return;
                    }

                }
                tvDian.setVisibility(View.GONE);
            }
        }
    }

    /**
     * POSTING runs this on the thread that posted the LoginMessage. Since setHead touches views,
     * the post must come from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshHeadOnLogin(LoginMessage messageEvent) {
        setHead();
    }

    public void setHead() {

        // The radius of 20 is reused below, and the image is requested at 200 by 200 pixels.
        RoundedCorners roundedCorners = new RoundedCorners(20);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
        options.placeholder(R.drawable.icon_my_title_image)//加载成功之前占位图
                .fallback(R.drawable.icon_my_title_image) //url为空的时候,显示的图片
                .error(R.drawable.icon_my_title_image);

        // Without a stored headimg, Glide is not called and ivHead keeps whatever image it already
        // shows.
        if (UtilsData.getPreference(getActivity(), "login").getString("headimg") != null) {

            // The circle crop runs first and the rounded corners after it.
            Glide.with(this)
                    .load(UtilsData.getPreference(getActivity(), "login").getString("headimg"))
                    .apply(options.transform(new CircleCrop(), roundedCorners))//用圆形图片来显示url对应网络图片
                    .into(ivHead);
        }

        // The name shown is a non-empty nickname, then a non-empty truename, then account, else
        // empty text. Example: a nickname of "" and a truename stored as "" fall through to
        // account.
        if (UtilsData.getPreference(getActivity(), "login").getString("nickname") != null) {
            if (!UtilsData.getPreference(getActivity(), "login").getString("nickname").isEmpty()) {
                tvName.setText(UtilsData.getPreference(getActivity(), "login").getString("nickname"));
            } else {
                if (UtilsData.getPreference(getActivity(), "login").getString("truename") != null) {
                    if (!UtilsData.getPreference(getActivity(), "login").getString("truename").isEmpty()) {
                        tvName.setText(UtilsData.getPreference(getActivity(), "login").getString("truename"));
                    } else {
                        if (UtilsData.getPreference(getActivity(), "login").getString("account") != null) {
                            tvName.setText(UtilsData.getPreference(getActivity(), "login").getString("account"));
                        } else {
                            tvName.setText("");
                        }
                    }
                } else {
                    // If account is also missing here, tvName is not set and keeps its earlier
                    // text.
                    if (UtilsData.getPreference(getActivity(), "login").getString("account") != null) {
                        tvName.setText(UtilsData.getPreference(getActivity(), "login").getString("account"));
                    }
                }

            }
        } else {
            // With no nickname stored, truename is shown even when it is an empty string, without
            // falling back to account.
            if (UtilsData.getPreference(getActivity(), "login").getString("truename") != null) {
                tvName.setText(UtilsData.getPreference(getActivity(), "login").getString("truename"));
            } else {
                if (UtilsData.getPreference(getActivity(), "login").getString("account") != null) {
                    tvName.setText(UtilsData.getPreference(getActivity(), "login").getString("account"));
                } else {
                    tvName.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The token check covers every registered view. ivHead has no case below, so tapping it
        // only does something when the token is empty.
        String token = RetrofitClient.token;
        if (token.isEmpty()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.ll_my_course:
                intent = new Intent(getActivity(), MyCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_download:
                // Only this entry is debounced: a tap that FastClickUtil reports as too soon after
                // the last one is dropped.
                if (FastClickUtil.isFastClick()){
                    return;
                }
                startActivity(new Intent(getActivity(), PlayerDownloadListActivity.class));
                break;
            case R.id.ll_geren:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.ll_tiku://切换到第三个menu
                // This entry opens no page; it only posts SwitchMainMessage with 2 for its
                // subscribers to act on.
                EventBus.getDefault().post(new SwitchMainMessage(2));
                break;
            case R.id.ll_dayi:
                startActivity(new Intent(getActivity(), MyAnsweringQuestionsActivity.class));
                break;
            case R.id.ll_order://订单管理
                startActivity(new Intent(getActivity(), MyOrderManagerActivity.class));
                break;
            case R.id.ll_my_agreement://协议管理
                startActivity(new Intent(getActivity(), MyAgreementActivity.class));
                break;
            case R.id.ll_set://设置
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
            case R.id.ll_my_shoucang://收藏
                startActivity(new Intent(getActivity(), CollectionListActivity.class));
                break;
            case R.id.ll_study_jilu:
                startActivity(new Intent(getActivity(), LearningRecordActivity.class));
                break;
            case R.id.ll_exchange_course:
                startActivity(new Intent(getActivity(), ExchangeCourseActivity.class));
                break;
            case R.id.ll_my_tongzhi:
                startActivity(new Intent(getActivity(), NotificationCenterActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The check keeps unregister from running on a fragment that was never registered, for
        // example if initView did not run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that initView looks up, or findViewById returns null
        // for the missing ones.
        return R.layout.fragment_four;
    }
}
