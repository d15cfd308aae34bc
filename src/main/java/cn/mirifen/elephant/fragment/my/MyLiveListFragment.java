/*
 * Lists the live courses of the good_id goods item and opens the chosen one for viewing. initView
 * registers with EventBus, attaches a LiveCourseListPresenter, requests the list and binds a
 * LiveCourseAdapter to selectList, which responses refill in place. A tap requests details through
 * liveDetails2 or liveDetails, depending on the item's platform. It passes the tapped position
 * along so the detail callback can read that item's title and status. Result codes, the agreement
 * dialog and the PostDataMessage reload follow the same scheme as the class-type list fragment.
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

import cn.mirifen.core.consts.PlayType;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.LoginJumpActivity;
import cn.mirifen.elephant.activity.WebActivity;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.LiveCourseAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.LiveCourseListContract;
import cn.mirifen.elephant.evenbus.PostDataMessage;
import cn.mirifen.elephant.presenter.LiveCourseListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLiveListFragment extends BaseMvpFragment<LiveCourseListPresenter> implements LiveCourseListContract.View {

    RecyclerView rvClassTypeList;
    private LinearLayout llHint;
    /**
     * Shared with liveCourseAdapter. The click listener and both detail callbacks index into it by
     * adapter position.
     */
    private ArrayList<LiveCourseListBeen.DataBean> selectList = new ArrayList<>();
    private String goodId;
    LiveCourseAdapter liveCourseAdapter;
    /**
     * Latest agreement dialog, kept so onPostDataMessage can dismiss it; null until a code-91
     * response.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        // Reuses the class-type list layout, which supplies the rv_class_type_list RecyclerView
        // and the ll_hint empty view looked up below.
        return R.layout.fragment_my_class_type_list;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, as in MyClassTypeListFragment.
        EventBus.getDefault().register(this);
        mPresenter = new LiveCourseListPresenter();
        mPresenter.attachView(this);
        // Requires the arguments from newInstance. The same goodId goes with the list request,
        // each details request and the agreement page.
        goodId = getArguments().getString("good_id");
        mPresenter.liveCourseList(goodId);
        rvClassTypeList = view.findViewById(R.id.rv_class_type_list);
        llHint = view.findViewById(R.id.ll_hint);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassTypeList.setItemAnimator(new DefaultItemAnimator());
        rvClassTypeList.setLayoutManager(manager);
        liveCourseAdapter = new LiveCourseAdapter(getActivity(), selectList);
        liveCourseAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Platform 2 uses liveDetails2 and any other value uses liveDetails; both pass the
                // position so the response can be tied back to its entry. The int id becomes a
                // String by concatenation with an empty string, so 57 becomes "57".
                if (selectList.get(position).getPlatform() == 2) {
                    mPresenter.liveDetails2(goodId, "" + selectList.get(position).getId(), position);
                } else {
                    mPresenter.liveDetails(goodId, "" + selectList.get(position).getId(), position);
                }
            }
        });
        rvClassTypeList.setAdapter(liveCourseAdapter);
    }

    /**
     * The agreement is signed: closes this fragment's agreement dialog and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostDataMessage(PostDataMessage messageEvent) {
        if (dialog != null) {
            dialog.dismiss();
        }
        mPresenter.liveCourseList(goodId);
    }

    @Override
    public void showLoading() {
        // Shows the shared ProgressDialog only if it is not already visible, so repeated requests
        // do not open it twice.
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
    public void onLiveCourseListSuccess(LiveCourseListBeen data) {
        if (data.getCode() == 0) {
            // data.getData() is added without a null check, so a code-0 response must carry a
            // list, possibly empty. An empty list shows the hint view.
            selectList.clear();
            selectList.addAll(data.getData());
            if (selectList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            liveCourseAdapter.notifyDataSetChanged();
        } else if (data.getCode() == 91) {
            // Back and outside touches cannot close this dialog. Cancel finishes the host
            // activity, and sign opens WebAgreementActivity through the activity with request code
            // 101, so that result goes to the activity, not this fragment.
            dialog = new Dialog(getActivity(), R.style.ExitDialog);
            View view = View.inflate(getActivity(), R.layout.dialog_agreement, null);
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
                    Intent intent = new Intent(getActivity(), WebAgreementActivity.class);
                    intent.putExtra("goods_id", goodId);
                    intent.putExtra("from", "ClassTypeList");
                    getActivity().startActivityForResult(intent, 101);

                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Codes 11, 12, 21, 22 and 23 send the user to LoginActivity, toasting the message
            // only for 11; other non-zero codes only toast it.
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

    @Override
    public void onLiveDetailsSuccess(LiveDetailsBeen bean, int position) {
        if (bean.getCode() == 0) {
            // Status 3 selects PlayType.PLAYBACK with living false and videoType "1". Any other
            // status uses PlayType.LIVE and omits the living and videoType extras.
            if (selectList.get(position).getStatus() == 3) {
                Bundle bundle = new Bundle();
                // The access token comes from the details response and the title from selectList.
                // The position must still name the tapped entry when this runs, because a reload
                // between the tap and the response changes which item it indexes.
                bundle.putString("token", bean.getData().getAccess_token());
                bundle.putString("logo", "");
                bundle.putString("title", selectList.get(position).getTitle());
                bundle.putInt("type", PlayType.PLAYBACK);
                bundle.putString("id", "id");
                bundle.putBoolean("living", false);
                bundle.putString("videoType", "1");
                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("token", bean.getData().getAccess_token());
                bundle.putString("logo", "");
                bundle.putString("title", selectList.get(position).getTitle());
                bundle.putInt("type", PlayType.LIVE);
                bundle.putString("id", "id");
                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            // Same code handling as the list response but without an agreement case, so a code 91
            // here only shows a toast.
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
    public void onLiveDetailsSuccess2(LiveDetailsBeen bean, int position) {
        if (bean.getCode() == 0) {
            // The platform-2 route opens WebActivity on the login_url from the details response,
            // titled with the tapped entry.
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("videoUrl", bean.getData().getLogin_url());
            intent.putExtra("videoTitle", selectList.get(position).getTitle());
            startActivity(intent);
        } else {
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

    /**
     * Supplies the good_id that initView reads. Build the fragment through this factory so
     * getArguments() is not null.
     */
    public static MyLiveListFragment newInstance(String good_id, String group_id) {
        Bundle args = new Bundle();
        args.putString("good_id", good_id);
        args.putString("group_id", group_id);
        MyLiveListFragment fragment = new MyLiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Balances the register in initView so a destroyed view stops receiving PostDataMessage
        // reloads; the list is emptied afterwards.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        selectList.clear();
        super.onDestroyView();
    }
}
