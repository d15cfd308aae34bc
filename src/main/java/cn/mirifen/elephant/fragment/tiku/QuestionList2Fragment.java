/*
 * Shows one question from a paged question set, built from the serialized question bean and flags
 * that newInstance passes. initView picks one of three layouts from sort and choice: a
 * single-answer letter grid that submits on tap, a multi-answer grid whose toggles the confirm
 * button submits, or a free-text box. A tap, the confirm button or the look-answer button asks the
 * presenter for the explanation. onParsingSuccess then reveals the answer panel, whose visibility
 * also locks the grid, and a matching ResetMessage hides it again. Collecting, wrong-list removal
 * and previous/next navigation go through the presenter or EventBus, and ImageLoader fetches
 * inline HTML images into placeholder drawables that re-lay out their TextView once loaded.
 */
package cn.mirifen.elephant.fragment.tiku;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.Select2GVAdapter;
import cn.mirifen.elephant.adapter.SelectMore2GVAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.bean.ZiMuBeen;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.evenbus.JumpMessage;
import cn.mirifen.elephant.evenbus.ResetMessage;
import cn.mirifen.elephant.evenbus.TiKuOutRefreshMessage;
import cn.mirifen.elephant.evenbus.WrongMessage;
import cn.mirifen.elephant.presenter.ParsingPresenter;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.view.MyGridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment view for the parsing contract: the presenter created in initView reports back through
 * onParsingSuccess and the collect and wrong-removal callbacks, and the same object handles clicks
 * on the bottom bar and the confirm button.
 */
public class QuestionList2Fragment extends BaseMvpFragment<ParsingPresenter> implements ParsingContract.View, View.OnClickListener {
    private QuestionList2Been.DataBean questionBean;//单个试题bean类

    /**
     * Both grid adapters receive this list. The multi-select branch stores each letter's chosen
     * state in its isSelect flag, which the confirm handler reads back.
     */
    private List<ZiMuBeen> ziMuList = new ArrayList<>();//选项字母

    private Select2GVAdapter selectGVAdapter;//单选
    private SelectMore2GVAdapter selectMoreGVAdapter;//多选

    /**
     * Kept in a field so that the confirm listener created along with it in onClick can dismiss
     * it.
     */
    private Dialog dialog;

    private LinearLayout llCollection;//收藏
    private LinearLayout llShard;//分享
    private LinearLayout llLeft;//上一题
    private LinearLayout llRight;//下一题
    private LinearLayout llParsing;//解析结果
    private MyGridView mgvSelect;//选择选项
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivCollect;
    private TextView tvCollect;
    private TextView tvTitle;
    private TextView tvDetermine;
    private EditText ettAskDa;
    private TextView tvContent;
    private TextView tvParsing;
    private TextView tvLookAnswer;
    private TextView tvAnswer;
    private ImageView ivShard;
    private TextView tvShard;

