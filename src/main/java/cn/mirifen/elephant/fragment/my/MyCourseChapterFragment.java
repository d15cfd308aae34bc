/*
 * Shows the class-type list for the good_id argument with a ClassType1Adapter, using the same
 * ClassTypeListPresenter and result codes as the class-type list fragment. initView attaches the
 * presenter and requests the list at once. The RecyclerView gets its layout manager and adapter
 * only inside onClassTypeListSuccess, so it stays unconfigured until a code-0 response arrives.
 * This class has no EventBus subscription and no empty-state hint view.
 */
package cn.mirifen.elephant.fragment.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.ClassType1Adapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.presenter.ClassTypeListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

public class MyCourseChapterFragment extends BaseMvpFragment<ClassTypeListPresenter> implements ClassTypeListContract.View {

    RecyclerView rvClassTypeList;
    private Context mContext;
    private String goodId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_chapter;
    }

    @Override
    protected void initView(View view) {
        // The activity captured here is reused for every later dialog, toast and intent in this
        // class.
        mContext = getActivity();
        goodId = getArguments().getString("good_id");
        rvClassTypeList = view.findViewById(R.id.rv_class_type_list);
        mPresenter = new ClassTypeListPresenter();
        mPresenter.attachView(this);
        mPresenter.classTypeList(goodId);
    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // Checked first so a hide without a matching show leaves the shared dialog untouched.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onClassTypeListSuccess(ClassTypeListBeen data) {
        if (data.getCode() == 0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvClassTypeList.setItemAnimator(new DefaultItemAnimator());
            rvClassTypeList.setLayoutManager(manager);
            // Every code-0 response creates a new layout manager and adapter wrapping
            // data.getData() directly, so each reload replaces the previous adapter instead of
            // refilling a kept list.
            ClassType1Adapter  classTypeAdapter = new ClassType1Adapter(mContext, data.getData(), goodId);
            rvClassTypeList.setAdapter(classTypeAdapter);
        }  else if (data.getCode() == 91) {
            // Local and final, so only its own buttons can close it. Back and outside touches are
            // disabled below; cancel finishes the activity and sign opens the agreement page.
            final Dialog dialog = new Dialog(mContext, R.style.ExitDialog);
            View view = View.inflate(mContext, R.layout.dialog_agreement, null);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvToSign = view.findViewById(R.id.tv_to_sign);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            tvToSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, WebAgreementActivity.class);
                    intent.putExtra("goods_id", goodId);
                    intent.putExtra("from", "ClassTypeList");
                    // Uses the fragment's own startActivityForResult, so the result for request
                    // code 101 is delivered to this fragment's onActivityResult.
                    startActivityForResult(intent, 101);

                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Codes 11, 12, 21, 22 and 23 open LoginActivity, with a toast only for 11; every
            // other code only shows the server message.
            if (data.getCode() == 11 || data.getCode() == 12 || data.getCode() == 21 || data.getCode() == 22 || data.getCode() == 23) {
                if (data.getCode() == 11) {
                    Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }






    /**
     * Bundles the arguments initView reads. getArguments() is dereferenced there, so create the
     * fragment through this factory.
     */
    public static MyCourseChapterFragment newInstance(String good_id, String id) {
        Bundle args = new Bundle();
        args.putString("good_id", good_id);
        args.putString("id", id);
        MyCourseChapterFragment fragment = new MyCourseChapterFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
