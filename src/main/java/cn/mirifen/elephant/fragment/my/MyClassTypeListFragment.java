/*
 * Lists the class types of one goods item, keyed by the good_id argument, and reacts to the
 * server's result code. initView registers with EventBus, attaches a ClassTypeListPresenter,
 * requests the list and binds a ClassType1Adapter to selectList. Each later response refills that
 * list in place rather than replacing the adapter. The presenter drives the screen through
 * showLoading, hideLoading and onClassTypeListSuccess. A PostDataMessage closes the agreement
 * dialog and repeats the request, and onDestroyView unregisters and empties the list.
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
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.adapter.ClassType1Adapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.evenbus.PostDataMessage;
import cn.mirifen.elephant.presenter.ClassTypeListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassTypeListFragment extends BaseMvpFragment<ClassTypeListPresenter> implements ClassTypeListContract.View {

    RecyclerView rvClassTypeList;
    private LinearLayout llHint;
    /**
     * Backing list shared with classTypeAdapter. It is cleared and refilled, never reassigned, so
     * the adapter shows each reload once notifyDataSetChanged runs.
     */
    private ArrayList<ClassTypeListBeen.DataBean> selectList = new ArrayList<>();
    private String goodId;
    ClassType1Adapter classTypeAdapter;
    /**
     * Agreement dialog from the latest code-91 response, kept as a field so onPostDataMessage can
     * dismiss it; null until such a response arrives.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_class_type_list;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        mPresenter = new ClassTypeListPresenter();
        mPresenter.attachView(this);
        // Needs the arguments set by newInstance, since getArguments() is dereferenced directly.
        // The same goodId goes with every list request and to the agreement page.
        goodId = getArguments().getString("good_id");
        mPresenter.classTypeList(goodId);
        rvClassTypeList = view.findViewById(R.id.rv_class_type_list);
        llHint = view.findViewById(R.id.ll_hint);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassTypeList.setItemAnimator(new DefaultItemAnimator());
        rvClassTypeList.setLayoutManager(manager);
        classTypeAdapter = new ClassType1Adapter(getActivity(), selectList, goodId);
        rvClassTypeList.setAdapter(classTypeAdapter);
    }
    /**
     * POSTING runs this on the thread that posted the event. Any PostDataMessage (the agreement is
     * signed) closes this fragment's agreement dialog and triggers a full reload of the list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostDataMessage(PostDataMessage messageEvent) {
        if (dialog != null) {
            dialog.dismiss();
        }
        mPresenter.classTypeList(goodId);
    }

    @Override
    public void showLoading() {
        // Shows the shared ProgressDialog only when it is not already visible, so overlapping
        // requests do not open it twice.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onClassTypeListSuccess(ClassTypeListBeen data) {
        // Code 0 refills the list; 91 asks the user to sign the agreement; 11, 12, 21, 22 and 23
        // open LoginActivity, with a toast only for 11; any other code shows the server message as
        // a toast.
        if (data.getCode() == 0) {
            if (data.getData() == null) {
                ((ClassTypeListActivity) getActivity()).vpFragmentCourse.setCurrentItem(1);
                llHint.setVisibility(View.VISIBLE);
            }
            // Cleared even when data is null, so an empty result shows the hint over an empty list
            // instead of leaving old rows.
            selectList.clear();
            if (data.getData() != null) {
                selectList.addAll(data.getData());
            }
            if (selectList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            classTypeAdapter.notifyDataSetChanged();
        }  else if (data.getCode() == 91) {
            // Each code-91 response builds a fresh dialog and overwrites the field. Back and
            // outside touches cannot close it, so the user must pick one of its two buttons.
            dialog = new Dialog(getActivity(), R.style.ExitDialog);
            View view = View.inflate(getActivity(), R.layout.dialog_agreement, null);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvToSign = view.findViewById(R.id.tv_to_sign);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Declining the agreement closes the whole host activity, not just the dialog.
                    getActivity().finish();
                }
            });
            tvToSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), WebAgreementActivity.class);
                    intent.putExtra("goods_id", goodId);
                    intent.putExtra("from", "ClassTypeList");
                    // Started through the activity, so the result for request code 101 goes to the
                    // host activity's onActivityResult and not to this fragment; in this class,
                    // only onPostDataMessage reloads the list.
                    getActivity().startActivityForResult(intent, 101);

                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if (data.getCode() == 11 || data.getCode() == 12 || data.getCode() == 21 || data.getCode() == 22 || data.getCode() == 23) {
                if (data.getCode() == 11) {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Builds the argument Bundle that initView reads. Create the fragment through this factory so
     * getArguments() is not null.
     */
    public static MyClassTypeListFragment newInstance(String good_id, String group_id) {
        Bundle args = new Bundle();
        args.putString("good_id", good_id);
        args.putString("group_id", group_id);
        MyClassTypeListFragment fragment = new MyClassTypeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView so a destroyed view stops receiving reload events;
        // the list is then emptied before the base class tears down.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        selectList.clear();
        super.onDestroyView();
    }
}
