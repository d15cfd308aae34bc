/*
 * Shows a two-column grid of courses and a vertical list of live sessions for one cert_id, and
 * fills both through HomeListPresenter. initView reads the arguments set by newInstance, builds
 * both lists over the fields mList and liveList that the adapters share, and starts both requests.
 * The presenter answers through the HomeListContract.View callbacks, which replace the list
 * contents and notify the adapters. Pull-to-refresh, and a HomeOnNewMessage event while the course
 * list is empty, both request page 1 again. Tapping a course opens CourseDetailActivity; tapping a
 * live session first fetches live info, then opens LoginJumpActivity for playback or live.
 */
package cn.mirifen.elephant.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.core.consts.PlayType;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.LoginJumpActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.FineSelectXfdAdapter;
import cn.mirifen.elephant.adapter.LiveCourseAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.HomeListContract;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.evenbus.HomeOnNewMessage;
import cn.mirifen.elephant.presenter.HomeListPresenter;
import cn.mirifen.elephant.util.ItemOffsetDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTlFragment extends BaseMvpFragment<HomeListPresenter> implements HomeListContract.View {
    RecyclerView rvCourseList;
    RecyclerView rvLiveList;
    TextView tvTitleName;
    SmartRefreshLayout mRefreshLayout;
    private String cert_id;
    /**
     * page is set to 1 before every request and never advanced, so each request asks for the first
     * 20 items; both values are sent as strings, e.g. "1" and "20".
     */
    private int page = 1;
    private int limit = 20;
    /**
     * The adapter is given this list object, so its contents are changed in place with clear then
     * addAll rather than by assigning a new list.
     */
    private ArrayList<HomeListBeen.DataBean> mList = new ArrayList<>();
    private FineSelectXfdAdapter fineSelectXfdAdapter;
    /**
     * Overwritten from the arguments in initView; "1" selects the first title text and any other
     * value the second, and the value goes unchanged into every homeList call.
     */
    private String recommend = "0";
    private String group_id;
    private ArrayList<LiveCourseListBeen.DataBean> liveList = new ArrayList<>();
    LiveCourseAdapter liveCourseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tl;
    }

    @Override
    protected void initView(View rootView) {
        // Registered here and unregistered in onDestroyView, so reloadIfEmpty only receives events while the
        // view exists.
        EventBus.getDefault().register(this);
        mPresenter = new HomeListPresenter();
        mPresenter.attachView(this);
        tvTitleName = rootView.findViewById(R.id.tv_title_name);
        rvCourseList = rootView.findViewById(R.id.rv_course_list);
        rvLiveList = rootView.findViewById(R.id.rv_live_list);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // getArguments() must hold the keys that newInstance puts; group_id is only forwarded to
        // CourseDetailActivity when a course is tapped.
        group_id=getArguments().getString("group_id");
        cert_id = getArguments().getString("cert_id");
        recommend = getArguments().getString("recommend");
        if (recommend.equals("1")) {
            tvTitleName.setText("热门推荐");
        } else {
            tvTitleName.setText("最新班课");
        }
        rvCourseList.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvCourseList.setLayoutManager(manager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        rvCourseList.addItemDecoration(itemDecoration);
        rvCourseList.setNestedScrollingEnabled(false);
        fineSelectXfdAdapter = new FineSelectXfdAdapter(getActivity(), mList);
        // position indexes mList as it stands at tap time, and that item's id is sent as good_id.
        fineSelectXfdAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转商品详情
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                intent.putExtra("good_id", mList.get(position).getId());
                intent.putExtra("group_id",group_id);
                startActivity(intent);
            }
        });
        rvCourseList.setAdapter(fineSelectXfdAdapter);
        // Initial course load; the two empty strings fill homeList parameters that this class
        // never sets.
        mPresenter.homeList(true, true, cert_id, "", "", recommend, "" + page, "" + limit);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the first page, and onHomeListSuccess replaces mList rather
                // than appending to it, so the grid shows only that page.
                page = 1;
                mPresenter.homeList(true, true, cert_id, "", "", recommend, "" + page, "" + limit);
            }
        });

        //直播列表
        LinearLayoutManager liveManager = new LinearLayoutManager(getActivity());
        liveManager.setOrientation(RecyclerView.VERTICAL);
        rvLiveList.setItemAnimator(new DefaultItemAnimator());
        rvLiveList.setLayoutManager(liveManager);
        liveCourseAdapter = new LiveCourseAdapter(getActivity(), liveList);
        liveCourseAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 进入直播间
                mPresenter.liveInfo(liveList.get(position).getId() + "", position);
            }
        });
        rvLiveList.setAdapter(liveCourseAdapter);
        mPresenter.liveCourseList(cert_id);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onLiveCourseListSuccess(LiveCourseListBeen bean) {
//直播列表
        if (bean.getCode() == 0) {
            liveList.clear();
            liveList.addAll(bean.getData());
            liveCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHomeListSuccess(HomeListBeen bean) {
        if (bean.getCode() == 0) {
            // Clearing and refilling the same list keeps the adapter's reference to it valid.
            mList.clear();
            mList.addAll(bean.getData());
            fineSelectXfdAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLiveInfoSuccess(LiveDetailsBeen bean, int position) {
        if (bean.getCode() == 0) {
            // Status 3 opens playback with living set to false and videoType "1"; any other status
            // opens the live room without those two keys.
            if (liveList.get(position).getStatus() == 3) {//回放
                Bundle bundle = new Bundle();
                bundle.putString("token", bean.getData().getAccess_token());
                bundle.putString("logo", "");
                bundle.putString("title", liveList.get(position).getTitle());
                bundle.putInt("type", PlayType.PLAYBACK);//对应	PlayType的类型
                bundle.putString("id", "id");
                bundle.putBoolean("living", false);//进入时如果为回放，这个字段是false
                bundle.putString("videoType", "1");
                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {    //直播
                Bundle bundle = new Bundle();
                bundle.putString("token", bean.getData().getAccess_token());
                bundle.putString("logo", "");
                bundle.putString("title", liveList.get(position).getTitle());
                bundle.putInt("type", PlayType.LIVE);//对应	PlayType的类型
                bundle.putString("id", "id");
                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            bean.getData().getAccess_token();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    /**
     * The title goes into the arguments, but initView never reads it.
     */
    public static HomeTlFragment newInstance(String title, String cert_id, String recommend,String group_id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("cert_id", cert_id);
        bundle.putString("recommend", recommend);
        bundle.putString("group_id", group_id);
        HomeTlFragment fragment = new HomeTlFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * POSTING delivers on the poster's thread, so the homeList call starts on whichever thread
     * posted the event. Only an empty course list triggers a reload; when items are shown, the
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void reloadIfEmpty(HomeOnNewMessage messageEvent) {
        if (mList.size() == 0) {
            page = 1;
            mPresenter.homeList(true, true, cert_id, "", "", recommend, "" + page, "" + limit);
        }
    }

    @Override
    public void onDestroyView() {
        // Checked first so that unregister runs only while this instance is registered from
        // initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mList.clear();
        mList = null;
        super.onDestroy();
    }
}