    /**
     * Set from the arguments; when true the look-answer button stays hidden, both at setup and
     * after a reset.
     */
    private boolean shijuan = false;
    /**
     * Set from the arguments; when true the share slot becomes a remove-from-wrong-list button
     * with a confirmation dialog.
     */
    private boolean is_wrong = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_list;
    }

    @Override
    protected void initView(View view) {
        // The presenter reports results back to this fragment through the ParsingContract.View
        // callbacks below.
        mPresenter = new ParsingPresenter();
        mPresenter.attachView(this);
        // Subscribes resetPage; onDestroyView unregisters, so a recreated view can register again.
        EventBus.getDefault().register(this);

        // The option grid has exactly these 11 letters, so a question can offer at most A–K. A
        // recreated view starts from a fresh list.
        ziMuList = new ArrayList<>();
        ziMuList.add(new ZiMuBeen("A", false));
        ziMuList.add(new ZiMuBeen("B", false));
        ziMuList.add(new ZiMuBeen("C", false));
        ziMuList.add(new ZiMuBeen("D", false));
        ziMuList.add(new ZiMuBeen("E", false));
        ziMuList.add(new ZiMuBeen("F", false));
        ziMuList.add(new ZiMuBeen("G", false));
        ziMuList.add(new ZiMuBeen("H", false));
        ziMuList.add(new ZiMuBeen("I", false));
        ziMuList.add(new ZiMuBeen("J", false));
        ziMuList.add(new ZiMuBeen("K", false));
        // These keys are the ones newInstance writes; without arguments getArguments() returns
        // null and these calls throw.
        shijuan = getArguments().getBoolean("shijuan");
        is_wrong = getArguments().getBoolean("is_wrong");
        questionBean = (QuestionList2Been.DataBean) getArguments().getSerializable("questionBean");
        mgvSelect = view.findViewById(R.id.mgv_select);
        llCollection = view.findViewById(R.id.ll_collection);
        llShard = view.findViewById(R.id.ll_shard);
        ivShard = view.findViewById(R.id.iv_shard);
        tvShard = view.findViewById(R.id.tv_shard);
        llLeft = view.findViewById(R.id.ll_left);
        llRight = view.findViewById(R.id.ll_right);
        llParsing = view.findViewById(R.id.ll_parsing);
        ivLeft = view.findViewById(R.id.iv_left);
        ivRight = view.findViewById(R.id.iv_right);
        ivCollect = view.findViewById(R.id.iv_collect);
        tvCollect = view.findViewById(R.id.tv_collect);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDetermine = view.findViewById(R.id.tv_determine);
        ettAskDa = view.findViewById(R.id.ett_ask_da);
        tvContent = view.findViewById(R.id.tv_content);
        tvParsing = view.findViewById(R.id.tv_parsing);
        tvLookAnswer = view.findViewById(R.id.tv_look_answer);
        tvAnswer = view.findViewById(R.id.tv_answer);

        llCollection.setOnClickListener(this);
        llShard.setOnClickListener(this);
        llLeft.setOnClickListener(this);
        llRight.setOnClickListener(this);
        tvDetermine.setOnClickListener(this);

            tvTitle.setText(questionBean.getType_name());

        // content puts the parent passage first for questions that belong to a parent (parent_id >
        // 0), and content1 is the question alone. Both end with the option text from getSelect.
        String content = questionBean.getParent_content() + "<br/><br/>" + questionBean.getContent() + "<br/><br/><br/>" + questionBean.getSelect();
        String content1 = questionBean.getContent() + "<br/><br/><br/>" + questionBean.getSelect();
        // Images in the question HTML are fetched asynchronously and drawn at 1.5 times their
        // size.
        URLImageParser urlImageParser = new URLImageParser(tvContent);
        // Branch choice, for example: sort 0 with choice 1, or any sort with choice 4, gives the
        // single grid; sort 0 with choice 2 gives the multi grid; sort 0 with choice 5, or a
        // non-zero sort with any choice other than 4, gives the text box.
        if ((questionBean.getSort() == 0 && questionBean.getChoice() == 1) || questionBean.getChoice() == 4) {    //基本单选
            // Single choice submits on tap, so the confirm button is hidden.
            tvDetermine.setVisibility(View.GONE);
            mgvSelect.setVisibility(View.VISIBLE);
            ettAskDa.setVisibility(View.GONE);
            if (questionBean.getParent_id() > 0) {
                tvContent.setText(Html.fromHtml(content, urlImageParser, null));
            } else {
                tvContent.setText(Html.fromHtml(content1, urlImageParser, null));
            }

            // Restores a stored answer: select_position becomes the index of the letter equal to
            // answer_res, so "C" gives 2, and no match leaves it unchanged. The letters are
            // distinct, so at most one index matches.
            for (int i = 0; i < ziMuList.size(); i++) {
                if (questionBean.getAnswer_res().equals(ziMuList.get(i).ziMu)) {
                    questionBean.setSelect_position(i);
                }
            }
            selectGVAdapter = new Select2GVAdapter(getActivity(), ziMuList, questionBean);
            mgvSelect.setAdapter(selectGVAdapter);
            mgvSelect.setSelector(new ColorDrawable(Color.TRANSPARENT));
            mgvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Once the explanation panel is visible the choice is locked. Before that, a
                    // tap records the letter and requests the explanation right away.
                    if (llParsing.getVisibility() != View.VISIBLE) {
                        questionBean.setSelect_position(position);
                        questionBean.setAnswer_res(ziMuList.get(position).ziMu);
                        selectGVAdapter.notifyDataSetChanged();

                        // The request takes only the question id; the chosen letter is kept in
                        // questionBean's answer_res.
                        mPresenter.parsing(questionBean.getId() + "");
                    }
                }
            });
        } else if (questionBean.getSort() == 0 && questionBean.getChoice() != 5) {    //基本多选
            tvDetermine.setVisibility(View.VISIBLE);
            mgvSelect.setVisibility(View.VISIBLE);
            ettAskDa.setVisibility(View.GONE);
            if (questionBean.getParent_id() > 0) {
                tvContent.setText(Html.fromHtml(content, urlImageParser, null));
            } else {
                tvContent.setText(Html.fromHtml(content1, urlImageParser, null));
            }

            // Marks every letter that appears anywhere in answer_res, so "ACD" selects A, C and D.
            // The list was just rebuilt, so no flag is left over from an earlier view.
            for (int i = 0; i < ziMuList.size(); i++) {
                if (questionBean.getAnswer_res().indexOf(ziMuList.get(i).ziMu) != -1) {
                    ziMuList.get(i).isSelect = true;
                }
            }
            selectMoreGVAdapter = new SelectMore2GVAdapter(getActivity(), ziMuList, questionBean);
            mgvSelect.setAdapter(selectMoreGVAdapter);
            mgvSelect.setSelector(new ColorDrawable(Color.TRANSPARENT));
            mgvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Taps only toggle the letter's flag, and nothing is requested until the
                    // confirm button. Toggling stops once the explanation is shown.
                    if (llParsing.getVisibility() != View.VISIBLE) {
                        if (ziMuList.get(position).isSelect) {
                            ziMuList.get(position).isSelect = false;
                        } else {
                            ziMuList.get(position).isSelect = true;
                        }
                        selectMoreGVAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Every other combination is a free-text question: there is no grid and no option
            // text, and the edit box is filled with any stored answer.
            mgvSelect.setVisibility(View.GONE);
            tvDetermine.setVisibility(View.VISIBLE);
            ettAskDa.setVisibility(View.VISIBLE);
            String content2 = questionBean.getParent_content() + "<br/><br/>" + questionBean.getContent() + "<br/><br/>";
            String content3 = questionBean.getContent() + "<br/><br/>";
            if (questionBean.getParent_id() > 0) {
                tvContent.setText(Html.fromHtml(content2, urlImageParser, null));
            } else {
                tvContent.setText(Html.fromHtml(content3, urlImageParser, null));
            }
            ettAskDa.setText(questionBean.getAnswer_res());
        }

        // Requests the explanation without recording an answer; onParsingSuccess then hides this
        // button.
        tvLookAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.parsing(questionBean.getId() + "");
            }
        });

        // Position 1 greys the left arrow, and a position equal to the total argument, such as 10
        // of 10, greys the right. A one-question set takes the first branch, so only its left
        // arrow is greyed.
        if (questionBean.getPosition() == 1) {
            ivLeft.setImageResource(R.drawable.icon_ti_left_hui);
        } else if (questionBean.getPosition() == getArguments().getInt("total")) {
            ivRight.setImageResource(R.drawable.icon_ti_right_hui);
        } else {
            ivLeft.setImageResource(R.drawable.icon_ti_left);
            ivRight.setImageResource(R.drawable.icon_ti_right);
        }

        // An is_collect of 1 means collected; the same flag decides in onClick whether a tap
        // removes or adds.
        if (questionBean.getIs_collect() == 1) {
            ivCollect.setImageResource(R.drawable.icon_ti_start_lv);
            tvCollect.setTextColor(getResources().getColor(R.color.color_16B45D));
            tvCollect.setText("取消收藏");
        } else {
            ivCollect.setImageResource(R.drawable.icon_ti_start);
            tvCollect.setTextColor(getResources().getColor(R.color.color_171717));
            tvCollect.setText("收藏");
        }

        if (shijuan) {
            tvLookAnswer.setVisibility(View.GONE);
        } else {
            tvLookAnswer.setVisibility(View.VISIBLE);
        }

        // In the wrong-question list the share slot becomes a remove button; onClick checks the
        // same flag.
        if (is_wrong) {
            ivShard.setImageResource(R.drawable.icon_image_delect);
            tvShard.setText("移除本题");
        }
    }

    /**
     * Runs on whichever thread posts the message. Only the page whose position equals the message
     * value resets, so other pages in the set keep their state.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void resetPage(ResetMessage messageEvent) {
        if (messageEvent.getMessage() == questionBean.getPosition()) {
            if (!shijuan) {
                tvLookAnswer.setVisibility(View.VISIBLE);
            }
            // Hiding the panel also re-enables taps in the grid, since both click listeners test
            // its visibility.
            llParsing.setVisibility(View.GONE);
            // Whichever grid adapter initView built for this question type leaves answer-showing
            // mode; the other one is null here.
            if (selectGVAdapter != null) {
                selectGVAdapter.lookAnswer(false);
                selectGVAdapter.notifyDataSetChanged();
            }
            if (selectMoreGVAdapter != null) {
                selectMoreGVAdapter.lookAnswer(false);
                selectMoreGVAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The loading and error callbacks are empty: no progress is shown, and a failed request
     * changes nothing on the page.
     */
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
    public void onParsingSuccess(ParsingBeen bean) {
        // A code of 0 means success; any other code shows the server message and leaves the page
        // unchanged.
        if (bean.getCode() == 0) {
            // The correct answer comes from the question bean itself; only the explanation text
            // comes from the response.
            String answer = "答案：" + questionBean.getAnswer();
            String parsing = bean.getData().getDescribe();
            URLImageParser urlImageParser = new URLImageParser(tvAnswer);
            tvAnswer.setText(Html.fromHtml(answer, urlImageParser, null));
            tvLookAnswer.setVisibility(View.GONE);
            // Showing this panel locks both grid click listeners until a ResetMessage for this
            // position hides it.
            llParsing.setVisibility(View.VISIBLE);
            URLImageParserda urlImageParser2 = new URLImageParserda(tvParsing);
            tvParsing.setText(Html.fromHtml(parsing, urlImageParser2, null));
            // Puts the grid adapter into answer-showing mode; resetPage switches it back.
            if (selectGVAdapter != null) {
                selectGVAdapter.lookAnswer(true);
            }
            if (selectMoreGVAdapter != null) {
                selectMoreGVAdapter.lookAnswer(true);
            }
        } else {
            Utils.toastMessage(getActivity(), bean.getMsg());
        }
    }

    @Override
    public void onCollectAddSuccess(CollectAddBeen bean) {
        // On success the outer list is told to refresh, the bar switches to its collected look,
        // and is_collect is set so the next tap removes. The server message is shown whatever the
        // code.
        if (bean.getCode() == 0) {
            EventBus.getDefault().post(new TiKuOutRefreshMessage(0));
            ivCollect.setImageResource(R.drawable.icon_ti_start_lv);
            tvCollect.setText("取消收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.color_16B45D));
            questionBean.setIs_collect(1);
        }
        Utils.toastCenterMessage(getActivity(), bean.getMsg());
    }

    @Override
    public void onCollectRemoveSuccess(CollectAddBeen bean) {
        // Mirrors onCollectAddSuccess: clearing is_collect makes the next tap add again.
        if (bean.getCode() == 0) {
            EventBus.getDefault().post(new TiKuOutRefreshMessage(0));
            ivCollect.setImageResource(R.drawable.icon_ti_start);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.color_171717));
            questionBean.setIs_collect(0);
        }
        Utils.toastCenterMessage(getActivity(), bean.getMsg());
    }

    @Override
    public void onWrongRemoveSuccess(CollectAddBeen bean) {
        // On success the removed question's id goes out in a WrongMessage; a failed code shows
        // nothing.
        if (bean.getCode() == 0) {
            Toast.makeText(getContext(), "移除成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new WrongMessage(questionBean.getId()));
        }
    }

    //携带参数创建实例
    public static QuestionList2Fragment newInstance(QuestionList2Been.DataBean bean, int total,
                                                    String subject_id, boolean shijuan, boolean is_wrong) {
        // Every key read elsewhere is stored here: initView reads questionBean, total and the two
        // flags, and subject_id is read only when a question is collected.
        QuestionList2Fragment fragment = new QuestionList2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("questionBean", bean);
        args.putInt("total", total);
        args.putString("subject_id", subject_id);
        args.putBoolean("shijuan", shijuan);
        args.putBoolean("is_wrong", is_wrong);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView. EventBus throws when an already registered
        // subscriber registers again, so unregistering here lets a recreated view subscribe again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collection://收藏
                // is_collect chooses the request; subject_id is needed only when adding.
                if (questionBean.getIs_collect() == 1) {
                    mPresenter.collect_remove(questionBean.getId() + "");
                } else {
                    mPresenter.collect_add(getArguments().getString("subject_id"), questionBean.getId() + "");
                }
                break;
            case R.id.ll_shard:
                // Outside the wrong-question list this slot only shows a notice.
                if (is_wrong) {
                    dialog = Utils.addDialog(getContext(), R.layout.dialog, R.string.remove_question, R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismisses before the request; the result arrives in
                            // onWrongRemoveSuccess.
                            dialog.dismiss();
                            mPresenter.wrong_remove(questionBean.getId() + "");
                        }
                    });
                    dialog.show();
                } else {
                    Utils.toastCenterMessage(getActivity(), "此功能即将上线");
                }
                break;
            case R.id.ll_left://上一题
                // Both jumps carry a value derived from the position: for position 5, left posts 3
                // and right posts 5. Greying an arrow does not stop the click, so position 1 still
                // posts -1 here.
                EventBus.getDefault().post(new JumpMessage(questionBean.getPosition()-2));
                break;
            case R.id.ll_right://下一题
                EventBus.getDefault().post(new JumpMessage(questionBean.getPosition()));
                break;
            case R.id.tv_determine://点击确定
                // Type ids 2, 15 and 39 read the grid: selected letters are joined in A to K
                // order, so B and D give "BD" and an empty selection gives an empty string. Other
                // ids above 3 take the typed text, and ids of 3 or less other than 2 do nothing.
                if (questionBean.getType_id() == 2 || questionBean.getType_id() == 15 || questionBean.getType_id() == 39) {
                    String answer = "";
                    for (ZiMuBeen bean : ziMuList) {
                        if (bean.isSelect) {
                            answer += bean.ziMu;
                        }
                    }
                    questionBean.setAnswer_res(answer);
                    mPresenter.parsing(questionBean.getId() + "");
                } else {
                    if (questionBean.getType_id() > 3) {
                        questionBean.setAnswer_res(ettAskDa.getText().toString());
                        mPresenter.parsing(questionBean.getId() + "");
                    }
                }
                break;
        }
    }


    /**
     * Html.ImageGetter for the question and answer text: it returns an empty placeholder at once
     * and fills it when ImageLoader finishes.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Until the load completes, the placeholder has empty bounds and no bitmap, so it
            // takes no space and draws nothing.
            final URLDrawable urlDrawable = new URLDrawable();

            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    urlDrawable.bitmap = loadedImage;
                    // The bounds take the 1.5x size that URLDrawable draws.
                    urlDrawable.setBounds(0, 0, (int) (loadedImage.getWidth() * 1.5f), (int) (loadedImage.getHeight() * 1.5f));
                    // Setting the same text again makes the TextView lay out again with the new
                    // drawable bounds; invalidate alone would only redraw.
                    mTextView.invalidate();
                    mTextView.setText(mTextView.getText());
                }
            });

            return urlDrawable;
        }
    }

    /**
     * Each draw scales the bitmap by 1.5, the size its bounds are given: a 200×100 image is drawn
     * 300×150 in a 300×150 slot.
     */
    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                // 设置宽高
                Matrix matrix = new Matrix();
                matrix.postScale(1.5f, 1.5f);
                // createBitmap with the matrix returns a scaled copy, which is drawn at the canvas
                // origin.
                Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                canvas.drawBitmap(newbm, 0, 0, getPaint());
            }
        }
    }

    /**
     * Same loading scheme as URLImageParser, but for the explanation text, whose images keep their
     * own size.
     */
    private class URLImageParserda implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParserda(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final URLDrawableda urlDrawable = new URLDrawableda();

            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    urlDrawable.bitmap = loadedImage;
                    // The bounds equal the bitmap size, matching the unscaled draw below: a
                    // 200×100 image takes a 200×100 slot.
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    mTextView.setText(mTextView.getText());
                }
            });

            return urlDrawable;
        }
    }

    /**
     * Placeholder for explanation images; it stays blank until its bitmap is set.
     */
    private class URLDrawableda extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                // 设置宽高
                Matrix matrix = new Matrix();
                // Identity scale, so the copy made below has the bitmap's own size.
                matrix.postScale(1.f, 1.f);
                Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                canvas.drawBitmap(newbm, 0, 0, getPaint());
            }
        }
    }
}
