/*
 * Builds a two-level course picker: initView registers for events, attaches a
 * SelectCoursePresenter and requests the data, and the presenter hands the result to
 * onSelectCourseSuccess. That method inflates one block per group, filling it with one clickable
 * tag per category, and each tag opens GoodListActivity for its category. A LoginMessage event
 * asks for the data again, but only while the list is still empty. showLoading and hideLoading
 * share the ProgressDialog singleton with the rest of the app. The EventBus registration made in
 * initView is undone in onDestroyView, so each created view registers once.
 */
package cn.mirifen.elephant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.GoodListActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.apps.Constants;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.SelectCourseBeen;
import cn.mirifen.elephant.contract.SelectCourseContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.presenter.SelectCoursePresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.view.WordWrapView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoFragment extends BaseMvpFragment<SelectCoursePresenter> implements  SelectCourseContract.View{
    private TextView tvToolbar;
    LinearLayout llClass;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initView(View view) {
        // Registering here, before the request, lets a LoginMessage reach this fragment even while
        // the first load is still pending.
        EventBus.getDefault().register(this);
        llClass = view.findViewById(R.id.ll_class);
        tvToolbar = view.findViewById(R.id.tvToolbar);
        mPresenter = new SelectCoursePresenter();
        mPresenter.attachView(this);
        mPresenter.selectCourse();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the toolbar view always takes the height held in
        // Constants.TOOLBAR_HEIGHT, even if that value changed while the fragment was paused.
        tvToolbar.getLayoutParams().height = Constants.TOOLBAR_HEIGHT;
    }

    /**
     * The handler runs on whatever thread posted the event. A child count of zero means no
     * successful load has filled llClass yet, so a login triggers a retry, while an already filled
     * list is left alone.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void reloadOnLogin(LoginMessage messageEvent) {
        if(llClass.getChildCount()==0){
            mPresenter.selectCourse();
        }

    }
    @Override
    public void hideLoading() {
        // Checking the dialog's state first means dismiss is called only on a showing dialog and
        // show only on a hidden one, so repeated calls do not stack dialogs.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSelectCourseSuccess(final SelectCourseBeen bean) {
        // On code 0 the list is rebuilt from scratch; removeAllViews keeps a second success, such
        // as the reload after login, from duplicating groups.
        if(bean.getCode()==0){
            llClass.removeAllViews();
            // For example, two groups holding three and one categories produce two item_xuanke
            // blocks, the first with three tags and the second with one.
            for (int i = 0; i < bean.getData().size(); i++) {
                View view = View.inflate(getActivity(),R.layout.item_xuanke,null);
                TextView tvTitleName = view.findViewById(R.id.tv_title_name);
                tvTitleName.setText(bean.getData().get(i).getTitle());
                WordWrapView wvView = view.findViewById(R.id.wv_text);
                for (int j = 0; j < bean.getData().get(i).getCourse_cate().size(); j++) {
                    final TextView textView = (TextView)View.inflate(getActivity(),R.layout.item_xuanke_text,null);
                    textView.setPadding(20,10,20,10);
                    textView.setText(bean.getData().get(i).getCourse_cate().get(j).getTitle());
                    // The listener captures final copies of the loop indices, so each tag looks up
                    // its own category in bean when it is clicked.
                    final int finalI = i;
                    final int finalJ = j;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(),GoodListActivity.class);
                            // Appending "" turns each value into a String, so GoodListActivity
                            // receives all three extras as strings.
                            intent.putExtra("cert_id",bean.getData().get(finalI).getCourse_cate().get(finalJ).getId()+"");
                            intent.putExtra("group_id",bean.getData().get(finalI).getCourse_cate().get(finalJ).getGroup_id()+"");
                            intent.putExtra("name",bean.getData().get(finalI).getCourse_cate().get(finalJ).getTitle()+"");
                            startActivity(intent);
                        }
                    });
                    wvView.addView(textView);
                }
                llClass.addView(view);
            }
        }else {
            // Codes 11, 12, 21, 22 and 23 all open LoginActivity, and only 11 shows the server
            // message first; any other nonzero code just shows the message.
            if(bean.getCode() == 11||bean.getCode() == 12||bean.getCode() == 21||bean.getCode() == 22||bean.getCode() == 23){
                if(bean.getCode() == 11){
                    Toast.makeText(getActivity(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }else {
                Toast.makeText(getActivity(),bean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onDestroyView() {
        // Unregistering before the superclass call stops further events from reaching a fragment
        // whose views are being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
