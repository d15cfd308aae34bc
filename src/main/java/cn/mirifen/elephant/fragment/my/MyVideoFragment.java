/*
 * Shows the chapter list of one course in a RecyclerView and reacts to the server's result code
 * for that list. initView must run first: it registers with EventBus, creates and attaches the
 * presenter, reads the three ids that newInstance stored in the arguments, and builds the adapter
 * over the shared mList. postYear asks the presenter for one year's chapters. The reply, in
 * onMyCourseChapterListSuccess, is rebroadcast as a MyVideoListMessage and then either refills
 * mList or leads to a dialog, a toast or the login screen. onDestroyView removes the EventBus
 * registration.
 */
package cn.mirifen.elephant.fragment.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyCourseVideoChapter1Adapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.contract.VideoDetailContract;
import cn.mirifen.elephant.evenbus.MyVideoListMessage;
import cn.mirifen.elephant.evenbus.MyVideoMessage;
import cn.mirifen.elephant.evenbus.MyVideoRefreshListMessage;
import cn.mirifen.elephant.presenter.VideoDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的课本的听课
 */

public class MyVideoFragment extends BaseMvpFragment<VideoDetailPresenter> implements VideoDetailContract.View {

    RecyclerView rvVideoChapterList;

    private MyCourseVideoChapter1Adapter chapterAdapter;

    private String videoId;
    /**
     * Holds the last chapter-list response whatever its code, since it is assigned before the code
     * is checked.
     */
    public MyCourseChapterListBeen listBeen;
    private LinearLayout llHint;
    TextView tvTitleName;

    private String goodsId;
    private String classId;
    /**
     * The same list instance is given to the adapter in initView; it is cleared and refilled in
     * place rather than reassigned, so the adapter keeps seeing current data.
     */
    public List<MyCourseChapterListBeen.DataBean> mList = new ArrayList<>();
    /**
     * Starts empty and is overwritten by postYear before each chapter request.
     */
    private String year = "";
    private TextView tv_name;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shiting_video;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroyView; registration lets
        // onMyVideoRefreshListMessage receive events.
        EventBus.getDefault().register(this);
        mPresenter = new VideoDetailPresenter();
        mPresenter.attachView(this);
        // The keys must match those written by newInstance; if the fragment is created without
        // arguments, getArguments() returns null and these lines throw.
        videoId = getArguments().getString("video_id");
        goodsId = getArguments().getString("good_id");
        classId = getArguments().getString("class_id");

        llHint = view.findViewById(R.id.ll_hint);
        tvTitleName = view.findViewById(R.id.tv_name);


            rvVideoChapterList = view.findViewById(R.id.rv_video_chapter_list);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvVideoChapterList.setItemAnimator(new DefaultItemAnimator());
            rvVideoChapterList.setLayoutManager(manager);

            // Besides mList, the adapter gets the presenter, the three ids and the title TextView,
            // so it shares this fragment's list and presenter.
            chapterAdapter = new MyCourseVideoChapter1Adapter(getActivity(), mList, goodsId, classId, mPresenter, videoId,tvTitleName);
            rvVideoChapterList.setFocusableInTouchMode(false);
            rvVideoChapterList.setFocusable(false);
            rvVideoChapterList.setAdapter(chapterAdapter);


    }

    /**
     * Only valid after initView, because mPresenter and the ids are set there; calling earlier
     * throws a NullPointerException.
     */
    public void postYear(String year) {
        this.year = year;
        mPresenter.myCourseChapterList(goodsId, classId, this.year);
    }

    public static MyVideoFragment newInstance(String good_id, String video_id, String class_id) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", good_id);
        bundle.putString("video_id", video_id);
        bundle.putString("class_id", class_id);
        MyVideoFragment myVideoFragment = new MyVideoFragment();
        myVideoFragment.setArguments(bundle);
        return myVideoFragment;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMyVideoRefreshListMessage(MyVideoRefreshListMessage messageEvent){
        // Only a message value of 0 refreshes; with POSTING the handler runs on the poster's
        // thread, so the event must come from the main thread for this view update.
        if(messageEvent.getMessage()==0){
            chapterAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onVideoDetailSuccess(VideoDetailBeen videoDetailBeen) {
        // Passes the video detail to other subscribers, tagged with message value 0.
        EventBus.getDefault().post(new MyVideoMessage(0, videoDetailBeen));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen) {

    }

    @Override
    public void onUpdateProgressSuccess(UpdateProgressBeen updateProgressBeen) {

    }

    @Override
    public void onClassDetailYearListSuccess(ClassDetailYearListBeen classDetailYearListBeen) {

    }

    @Override
    public void onMyCourseChapterListSuccess(MyCourseChapterListBeen myCourseChapterListBeen) {
        // Posted before the code is checked, so subscribers get the response even when the code is
        // not 0.
        EventBus.getDefault().post(new MyVideoListMessage(0, myCourseChapterListBeen));
        listBeen = myCourseChapterListBeen;
        if (myCourseChapterListBeen.getCode() == 0) {
            mList.clear();
            mList.addAll(myCourseChapterListBeen.getData());
            // An empty chapter list shows the hint layout; any other size hides it again.
            if (mList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            chapterAdapter.notifyDataSetChanged();
        } else if (myCourseChapterListBeen.getCode() == 91) {
            // Code 91 opens a two-button dialog instead of filling the list.
            final android.app.Dialog dialog = new android.app.Dialog(getActivity(), R.style.ExitDialog);
            View view = View.inflate(getActivity(), R.layout.dialog_agreement, null);
            TextView tv_Not_Sign = view.findViewById(R.id.tv_cancel);
            TextView tv_To_Sign = view.findViewById(R.id.tv_to_sign);
            tv_Not_Sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Cancelling also finishes the host activity, so the user leaves this screen.
                    getActivity().finish();
                }
            });
            tv_To_Sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), WebAgreementActivity.class);
                    intent.putExtra("goods_id", goodsId);
                    intent.putExtra("from", "MyCourseChapterList");
                    // Opens WebAgreementActivity with request code 101; goods_id and from tell
                    // that screen which course and caller this is.
                    startActivityForResult(intent, 101);
                }
            });
            dialog.setContentView(view);
            // Together with setCancelable(false), neither a back press nor an outside touch closes
            // the dialog, so one of the two buttons must be used.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else if (myCourseChapterListBeen.getCode() == 11 || myCourseChapterListBeen.getCode() == 12 || myCourseChapterListBeen.getCode() == 21 || myCourseChapterListBeen.getCode() == 22 || myCourseChapterListBeen.getCode() == 23) {
            // Only code 11 also shows the server message before the login screen; codes 12, 21, 22
            // and 23 go there silently.
            if (myCourseChapterListBeen.getCode() == 11) {
                Toast.makeText(getActivity(), myCourseChapterListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Any other code leaves mList unchanged and just shows the server message.
            Toast.makeText(getActivity(), myCourseChapterListBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        // The check skips unregistering when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
