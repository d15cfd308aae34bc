/*
 * Shows a paged list of questions for one class and lets the user submit new ones through a popup.
 * initView builds the popup, binds the RecyclerView to mList, sets up pull-to-refresh and requests
 * page 1. Each response goes to onDaYiListSuccess, which merges it into mList, advances page and
 * installs the load-more listener. A successful submission closes the popup, clears the input and
 * reloads from page 1, and a ShowDialogMessage carrying 0 also reloads. Every one of these paths
 * reads or resets the shared page and mList fields, and page holds the number of the next page to
 * fetch.
 */
package cn.mirifen.elephant.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyDaYiAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.evenbus.ShowDialogMessage;
import cn.mirifen.elephant.presenter.DaYiListPresenter;
import cn.mirifen.elephant.util.ShopCarPopupWindow;
import cn.mirifen.elephant.util.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaYiVideoFragment extends BaseMvpFragment<DaYiListPresenter> implements DaYiListContract.View {

    private String class_id;
    private NestedScrollView ns_zanwu;
    private RecyclerView rvDayiList;
    private ShopCarPopupWindow daYiPopupWindow;
    private MyDaYiAdapter myDaYiAdapter;
    private Context mContext;
    SmartRefreshLayout mRefreshLayout;

    /**
     * page starts at 1 and is incremented only after a non-empty page arrives; limit is the page
     * size sent with every request.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * mList is the list handed to MyDaYiAdapter. It is cleared and refilled in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private ArrayList<DaYiListBeen.DataBean> mList = new ArrayList<>();
    EditText ett_question;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dayi_list;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        mPresenter = new DaYiListPresenter();
        mPresenter.attachView(this);
        class_id = getArguments().getString("class_id");
        rvDayiList = view.findViewById(R.id.rv_dayi_list);
        ns_zanwu = view.findViewById(R.id.ns_zanwu);
        // The popup is built once per view: tv_back closes it, and tv_again submits the text typed
        // into ett_question.
        daYiPopupWindow = new ShopCarPopupWindow(getActivity(), R.layout.pw_dayi);
        daYiPopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                daYiPopupWindow.shareClose();
            }
        });
        ett_question = daYiPopupWindow.getRootView().findViewById(R.id.ett_question);
        daYiPopupWindow.getRootView().findViewById(R.id.tv_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and sends nothing. Text made only of spaces is not
                // empty and is submitted.
                if (ett_question.getText().toString().isEmpty()) {
                    Utils.toastMessage(getActivity(), "请输入问题");
                } else {
                    mPresenter.submitQuestion(class_id, ett_question.getText().toString());
                }
            }
        });
        // A focusable popup can take input focus, which its EditText needs in order to receive
        // typing.
        daYiPopupWindow.setFocusable(true);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvDayiList.setItemAnimator(new DefaultItemAnimator());
        rvDayiList.setLayoutManager(manager);
        myDaYiAdapter = new MyDaYiAdapter(getActivity(), mList);
        rvDayiList.setAdapter(myDaYiAdapter);
        // The two boolean flags go straight to the presenter: the first load and the reload after
        // a submission pass (false, true), refresh and event reloads pass (true, false), and load
        // more passes (false, false).
        mPresenter.daYiList(false, true, class_id, page + "", limit + "");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Resetting page to 1 makes onDaYiListSuccess clear mList before adding the fresh
                // results.
                page = 1;
                mPresenter.daYiList(true, false, class_id, page + "", limit + "");
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void reloadQuestions(ShowDialogMessage messageEvent) {
        // Only a message value of 0 triggers a reload; every other value is ignored.
        if (messageEvent.getMessage() == 0) {
            page = 1;
            mPresenter.daYiList(true, false, class_id, page + "", limit + "");
        }
    }

    // 弹出提问框（听课页在答疑上点提问）
    public void showAsk() {
        // The popup is created in initView, so this may only be called after the view exists.
        daYiPopupWindow.showPopupWindow();
    }

    @Override
    public void onDestroyView() {
        // The open popup is dismissed before the view goes away, then the EventBus registration is
        // removed.
        if (daYiPopupWindow.isShowing()) {
            daYiPopupWindow.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }


    @Override
    public void onDaYiListSuccess(DaYiListBeen bean) {
        if (bean.getCode() == 0) {
            // Only a page-1 response clears the list, resets the no-more-data state and installs
            // the load-more listener, so load more becomes available after the first successful
            // load.
            if (page == 1) {
                mList.clear();
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(final RefreshLayout refreshLayout) {
                        mPresenter.daYiList(false, false, class_id, page + "", limit + "");
                    }
                });
            }
            // For example, with limit 10, a page 1 of 10 items moves page to 2. An empty page 2
            // then marks the footer as having no more data and leaves page at 2. A short page,
            // such as 4 items, still increments page; only an empty page ends loading.
            if (bean.getData().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
            mList.addAll(bean.getData());
            // The empty-state view is based on the whole merged list, not on the latest page.
            if (mList.size() == 0) {
                ns_zanwu.setVisibility(View.VISIBLE);
            } else {
                ns_zanwu.setVisibility(View.GONE);
            }
            myDaYiAdapter.notifyDataSetChanged();
        } else {
            // Codes 11, 12, 21, 22 and 23 open LoginActivity, with only 11 showing the message
            // first; any other nonzero code shows the message alone.
            if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
                if (bean.getCode() == 11) {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSubmitQuestiontSuccess(SubmitQuestiontBeen bean) {
        // The server message is shown whether the submission succeeded or failed; the popup is
        // closed only on code 0.
        Utils.toastMessage(getActivity(), bean.getMsg());
        if (bean.getCode() == 0) {
            daYiPopupWindow.shareClose();
            ett_question.getText().clear();
            // Reloading from page 1 with the first-load flags clears mList, so the new question
            // appears in a freshly rebuilt list.
            page = 1;
            mPresenter.daYiList(false, true, class_id, page + "", limit + "");
        }
    }


    /**
     * The presenter calls this to stop the pull-to-refresh indicator; true reports the refresh as
     * successful.
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void finishLoadMore() {
        // The presenter calls this to stop the load-more footer; true reports the load as
        // successful.
        mRefreshLayout.finishLoadMore(true);
    }

    /**
     * initView reads class_id from these arguments, so the fragment must be created through this
     * factory.
     */
    public static DaYiVideoFragment newInstance(String good_id, String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", good_id);
        bundle.putString("class_id", classId);
        DaYiVideoFragment fragment = new DaYiVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
