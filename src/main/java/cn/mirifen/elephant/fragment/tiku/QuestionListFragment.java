/*
 * Shows one question of a practice set and lets the user answer it, view its answer and analysis,
 * and collect or uncollect it. The fragment is built through newInstance, and initView reads those
 * arguments. initView then picks one of three layouts: a single-choice grid, a multi-choice grid
 * with a confirm button, or a free-text box with a confirm button. Each answer is written into the
 * shared questionBean and announced on EventBus. Unless shijuan is set, an answer also asks
 * ParsingPresenter for the analysis, and onParsingSuccess then shows it and locks the grid.
 * Navigation arrows and the collect button post events or call the presenter. The fragment stays
 * subscribed to ResetMessage from initView until onDestroyView.
 */
package cn.mirifen.elephant.fragment.tiku;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.SelectGVAdapter;
import cn.mirifen.elephant.adapter.SelectMoreGVAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.ZiMuBeen;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.evenbus.JumpMessage;
import cn.mirifen.elephant.evenbus.LastMessage;
import cn.mirifen.elephant.evenbus.RefreshNumMessage;
import cn.mirifen.elephant.evenbus.ResetMessage;
import cn.mirifen.elephant.evenbus.TiKuOutRefreshMessage;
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
 * Implements ParsingContract.View so the presenter attached in initView can call back into
 * onParsingSuccess, onCollectAddSuccess and onCollectRemoveSuccess.
 */
public class QuestionListFragment extends BaseMvpFragment<ParsingPresenter> implements ParsingContract.View, View.OnClickListener {


