/*
 * Before a search, shows a panel of hot-search tags and a panel of the user's search history, both
 * filled from presenter responses requested in initView. A search starts from the keyboard's
 * search action or from tapping any tag. Each path copies the text into the search box, resets
 * page to 1, swaps the panels for the result grid and requests the first page. onHomeListSuccess
 * then replaces or extends mList and, on the first page, installs load-more for further pages of
 * the same keyword. Clearing the box brings the panels back, and the clear-history dialog asks the
 * server to remove history; on success the history panel is emptied.
 */
package cn.mirifen.elephant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.FineSelectXfdAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.contract.HotSearchContract;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.HotSearchListPresenter;
import cn.mirifen.elephant.util.ItemOffsetDecoration;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.view.WordWrapView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 搜索
 */
public class HomeSearchActivity extends BaseMvpActivity<HotSearchListPresenter> implements HotSearchContract.View {
    /**
     * Last submitted search text; refresh and load-more reuse it so later pages match the first.
     */
    private String keyword;
    private FineSelectXfdAdapter fineSelectXfdAdapter;
    /**
     * Backing list shared with the adapter and only changed in place, so the adapter keeps seeing
     * the same instance.
     */
    private ArrayList<HomeListBeen.DataBean> mList = new ArrayList<>();
    /**
     * Confirmation dialog for clearing all history, created once in initView and shown from the
     * delete icon.
     */
    private Dialog dialog;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.wwv_view_resou)
    WordWrapView wwViewResou;
    @BindView(R.id.wwv_view)
    WordWrapView wwView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_hot_search_goods)
    RelativeLayout rlHotSearchGoods;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.iv_home_search_delete)
    ImageView ivHomeSearchDelete;
    private int page = 1;
    /**
     * Page size; with 8, a successful first page moves page to 2 for the next load-more.
     */
    private int limit = 8;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @Override
    public void initView() {
        mPresenter = new HotSearchListPresenter();
        mPresenter.attachView(this);
        // The editor listener is set before any request, so a search can start as soon as the
        // screen shows.
        watchSearch();
        // Hot terms and history are requested together, and each answer fills its own tag panel
        // independently of the other.
        mPresenter.hotSearchList();
        mPresenter.historyList();
        rvCourseList.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvCourseList.setLayoutManager(manager);
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        rvCourseList.addItemDecoration(decoration);
        rvCourseList.setNestedScrollingEnabled(false);
        fineSelectXfdAdapter = new FineSelectXfdAdapter(this, mList);
        fineSelectXfdAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(HomeSearchActivity.this, CourseDetailActivity.class);
                // Only the item id is passed; unlike GoodListActivity, no group id is sent.
                intent.putExtra("good_id", mList.get(position).getId());
                startActivity(intent);
            }
        });
        rvCourseList.setAdapter(fineSelectXfdAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-reads the box, so text edited but not submitted becomes the
                // new keyword.
                page = 1;
                keyword = etSearch.getText().toString().trim();
                mPresenter.homeList(true, false, "", "", keyword, "0", page + "", limit + "");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings back the hot panel, and the history panel when it has
                // tags. The result list keeps its items and is only hidden.
                if (s.toString().length() == 0) {
                    mRefreshLayout.setVisibility(View.GONE);
                    rlSearchHistory.setVisibility(wwView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                    rlHotSearchGoods.setVisibility(View.VISIBLE);
                }
            }
        });
        // Confirming asks the server to remove all history; the tags are cleared only in
        // onRemoveHistoryListSuccess.
        dialog = Utils.addDialog(this, R.layout.dialog, R.string.are_you_sure_to_delete_all_history, R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.removeHistoryList();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onHotSearchListSuccess(HotSearchBeen bean) {
        if (bean.getCode() == 0) {
            // Each hot term becomes a clickable tag appended to wwViewResou, after whatever tags
            // the panel already holds.
            for (String history : bean.getData()) {
                TextView view = (TextView) View.inflate(this, R.layout.item_search_history, null);
                view.setText(history);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSearch.setText(history);
                        // Moves the cursor to the end of the filled-in text.
                        etSearch.setSelection(etSearch.getText().length());
                        keyword = etSearch.getText().toString().trim();
                        page = 1;
                        rlHotSearchGoods.setVisibility(View.GONE);
                        rlSearchHistory.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        // Same first-page search as the keyboard action, passing "0" for the two
                        // id arguments and "0" as recommend.
                        mPresenter.homeList(false, true, "0", "0", keyword, "0", page + "", limit + "");
                    }
                });
                wwViewResou.addView(view);
            }
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            // Session-related codes open the login screen, toasting first only for 11; other
            // failure codes are passed over without a message.
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onHistoryListSuccess(HistoryBeen bean) {
        if (bean.getCode() == 0) {
            // With no history the panel is hidden and the delete icon gets no listener, so the
            // dialog can only be opened once history exists.
            if (bean.getData().size() == 0) {
                rlSearchHistory.setVisibility(View.GONE);
            } else {
                ivHomeSearchDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.show();
                    }
                });
                rlSearchHistory.setVisibility(View.VISIBLE);
                // History tags go into wwView, whose child count the text watcher later checks to
                // decide whether to show the history panel again.
                for (String history : bean.getData()) {
                    TextView view = (TextView) View.inflate(this, R.layout.item_search_history, null);
                    view.setText(history);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etSearch.setText(history);
                            etSearch.setSelection(etSearch.getText().length());
                            keyword = etSearch.getText().toString().trim();
                            page = 1;
                            rlHotSearchGoods.setVisibility(View.GONE);
                            rlSearchHistory.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mPresenter.homeList(false, true, "0", "0", keyword, "0", page + "", limit + "");
                        }
                    });
                    wwView.addView(view);
                }
            }
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onHomeListSuccess(HomeListBeen bean) {
        if (bean.getCode() == 0) {
            // A first page replaces the old results, and resetNoMoreData re-enables load-more
            // after an earlier search reached its end.
            if (page == 1) {
                mList.clear();
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Load-more passes empty strings for the two id arguments, unlike the "0"
                        // of the first-page request, and reads keyword when it fires.
                        mPresenter.homeList(false, false, "", "", keyword, "0", page + "", limit + "");
                    }
                });
            }
            // An empty page ends paging and leaves page unchanged; otherwise page advances, so
            // page 1 with 8 items makes the next load-more send "2".
            if (bean.getData().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
            mList.addAll(bean.getData());
            fineSelectXfdAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            // Same login handling as the other callbacks; other non-zero codes leave the results
            // untouched without a message.
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onRemoveHistoryListSuccess(RemoveHistoryBeen bean) {
        if (bean.getCode() == 0) {
            // Removing the tags drops wwView's child count to zero, so clearing the search box
            // afterwards keeps the history panel hidden.
            wwView.removeAllViews();
            rlSearchHistory.setVisibility(View.GONE);
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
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

    @OnClick({R.id.tv_quxiao})
    public void onclick(View view) {
        // tv_quxiao closes the screen.
        if (view.getId() == R.id.tv_quxiao) {
            finish();
        }
    }
    @Override
    public void onError(Throwable throwable) {
        // Every error gets the same generic network message.
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void onDestroy() {
        // Empties the shared list before the base class tears down.
        mList.clear();
        mList = null;
        super.onDestroy();
    }

    /**
     * 监听回车键
     */
    public void watchSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action lets the
                // system process it normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of the focused view before the
                    // results are shown.
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = etSearch.getText().toString().trim();
                    page = 1;
                    rlHotSearchGoods.setVisibility(View.GONE);
                    rlSearchHistory.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mPresenter.homeList(false, true, "0", "0", keyword, "0", page + "", limit + "");
                    return true;
                }
                return false;
            }
        });
    }
}
