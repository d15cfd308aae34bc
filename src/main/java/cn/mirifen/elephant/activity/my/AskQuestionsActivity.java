/*
 * Lets the user post a question with up to three images. Each image picked is shrunk to at most
 * about 1024x720 and about 200 KB, written back over its file, and uploaded through OkHttp. The
 * returned URL goes into selectList on the main thread through handler. Submit joins those URLs
 * with "|" and sends them with the text, class_id and parent_id from the intent. On success it
 * posts a ShowDialogMessage event and closes. Reply codes 11, 12, 21, 22 and 23 open the login
 * screen instead.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.GridImageAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;
import cn.mirifen.elephant.contract.AskQuestionsContract;
import cn.mirifen.elephant.evenbus.ShowDialogMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.AskQuestionsPresenter;
import cn.mirifen.elephant.util.GlideEngine;
import cn.mirifen.elephant.util.ItemOffsetDecoration;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.util.UtilsLog;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AskQuestionsActivity extends BaseMvpActivity<AskQuestionsPresenter> implements AskQuestionsContract.View {

    @BindView(R.id.ett_question)
    EditText ettQuestion;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private Context mContext;

    private String class_id = "";
    String parent_id = "";
    String image = "";
    public static String TAG = "111";

    private GridImageAdapter adapter;
    /**
     * Holds server URLs of uploaded images, not local paths; it is given to the adapter, which is
     * refreshed after each add.
     */
    private List<String> selectList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_questions;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mContext = this;
        mPresenter = new AskQuestionsPresenter();
        mPresenter.attachView(this);
        // class_id is used as given and may be null if the extra is absent, while a missing
        // parent_id becomes an empty string.
        class_id = getIntent().getStringExtra("class_id");
        if (getIntent().getStringExtra("parent_id") == null) {
            parent_id = "";
        } else {
            parent_id = getIntent().getStringExtra("parent_id");
        }
        initWidget();
    }

    private void initWidget() {
        rvImage.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvImage.setLayoutManager(manager);

        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        rvImage.addItemDecoration(itemOffsetDecoration);
        rvImage.setNestedScrollingEnabled(false);
        adapter = new GridImageAdapter(this);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ImageView v) {
                // Limits the picker to the free slots; for example, with one image uploaded, up to
                // 2 more can be picked.
                selectImage(3 - selectList.size());
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        rvImage.setAdapter(adapter);

        ettQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300; for example, 12 characters shows
                // "12/300字". The length is not limited here.
                tvNum.setText(s.toString().length() + "/300字");
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                if (ettQuestion.getText().toString().trim().isEmpty()) {
                    Utils.toastMessage(this,"请输入疑问");
                } else {
                    // Reset before joining so an earlier submit leaves no URLs behind; ["a","b"]
                    // gives "a|b" and an empty list gives "".
                    image = "";
                    for (String key : selectList) {
                        if (image.isEmpty()) {
                            image = key;
                        } else {
                            image = image + "|" + key;
                        }
                    }
                    mPresenter.submitQuestion(ettQuestion.getText().toString().trim(), class_id, parent_id, image);
                }
                break;
        }
    }

    @Override
    public void onSubmitQuestiontSuccess(SubmitQuestiontBeen bean) {
        if (bean.getCode() == 0) {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            if (getIntent().getBooleanExtra("is_my", false)) {
                // The event value tells listeners where the question came from: 2 when the "is_my"
                // extra is true, otherwise 0.
                EventBus.getDefault().post(new ShowDialogMessage(2));
            } else {
                EventBus.getDefault().post(new ShowDialogMessage(0));
            }
            finish();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpLoadFileSuccess(UploadImgBeen bean) {
        // Handles upload replies the same way as the OkHttp path in compressBitmap: code 0 appends
        // the URL, the login codes open the login screen, and others show the message.
        if (bean.getCode() == 0) {
            selectList.add(bean.getData().getUrl());
            adapter.notifyDataSetChanged();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    public void selectImage(int max_size) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max_size)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .minimumCompressSize(10)
                .compressQuality(40)
                .isCamera(true)
                .compressFocusAlpha(true)
                .previewImage(true)
                .compress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result.size() != 0) {
                            for (int i = 0; i < result.size(); i++) {
                                // The compressed path is both source and destination, so each
                                // picked file is overwritten by the smaller JPEG and then uploaded
                                // alone. Uploads run in parallel, so URLs are added in the order
                                // they finish.
                                compressBitmap(result.get(i).getCompressPath(),200,result.get(i).getCompressPath());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Deletes the picker's image cache, which holds the files rewritten by compressBitmap.
     */
    @Override
    protected void onDestroy() {
        // 删除picture下的缓存目录
        PictureFileUtils.deleteCacheDirFile(this,
                PictureMimeType.ofImage());
        super.onDestroy();
    }

    /**
     * Created as the activity is built, so it posts to the main thread, where the OkHttp callbacks
     * must hand off UI work.
     */
    protected Handler handler = new Handler();

    public void upLoadFiles(String url, File file, final ConnectListener connectListener) {
        // A new client per upload, with no proxy, a 60 s connect timeout and 5 minute read and
        // write timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(5 * 60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(5 * 60 * 1000, TimeUnit.MILLISECONDS)
                .build();

        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        // The file goes in a form part named "file" with its own file name.
        requestBody.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));

        MultipartBody multipartBody = requestBody.build();
        final Request.Builder request = new Request.Builder();
        request.url(url);
        request.post(multipartBody);
        Call call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls back on a background thread, so listeners must not touch views
                // directly.
                connectListener.connectFailed(e.toString());
                UtilsLog.error("错误", e.toString());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Any HTTP status reaches connectSuccess; the body is read once into a string and
                // parsed by the listener.
                final String resultStr = response.body().string();
                connectListener.connectSuccess(resultStr);
                UtilsLog.error("成功", resultStr);
            }
        });
    }


    private static Bitmap compressByResolution(String imgPath, int compressWidth, int compressHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the width and height into options and returns no bitmap.
        options.inJustDecodeBounds = true;    //只读取图片尺寸
        BitmapFactory.decodeFile(imgPath, options);  //此时返回bm为空
        // 原始分辨率
        int oriWidth = options.outWidth;
        int oriHeight = options.outHeight;

        // 待压缩的分辨率
        int targetWidth = compressWidth;
        int targetHeight = compressHeight;

        // Integer ratios, and the smaller one is used so neither side drops below the target. For
        // example, 4000x3000 to 1024x720 gives 3 and 4, so 3 is used. BitmapFactory rounds the
        // sample size down to a power of two, so it acts as 2, giving 2000x1500.
        int widthRatio = oriWidth / targetWidth;
        int heightRatio = oriHeight / targetHeight;

        // 选择合适的压缩比例
        int acceptableRatio = widthRatio < heightRatio ? widthRatio : heightRatio;

        // Images smaller than the target give ratio 0, for example 800x600, which is raised to 1
        // so the size stays the same.
        if (acceptableRatio < 1) {
            //原图尺寸比目标尺寸小时，不改变原图尺寸
            acceptableRatio = 1;
        }
        Log.e("图片", "图片分辨率压缩比例：" + acceptableRatio);
        // Second decode with sampling; it returns null if the file can't be decoded, which
        // compressBitmap reports as false.
        options.inSampleSize = acceptableRatio;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, options);
    }


    public boolean compressBitmap(String srcPath, int imageSize, String savePath) {
        Log.i(TAG, "图片处理开始..");
        //图片分辨率压缩
        Bitmap bitmap = compressByResolution(srcPath, 1024, 720);
        if (bitmap == null) {
            Log.i(TAG, "bitmap 为空");
            return false;
        }
        //图片质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        Log.i(TAG, "图片分辨率压缩后：" + baos.toByteArray().length / 1024 + "KB");

        // Worked example, sizes in KB: a first pass of 1200 drops quality by 60 to 40. If that
        // gives 300, the next pass drops it by 10 to 30. This repeats until the output is at most
        // imageSize KB.
        while (baos.toByteArray().length > imageSize * 1024) {  //循环判断如果压缩后图片是否大于imageSize,大于继续压缩
            int sub = baos.toByteArray().length / 1024;
            sub = setSubstractSize(sub);
            baos.reset();//重置baos即清空baos
            quality -= sub;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            Log.i(TAG, "图片压缩后：" + baos.toByteArray().length / 1024 + "KB");
        }

        Log.i(TAG, "图片处理完成!" + baos.toByteArray().length / 1024 + "KB");
        try {
            // The JPEG must be fully written and closed before the upload reads it from savePath.
            try (FileOutputStream fos = new FileOutputStream(new File(savePath))) {
                fos.write(baos.toByteArray());
                fos.flush();
            }
            // Upload runs in the background; a write or setup exception is only printed, and the
            // method still returns true.
            upLoadFiles(RetrofitClient.baseUrl + "index.file/upload", new File(savePath), new ConnectListener() {
                @Override
                public void connectSuccess(final String result) {
                    // 在主线程刷新UI。
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // A null parse, or a body that is not JSON (an error page), leaves the
                            // list unchanged; a non-zero code only shows the message.
                            UploadImgBeen imgBeen;
                            try {
                                // Parsed on the main thread so that selectList and the adapter are
                                // only changed there.
                                imgBeen = new Gson().fromJson(result, UploadImgBeen.class);
                            } catch (JsonSyntaxException e) {
                                imgBeen = null;
                            }
                            if (imgBeen != null) {
                                if (imgBeen.getCode() == 0) {
                                    selectList.add(imgBeen.getData().getUrl());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Utils.toastMessage(mContext,imgBeen.getMsg());
                                }
                            }
                        }
                    });
                }

                @Override
                public void connectFailed(final String error) {
                    // A failed upload only hides loading; no message is shown and the list is
                    // unchanged.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            // The upload reads the saved file, not the bitmap, so its memory can be freed once it
            // is encoded.
            bitmap.recycle();
        }
        return true;
    }

    /**
     * 设置递减的图片质量
     */
    private static int setSubstractSize(int size) {
        // Maps the current size in KB to a quality step: over 1000 → 60, over 750 → 40, over 500 →
        // 20, otherwise 10. For example, exactly 500 KB falls to the last case and drops quality
        // by 10.
        int substractSize = 10;
        if (size > 1000) {
            substractSize = 60;
        } else if (size > 750) {
            substractSize = 40;
        } else if (size > 500) {
            substractSize = 20;
        }

        return substractSize;
    }

    /**
     * Called on OkHttp's worker thread; the implementation in compressBitmap moves its work to the
     * main thread through handler.
     */
    public interface ConnectListener {
        void connectSuccess(String result);
        void connectFailed(String error);
    }

}