    /**
     * Mutable question state. Answering writes answer_res and select_position into it, collecting
     * writes is_collect, and both adapters receive this same object.
     */
    private QuestionListBeen.DataBean.QuestionBean questionBean;
    private MyGridView mgvSelect;
    private LinearLayout llCollection;
    private LinearLayout llShard;
    private LinearLayout llLeft;
    private LinearLayout llRight;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvLookAnswer;
    private ImageView ivCollect;
    private TextView tvCollect;
    private TextView tvTitle;
    private TextView tvDetermine;
    private EditText ettAskDa;
    private TextView tvContent;
    private TextView tvParsing;
    private TextView tvAnswer;
    /**
     * Eleven option letters, A to K, each with an isSelect flag. The multi-choice adapter and the
     * confirm handler both read those flags from this one list.
     */
    private List<ZiMuBeen> ziMuList;
    private SelectGVAdapter selectGVAdapter;
    private SelectMoreGVAdapter selectMoreGVAdapter;
    private boolean is_look_answer;
    private LinearLayout llParsing;
    /**
     * When true, the look-answer button is hidden and answering never requests the analysis on its
     * own; only a ResetMessage asking for the answer can still do so.
     */
    private boolean shijuan=false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_list;
    }

    @Override
    protected void initView(View view) {
        // The presenter must be attached before the parsing request near the end of this method,
        // or that call would have no view to report to.
        mPresenter = new ParsingPresenter();
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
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
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        shijuan=getArguments().getBoolean("shijuan");
        questionBean = (QuestionListBeen.DataBean.QuestionBean) getArguments().getSerializable("questionBean");
        mgvSelect = view.findViewById(R.id.mgv_select);
        llCollection = view.findViewById(R.id.ll_collection);
        llShard = view.findViewById(R.id.ll_shard);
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

        // A question with a parent (parent_id > 0) shows the parent text first, then its own
        // content and the option text from getSelect.
        String htmlString_two = questionBean.getParent_content() + "<br/><br/>" + questionBean.getContent() + "<br/><br/><br/>" + questionBean.getSelect();
        String htmlString_one = questionBean.getContent() + "<br/><br/><br/>" + questionBean.getSelect();

        URLImageParser imgGetter = new URLImageParser(tvContent);
        // Java precedence reads this as (sort 0 and choice 1) or choice 4, so choice 4 takes the
        // single-choice layout whatever the sort is.
        if (questionBean.getSort() == 0 && questionBean.getChoice() == 1 || questionBean.getChoice() == 4) {  //单选题
            tvDetermine.setVisibility(View.GONE);
            mgvSelect.setVisibility(View.VISIBLE);
            ettAskDa.setVisibility(View.GONE);
            if (questionBean.getParent_id() > 0)
                tvContent.setText(Html.fromHtml(htmlString_two, imgGetter, null));
            else tvContent.setText(Html.fromHtml(htmlString_one, imgGetter, null));

            // Restores a saved single answer by exact letter match: answer_res "C" sets
            // select_position to 2. An empty answer matches nothing and leaves select_position
            // unchanged.
            for (int i = 0; i < ziMuList.size(); i++) {
                if (questionBean.getAnswer_res().equals(ziMuList.get(i).ziMu)) {
                    questionBean.setSelect_position(i);
                }
            }

            selectGI();
        } else if (questionBean.getSort() == 0 && questionBean.getChoice() != 5) {  //多选题
            tvDetermine.setVisibility(View.VISIBLE);
            mgvSelect.setVisibility(View.VISIBLE);
            ettAskDa.setVisibility(View.GONE);
            if (questionBean.getParent_id() > 0)
                tvContent.setText(Html.fromHtml(htmlString_two, imgGetter, null));
            else tvContent.setText(Html.fromHtml(htmlString_one, imgGetter, null));

            // Marks every letter contained in the saved answer, so "ACD" pre-selects A, C and D.
            // answer_res must be non-null here and below.
            for (int i = 0; i < ziMuList.size(); i++) {
                if (questionBean.getAnswer_res().indexOf(ziMuList.get(i).ziMu) != -1) {
                    ziMuList.get(i).isSelect = true;
                }
            }


            selectMoreGI();

        } else {
            mgvSelect.setVisibility(View.GONE);
            tvDetermine.setVisibility(View.VISIBLE);
            ettAskDa.setVisibility(View.VISIBLE);
            // The free-text layout leaves out getSelect, since there are no options to list.
            String htmlString_one1 = questionBean.getParent_content() + "<br/><br/>" + questionBean.getContent() + "<br/><br/>";
            String htmlString1 = questionBean.getContent() + "<br/><br/>";
            if (questionBean.getParent_id() > 0)
                tvContent.setText(Html.fromHtml(htmlString_one1, imgGetter, null));
            else tvContent.setText(Html.fromHtml(htmlString1, imgGetter, null));
            // Puts a previously saved text answer back into the edit box.
            ettAskDa.setText(questionBean.getAnswer_res());
        }
        tvLookAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the analysis whether or not the question has been answered.
                mPresenter.parsing(questionBean.getId() + "");
            }
        });


        // Positions run from 1 to total: position 1 greys the left arrow, and the last position
        // greys the right one. When total is 1, only the left arrow is greyed because the first
        // branch wins. The arrows stay clickable either way.
        if (questionBean.getPosition() == 1) {
            ivLeft.setImageResource(R.drawable.icon_ti_left_hui);
        } else if (questionBean.getPosition() == getArguments().getInt("total")) {
            ivRight.setImageResource(R.drawable.icon_ti_right_hui);
        } else {
            ivLeft.setImageResource(R.drawable.icon_ti_left);
            ivRight.setImageResource(R.drawable.icon_ti_right);
        }

        // is_collect 1 means already collected, so the button offers to cancel the collection.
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


        // A question that already has an answer, outside shijuan mode, reopens with its answer and
        // analysis shown.
        if (!questionBean.getAnswer_res().isEmpty() && !shijuan) {
            mPresenter.parsing(questionBean.getId() + "");

        }


    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Single-choice grid: one tap both selects and commits the answer.
     */
    private void selectGI() {

        selectGVAdapter = new SelectGVAdapter(getActivity(), ziMuList,questionBean);
        mgvSelect.setAdapter(selectGVAdapter);
        mgvSelect.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mgvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A visible analysis panel means the answer is locked, so taps are ignored after
                // onParsingSuccess.
                if (llParsing.getVisibility()!= View.VISIBLE){
                    questionBean.setSelect_position(position);
                    // Stores the tapped letter; for example, tapping position 1 stores "B".
                    questionBean.setAnswer_res(ziMuList.get(position).ziMu);
                    selectGVAdapter.notifyDataSetChanged();

                    // Only the last question posts LastMessage; every answer posts
                    // RefreshNumMessage carrying its position.
                    if (questionBean.getPosition() == getArguments().getInt("total")) { //判断是否为最后一道题
                        EventBus.getDefault().post(new LastMessage(0));
                    }

                    EventBus.getDefault().post(new RefreshNumMessage(questionBean.getPosition()));

                    if (!shijuan){
                        mPresenter.parsing(questionBean.getId() + "");
                    }

                }
            }
        });

    }

    /**
     * Multi-choice grid: taps only toggle the letter flags in ziMuList. Nothing is committed until
     * the confirm button joins the flags into answer_res.
     */
    private void selectMoreGI() {

        selectMoreGVAdapter = new SelectMoreGVAdapter(getActivity(), ziMuList,questionBean);
        mgvSelect.setAdapter(selectMoreGVAdapter);
        mgvSelect.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mgvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (llParsing.getVisibility()!= View.VISIBLE){
                    if (ziMuList.get(position).isSelect) {
                        ziMuList.get(position).isSelect=false;
                    } else {
                        ziMuList.get(position).isSelect=true;
                    }
                    selectMoreGVAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * POSTING runs this on the poster's thread, and the method changes views, so it must be posted
     * from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void resetPage(ResetMessage messageEvent) {
        Log.e("getMessage", "===================" + messageEvent.getMessage());
        Log.e("getPosition", "===================" + questionBean.getPosition());
        // Only the fragment whose position matches the message reacts: it resets the page (as after
        // a redo), then is_look_answer forces the parsing even for an unanswered question or when
        // shijuan is set.
        if (messageEvent.getMessage() == questionBean.getPosition()) {
            if (!shijuan) {
                tvLookAnswer.setVisibility(View.VISIBLE);
            }
            llParsing.setVisibility(View.GONE);
            // At most one adapter exists for a given question, and neither exists for free-text
            // questions, hence both null checks.
            if (selectGVAdapter != null) {
                selectGVAdapter.lookAnswer(false);
            }
            if (selectMoreGVAdapter != null) {
                selectMoreGVAdapter.lookAnswer(false);
            }
            if (!messageEvent.isIs_look_answer()){
                if (!questionBean.getAnswer_res().isEmpty()&&!shijuan) {
                    mPresenter.parsing(questionBean.getId() + "");
                }
            }else {
                mPresenter.parsing(questionBean.getId() + "");
            }
        }
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwableMessage) {

    }

    @Override
    public void onParsingSuccess(ParsingBeen parsingBeen) {
        // Code 0 is success; any other code only shows the server message, and the panel stays
        // hidden.
        if (parsingBeen.getCode() == 0) {

            // The answer shown is the one already carried by questionBean; the response supplies
            // only the analysis text.
            String answer = "答案：" + questionBean.getAnswer();
            String parsing = parsingBeen.getData().getDescribe();

            URLImageParser imgGetter = new URLImageParser(tvAnswer);
            tvAnswer.setText(Html.fromHtml(answer, imgGetter, null));   //答案


            tvLookAnswer.setVisibility(View.GONE);
            // Showing this panel also locks the grid, through the visibility checks in the click
            // listeners.
            llParsing.setVisibility(View.VISIBLE);

            URLImageParserda imgGetterda = new URLImageParserda(tvParsing);
            tvParsing.setText(Html.fromHtml(parsing, imgGetterda, null));   //解析

            // Lets whichever adapter exists switch its cells into answer-revealed mode.
            if (selectGVAdapter!=null){
                selectGVAdapter.lookAnswer(true);
            }

            if (selectMoreGVAdapter!=null){
                selectMoreGVAdapter.lookAnswer(true);
            }

        } else {
            Utils.toastMessage(getActivity(), parsingBeen.getMsg());
        }
    }


    /**
     * Html.ImageGetter for question and answer text that enlarges images by 1.5. It returns an
     * empty placeholder at once and fills it in when the download finishes.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;

        }

        @Override
        public Drawable getDrawable(String source) {
            // Html.fromHtml calls getDrawable once for each img tag. It needs a drawable right
            // away, so an empty one is returned and filled in later.
            final URLDrawable urlDrawable = new URLDrawable();

            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    // A failed load leaves the placeholder with no bitmap, so nothing is drawn.
                    if (loadedImage == null) {
                        return;
                    }
                    // The bitmap is set before the bounds so that the next draw finds it.
                    urlDrawable.bitmap = loadedImage;
                    //设置显示图片的大小，即 URLDrawable 放大 1.5 倍后的大小
                    urlDrawable.setBounds(0, 0, (int) (loadedImage.getWidth() * 1.5f), (int) (loadedImage.getHeight() * 1.5f));

                    mTextView.invalidate();
                    // Setting the same text again makes the TextView lay out again with the new
                    // bounds; invalidate alone would redraw at the placeholder's size.
                    mTextView.setText(mTextView.getText());
                }
            });

            return urlDrawable;
        }
    }

    /**
     * Placeholder drawable: it draws nothing until URLImageParser gives it a bitmap.
     */
    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                // A 200×100 image is drawn as 300×150, the bounds URLImageParser gives it.
                matrix.postScale(1.5f, 1.5f); //长和宽放大缩小的比例
                // A scaled copy of the bitmap is made on every draw call.
                Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                canvas.drawBitmap(resizeBmp, 0, 0, getPaint());
            }
        }
    }


    /**
     * Image getter for the analysis text: images keep their own size rather than being enlarged.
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
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {

                    urlDrawable.bitmap = loadedImage;
                    //设置显示图片的大小
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());

                    mTextView.invalidate();
                    mTextView.setText(mTextView.getText());
                }
            });

            return urlDrawable;
        }
    }


    /**
     * Placeholder used by URLImageParserda; it draws nothing until a bitmap is set.
     */
    private class URLDrawableda extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                // A scale of 1 keeps the copy at the bitmap's own size, matching the bounds
                // URLImageParserda sets.
                matrix.postScale(1f, 1f); //长和宽放大缩小的比例
                Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                canvas.drawBitmap(resizeBmp, 0, 0, getPaint());
            }
        }
    }


    @Override
    public void onCollectAddSuccess(CollectAddBeen collectAddBeen) {

        // On success the icon and label flip, and is_collect is updated so the next tap on the
        // button removes the collection.
        if (collectAddBeen.getCode() == 0) {
            // Announces the change so other listeners of TiKuOutRefreshMessage can refresh.
            EventBus.getDefault().post(new TiKuOutRefreshMessage(0));
            ivCollect.setImageResource(R.drawable.icon_ti_start_lv);
            tvCollect.setText("取消收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.color_16B45D));
            questionBean.setIs_collect(1);

        } else if (collectAddBeen.getCode() == 11 || collectAddBeen.getCode() == 12 || collectAddBeen.getCode() == 21 || collectAddBeen.getCode() == 22 || collectAddBeen.getCode() == 23) {

            if (collectAddBeen.getCode() == 11) {
                Toast.makeText(getActivity(), collectAddBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }

            startActivity(new Intent(getActivity(), LoginActivity.class));

        }

        // Runs for every code, success included.
        Utils.toastCenterMessage(getActivity(), collectAddBeen.getMsg());


    }

    @Override
    public void onCollectRemoveSuccess(CollectAddBeen collectAddBeen) {
        // Mirror of onCollectAddSuccess: on success it resets the icon and label to the
        // uncollected state and sets is_collect to 0.
        if (collectAddBeen.getCode() == 0) {
            EventBus.getDefault().post(new TiKuOutRefreshMessage(0));
            ivCollect.setImageResource(R.drawable.icon_ti_start);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.color_171717));
            questionBean.setIs_collect(0);
        } else if (collectAddBeen.getCode() == 11 || collectAddBeen.getCode() == 12 || collectAddBeen.getCode() == 21 || collectAddBeen.getCode() == 22 || collectAddBeen.getCode() == 23) {

            if (collectAddBeen.getCode() == 11) {
                Toast.makeText(getActivity(), collectAddBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }

            startActivity(new Intent(getActivity(), LoginActivity.class));

        }

        Utils.toastCenterMessage(getActivity(), collectAddBeen.getMsg());

    }

    @Override
    public void onWrongRemoveSuccess(CollectAddBeen collectAddBeen) {

    }


    public QuestionListFragment() {
    }

    /**
     * Packs everything initView and onClick read back: questionBean, total for the last-question
     * checks, subject_id for collect_add, and shijuan.
     */
    public static QuestionListFragment newInstance(QuestionListBeen.DataBean.QuestionBean questionBean, int total, String subject_id, boolean shijuan,int current_position) {
        Bundle args = new Bundle();
        args.putSerializable("questionBean", questionBean);
        args.putInt("total", total);
        args.putInt("current_position",current_position);
        args.putString("subject_id",subject_id);
        args.putBoolean("shijuan",shijuan);
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so a fragment without a view no longer
        // receives ResetMessage. The check skips unregistering when there is no registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collection: //收藏
                // The branch follows is_collect, which the two collect callbacks keep in step with
                // the button.
                if (questionBean.getIs_collect() == 1) {  //已收藏  取消收藏
                    mPresenter.collect_remove(questionBean.getId() + "");
                } else {
                    mPresenter.collect_add(getArguments().getString("subject_id"), questionBean.getId() + "");


                }
                break;
            case R.id.ll_shard: //分享
                Utils.toastCenterMessage(getActivity(), "此功能即将上线");
                break;
            case R.id.ll_left:  // 上一题
                // With 1-based positions, question 5 posts 3 here and the right arrow posts 5.
                EventBus.getDefault().post(new JumpMessage(questionBean.getPosition() - 2));
                break;
            case R.id.ll_right: // 下一题
                EventBus.getDefault().post(new JumpMessage(questionBean.getPosition()));
                break;
            case R.id.tv_determine:  //确定
                // Type ids 2, 15 and 39 count as multi-choice here, decided by type_id rather than
                // by the sort and choice values initView used.
                if (questionBean.getType_id() == 2 || questionBean.getType_id() == 15 || questionBean.getType_id() == 39) {  //多选题
                    String answerMore="";
                    // Letters are joined in A to K order whatever the tap order, so picking C then
                    // A gives "AC". Picking nothing stores an empty answer.
                    for (ZiMuBeen ziMuBeen:ziMuList){
                        if (ziMuBeen.isSelect){
                            answerMore=answerMore+ziMuBeen.ziMu;
                        }

                    }

                    questionBean.setAnswer_res(answerMore);

                    if (questionBean.getPosition() == getArguments().getInt("total")) { //判断是否为最后一道题
                        EventBus.getDefault().post(new LastMessage(0));
                    }

                    EventBus.getDefault().post(new RefreshNumMessage(questionBean.getPosition()));
                    if (!shijuan){
                        mPresenter.parsing(questionBean.getId() + "");
                    }

                } else {
                    // Other type ids above 3 take the text typed in the edit box. Type ids of 3 or
                    // less do nothing on confirm.
                    if (questionBean.getType_id() > 3) {  //简答题
                        questionBean.setAnswer_res(ettAskDa.getText().toString());

                        if (questionBean.getPosition() == getArguments().getInt("total")) { //判断是否为最后一道题
                            EventBus.getDefault().post(new LastMessage(0));
                        }

                        EventBus.getDefault().post(new RefreshNumMessage(questionBean.getPosition()));
                        if (!shijuan){
                            mPresenter.parsing(questionBean.getId() + "");
                        }
                    }

                }


                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
