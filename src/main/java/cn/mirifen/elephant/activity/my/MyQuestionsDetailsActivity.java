/*
 * Shows one question with its author, time, text and images, and lists the replies under it. The
 * presenter loads the details by the id from the intent and hands them to
 * onQuestionsDetailsSuccess, which fills the header, the image grid and the reply list. Tapping
 * any image, in the question's grid or inside a reply, rebuilds a full-screen ViewPager over that
 * image set and opens it at the tapped picture. Back closes that viewer first. An EventBus message
 * with value 2 reloads the details. When the response says the user owns the question, the
 * add-question button leads to AskQuestionsActivity.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.ImageGVAdapter;
import cn.mirifen.elephant.adapter.MyQuestionDetailAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.contract.ItemTwoClickListener;
import cn.mirifen.elephant.contract.QuestionsDetailsContract;
import cn.mirifen.elephant.evenbus.ShowDialogMessage;
import cn.mirifen.elephant.presenter.QuestionsDetailsPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuestionsDetailsActivity extends BaseMvpActivity<QuestionsDetailsPresenter> implements QuestionsDetailsContract.View {

    @BindView(R.id.rv_reply)
    RecyclerView rvReply;

    /**
     * Built over mList. Each successful load refills mList in place and then calls
     * notifyDataSetChanged on this adapter.
     */
    private MyQuestionDetailAdapter myQuestionDetailAdapter;

    /**
     * Holds the reply entries. It is cleared and refilled on each successful load and never
     * reassigned, so the adapter keeps working on the same list.
     */
    private ArrayList<QuestionsDetailsBeen.DataBean.QuestionDataBean> mList = new ArrayList<QuestionsDetailsBeen.DataBean.QuestionDataBean>();
    @BindView(R.id.iv_head)
    ImageView ivHad;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Set from member_status on each successful load and passed to AskQuestionsActivity as
     * "is_my".
     */
    private boolean is_my = false;

    /**
     * tv 添加问题
     */
    @BindView(R.id.tv_add_question)
    TextView tvAddQuestion;

    /**
     * The question id from the intent extra "id". It is used for the first load, for refreshes,
     * and as "parent_id" for follow-up questions.
     */
    private String id;

    /**
     * Stays null until the first successful load. Until then the add-question click does nothing.
     */
    private String class_id;

    /**
     * 图片列表
     */
    @BindView(R.id.gv_image)
    GridView gvImage;

    private Context mContext;
    /**
     * 放大图
     */
    @BindView(R.id.vp)
    ViewPager mViewPager;

    /**
     * Pages of the full-size viewer. Either image click handler clears and rebuilds this list.
     */
    private ArrayList<ImageView> imageList = new ArrayList<>();

    /**
     * A new adapter is made each time the viewer opens, so the pager always reflects the current
     * imageList.
     */
    private PagerAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_questions_details;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // The viewer starts hidden and appears only after an image is tapped.
        mViewPager.setVisibility(View.GONE);
        mContext = this;

        //注册eventbus
        EventBus.getDefault().register(this);

        mPresenter = new QuestionsDetailsPresenter();
        mPresenter.attachView(this);

        //问题id
        id = getIntent().getStringExtra("id");

        // Starts the first load. The result arrives through onQuestionsDetailsSuccess, or through
        // onError.
        mPresenter.questionsDetails(id);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvReply.setItemAnimator(new DefaultItemAnimator());
        rvReply.setLayoutManager(manager);

        myQuestionDetailAdapter = new MyQuestionDetailAdapter(this, mList);

        // Receives the reply index and the image index within that reply. Tapping the second image
        // of the first reply gives (0, 1): the pager is filled with all images of reply 0 and
        // opened at page 1.
        myQuestionDetailAdapter.setOnItemClickListener(new ItemTwoClickListener() {
            @Override
            public void onItemClick(int one_position, int two_position) {
                // Clearing first keeps pages from a previously opened image set out of the new
                // viewer.
                imageList.clear();
                for (String string : mList.get(one_position).getImage()) {
                    ImageView image = new ImageView(mContext);
                    // A black backdrop shows around each picture while Glide loads it and wherever
                    // the picture does not fill the page.
                    image.setBackgroundColor(getResources().getColor(R.color.color_000000));
                    Glide.with(mContext).load(string).into(image);
                    imageList.add(image);

                    // Tapping the picture closes the viewer.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewPager.setVisibility(View.GONE);
                        }
                    });
                }
                // The adapter reuses the prebuilt ImageViews. instantiateItem adds the view itself
                // and returns it as the page key, isViewFromObject compares by identity, and
                // destroyItem detaches the view again.
                mAdapter = new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return imageList.size();
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        container.addView(imageList.get(position));
                        return imageList.get(position);
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object o) {
                        return view == o;
                    }
                };
                mViewPager.setAdapter(mAdapter);
                mViewPager.setVisibility(View.VISIBLE);
                // Set after setAdapter so the tapped index refers to a page of the new adapter.
                mViewPager.setCurrentItem(two_position);
            }
        });
        rvReply.setAdapter(myQuestionDetailAdapter);

        tvAddQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until details have loaded, because the follow-up screen needs class_id.
                if (class_id != null) {
                    Intent intent = new Intent(MyQuestionsDetailsActivity.this, AskQuestionsActivity.class);
                    intent.putExtra("is_my", is_my);
                    intent.putExtra("parent_id", id);
                    intent.putExtra("class_id", class_id);
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // While the viewer is open, back only hides it. A second back then leaves the screen.
        if (mViewPager.getVisibility() == View.VISIBLE) {
            mViewPager.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onShowDialogMessage(ShowDialogMessage messageEvent) {
        //接收到的message
        if (messageEvent.getMessage() == 2) {
            // Only message value 2 triggers a reload, with the same id. In POSTING mode this runs
            // on whichever thread posted the event.
            mPresenter.questionsDetails(id);
        }
    }

    @Override
    public void showLoading() {
        // The progress dialog comes from a shared instance. It is shown only if it is not already
        // showing, so overlapping loads do not stack dialogs.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);//显示
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();//取消
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged. The screen keeps whatever it last showed.
        Log.e("错误", e.toString());
    }

    @Override
    public void onQuestionsDetailsSuccess(final QuestionsDetailsBeen bean) {
        // Code 0 means success. Any other code goes to the login and toast handling below.
        if (bean.getCode() == 0) {
            class_id = bean.getData().getClass_id();
            // These avatar options ask Glide for 200x200 pixels with the same drawable as
            // placeholder, fallback and error image. At load time CircleCrop and a 20-pixel corner
            // rounding are applied on top.
            RoundedCorners roundedCorners = new RoundedCorners(20);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
            options.placeholder(R.drawable.icon_my_title_image).fallback(R.drawable.icon_my_title_image).error(R.drawable.icon_my_title_image);
            // The add button is shown only when member_status is 1. is_my is kept in step so the
            // follow-up screen gets the same answer.
            if (bean.getData().getMember_status() == 1) {
                //是否为自己的问题，可以追加问题
                is_my = true;
                tvAddQuestion.setVisibility(View.VISIBLE);
            } else {
                tvAddQuestion.setVisibility(View.GONE);
                is_my = false;
            }
            // Hides the grid when the question has no images.
            if (bean.getData().getImage().size() == 0) {
                gvImage.setVisibility(View.GONE);
            } else {
                gvImage.setVisibility(View.VISIBLE);
                if (bean.getData().getImage() != null) {
                    ImageGVAdapter imageGVAdapter = new ImageGVAdapter(this, bean.getData().getImage());
                    gvImage.setAdapter(imageGVAdapter);
                }
            }
            // The listener captures this response's bean, so each reload installs a listener over
            // the newest image list. A tapped cell opens the viewer at the same index, for example
            // the third cell opens page 2.
            gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    imageList.clear();
                    for (String string : bean.getData().getImage()) {
                        ImageView image = new ImageView(mContext);
                        image.setBackgroundColor(getResources().getColor(R.color.color_000000));
                        Glide.with(mContext).load(string).into(image);
                        imageList.add(image);

                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mViewPager.setVisibility(View.GONE);
                            }
                        });
                    }
                    mAdapter = new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return imageList.size();
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            container.addView(imageList.get(position));
                            return imageList.get(position);
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object o) {
                            return view == o;
                        }
                    };
                    mViewPager.setAdapter(mAdapter);
                    mViewPager.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(position);
                }
            });
            tvName.setText(bean.getData().getNickname());
            Glide.with(this).load(bean.getData().getHeadimg())
                    .apply(options.transform(new CircleCrop(), roundedCorners))
                    .into(ivHad);
            tvTime.setText(bean.getData().getCreate_at());
            tvContent.setText(bean.getData().getContent());
            // Refilled in place rather than replaced, so the adapter keeps seeing this list.
            mList.clear();
            mList.addAll(bean.getData().getQuestion_data());
            myQuestionDetailAdapter.notifyDataSetChanged();
        } else {
            // Codes 11, 12, 21, 22 and 23 send the user to LoginActivity, and only code 11 shows
            // the server message first. Any other non-zero code only shows the message.
            if (bean.getCode() == 11 ||
                    bean.getCode() == 12 ||
                    bean.getCode() == 21 ||
                    bean.getCode() == 22 ||
                    bean.getCode() == 23) {
                if (bean.getCode() == 11) {
                    Toast.makeText(MyQuestionsDetailsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(MyQuestionsDetailsActivity.this, LoginActivity.class));//未登录
            } else {
                Toast.makeText(MyQuestionsDetailsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        //主要是完成事件总线的注销
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        // iv_back is the only id routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

}
