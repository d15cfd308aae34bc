/*
 * Shows and edits the user's profile. initView asks the presenter for the current info, then
 * builds four popups with wheel pickers for sex, age range, job and province/city. Age and job
 * options come from JSON arrays stored in the "configuration" preference. Provinces and cities
 * come from province.json, which initJsonData reads. The fields sex, age, job, province and city
 * hold the codes to submit. The info response sets them and each popup's confirm button overwrites
 * them, so Save sends whichever came last. Code 0 means success, and a fixed set of other codes
 * opens LoginActivity.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.JsonBean;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;
import cn.mirifen.elephant.contract.MyInfoContract;
import cn.mirifen.elephant.presenter.MyInfoPresenter;
import cn.mirifen.elephant.util.JsonFileReader;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.ShopCarPopupWindow;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.view.WheelPicker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MyInfoActivity extends BaseMvpActivity<MyInfoPresenter> implements MyInfoContract.View {
    /**
     * One Gson instance is reused to map config list items and province entries.
     */
    Gson gson = new Gson();
    @BindView(R.id.ett_nichen)
    EditText ettNichen;//昵称
    @BindView(R.id.ett_true_name)
    EditText ettTrueName;//真实姓名
    @BindView(R.id.ett_name_num)
    EditText ettNameNum;//身份证号
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    private ShopCarPopupWindow sexPopupWindow;
    private ShopCarPopupWindow yearPopupWindow;
    private ShopCarPopupWindow jobPopupWindow;
    private ShopCarPopupWindow addressPopupWindow;
    private Context mContext;
    /**
     * Entry i matches ageList entry i and wheel position i, so a wheel position can be mapped back
     * to the age key k.
     */
    private List<ConfigIndexBeen.DataBean.MemberAgeListBean> member_age_list = new ArrayList<>();
    /**
     * Kept in the same order as joblist, so a wheel position gives both the display text and the
     * job key.
     */
    private List<ConfigIndexBeen.DataBean.MemberJobListBean> member_job_list = new ArrayList<>();
    private List<String> sexlist=new ArrayList<>();
    private List<String> ageList=new ArrayList<>();
    private List<String> joblist=new ArrayList<>();
    /**
     * Province names in options1Items order, so one wheel position indexes both lists.
     */
    private List<String> provinceList=new ArrayList<>();
    /**
     * Holds only the cities of the province shown in the address popup. It is rebuilt when the
     * province wheel moves or when the loaded info matches a province and city.
     */
    private List<String> cityList=new ArrayList<>();
    private WheelPicker wpSex,wpYear,wpJob,wpProvince,wpCity;
    /**
     * Province tree from province.json. Each entry has a string code and child cities that have
     * their own string codes.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Values sent on save. They stay null until the info response arrives or a popup is confirmed,
     * and are passed to updateInfo as they are.
     */
    String sex,age,job,province,city,truename,idcard_no;
    /**
     * Kept as a field so onUpdateInfoSuccess can store the nickname that was submitted.
     */
    private String nickname;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // The info request starts first. Its handler uses the pickers and option lists that are
        // built below.
        mPresenter = new MyInfoPresenter();
        mPresenter.attachView(this);
        mPresenter.myInfo();
        mContext = this;
        // Must run before addressPopupWindow and the province loop, because both read
        // options1Items.
        initJsonData();
        member_age_list.clear();
        member_job_list.clear();
        JsonParser ageParser = new JsonParser();
        // The preference stores member_age_list as a JSON array string. Each element becomes a
        // bean, and its display value v is appended to ageList in the same order.
        JsonArray ageArray = ageParser.parse(UtilsData.getPreference(mContext, "configuration").getString("member_age_list")).getAsJsonArray();
        for (JsonElement ageElement : ageArray) {
            ConfigIndexBeen.DataBean.MemberAgeListBean ageBean = gson.fromJson(ageElement, ConfigIndexBeen.DataBean.MemberAgeListBean.class);
            member_age_list.add(ageBean);
            ageList.add(ageBean.getV());
        }
        JsonParser jobParser = new JsonParser();
        JsonArray jobArray = jobParser.parse(UtilsData.getPreference(mContext, "configuration").getString("member_job_list")).getAsJsonArray();
        for (JsonElement jobElement : jobArray) {
            ConfigIndexBeen.DataBean.MemberJobListBean jobBean = gson.fromJson(jobElement, ConfigIndexBeen.DataBean.MemberJobListBean.class);
            member_job_list.add(jobBean);
            joblist.add(jobBean.getV());
        }
        // ageList and joblist are already filled here, so each wheel is bound to a populated list.
        sexPopupWindow();
        yearPopupWindow();
        jobPopupWindow();
        addressPopupWindow();
        for (JsonBean bean:options1Items){
            provinceList.add(bean.getName());
        }
        // options1Items is empty if province.json failed to parse. Otherwise the city list starts
        // with the first province's cities.
        if (options1Items.size()!=0){
            for (JsonBean.ChildrenBeanX bean:options1Items.get(0).getChildren()){
                cityList.add(bean.getName());
            }
        }
    }

    @Override
    public void showLoading() {
        // The progress dialog is a shared singleton, and the isShowing check keeps it from being
        // shown twice.
        if (!ProgressDialog.getInstance().materialDialog.isShowing())
            ProgressDialog.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing())
            ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onMyInfoSuccess(MyInfoBeen bean) {
        // Fills the form from the server profile. For example, if the age is 3 and
        // member_age_list.get(2).getK() is 3, tvYear shows that entry's v and wpYear moves to
        // position 2.
        if (bean.getCode()==0){
            ettNichen.setText(bean.getData().getNickname());
            ettTrueName.setText(bean.getData().getTruename());
            ettNameNum.setText(bean.getData().getIdcard_no()+"");
            // 1 maps to "男" and 2 to "女". Any other value leaves tvSex and sex untouched.
            if (bean.getData().getSex()==1){
                tvSex.setText("男");
                sex="1";
            }else if (bean.getData().getSex()==2){
                tvSex.setText("女");
                sex="2";
            }
            // Kept as strings, so a field the user does not change is sent back unchanged on save.
            age=bean.getData().getAge()+"";
            job=bean.getData().getJob()+"";
            province=bean.getData().getProvince()+"";
            city=bean.getData().getCity()+"";
            // The loop does not stop at the first match, so if keys repeat, the last matching
            // entry wins.
            for (int i=0;i<member_age_list.size();i++){
                if (member_age_list.get(i).getK()==bean.getData().getAge()){
                    tvYear.setText(member_age_list.get(i).getV()+"");
                    wpYear.setCurrentPosition(i);
                }
            }
            for (int i=0;i<member_job_list.size();i++){
                if (member_job_list.get(i).getK()==bean.getData().getJob()){
                    tvJob.setText(member_job_list.get(i).getV()+"");
                    wpJob.setCurrentPosition(i);
                }
            }
            // Province and city codes are strings in province.json, so they are parsed to int
            // before comparing. On a match, the city wheel gets that province's cities before
            // positions are set, so that index k exists in its list.
            for (int j=0;j<options1Items.size();j++){
                if (Integer.parseInt(options1Items.get(j).getCode()) ==bean.getData().getProvince()){
                    for (int k=0;k<options1Items.get(j).getChildren().size();k++){
                        if (Integer.parseInt(options1Items.get(j).getChildren().get(k).getCode())==bean.getData().getCity()){
                            tvAddress.setText(options1Items.get(j).getName()+options1Items.get(j).getChildren().get(k).getName());
                            cityList.clear();
                            for (JsonBean.ChildrenBeanX child:options1Items.get(j).getChildren()) cityList.add(child.getName());
                            wpCity.setDataList(cityList);
                            wpProvince.setCurrentPosition(j);
                            wpCity.setCurrentPosition(k);
                        }
                    }
                }
            }
        }else if (bean.getCode()==11 || bean.getCode()==12 || bean.getCode()==21 || bean.getCode()==22 || bean.getCode()==23){
            if (bean.getCode()==11)
                Toast.makeText(mContext,bean.getMsg(),Toast.LENGTH_SHORT).show();
            startActivity(new Intent(mContext, LoginActivity.class));
        }else {
            Toast.makeText(mContext,bean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateInfoSuccess(UpdateInfoBeen bean) {
        // The message is shown for every result. On code 0 the submitted nickname is also stored
        // under "nickname" in the "login" preference.
        Toast.makeText(this,bean.getMsg(),Toast.LENGTH_SHORT).show();
        if (bean.getCode()==0){
            UtilsData.getPreference(this,"login").put("nickname",nickname);
        }else if (bean.getCode()==11 || bean.getCode()==12 || bean.getCode()==21 || bean.getCode()==22 || bean.getCode()==23){
            if (bean.getCode()==11)
                Toast.makeText(this,bean.getMsg(),Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every failure shows one generic network toast, and the form keeps whatever it holds.
        Toast.makeText(this, R.string.common_net_error, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.iv_back,R.id.rl_sex,R.id.rl_age,R.id.rl_job,R.id.rl_address,R.id.tv_save})
    public void onclick(View v) {
        // Dispatches the back button, the four picker rows and Save. Each picker row opens the
        // popup built for it in initView.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sex:
                sexPopupWindow.showPopupWindow();
                break;
            case R.id.rl_age:
                yearPopupWindow.showPopupWindow();
                break;
            case R.id.rl_job:
                jobPopupWindow.showPopupWindow();
                break;
            case R.id.rl_address:
                addressPopupWindow.showPopupWindow();
                break;
            case R.id.tv_save:
                nickname=ettNichen.getText().toString().trim();
                truename=ettTrueName.getText().toString().trim();
                idcard_no=ettNameNum.getText().toString().trim();
                 // The sex code is taken from the displayed text at save time. Anything other than
                 // "男", including empty text, gives "2".
                 if (tvSex.getText().toString().equals("男")){
                     sex="1";
                 }else {
                     sex="2";
                 }
                // Only nickname and real name are checked, and one of them must be non-empty. The
                // ID number and picker values are sent even if they are empty or null.
                if (nickname.isEmpty() && truename.isEmpty()){
                    Toast.makeText(mContext,"请输入昵称或者真实姓名",Toast.LENGTH_SHORT).show();
                }else {
                    mPresenter.updateInfo(nickname,truename,idcard_no,sex,age,job,province,city);
                }
                break;
        }
    }
    private void sexPopupWindow(){
        sexPopupWindow = new ShopCarPopupWindow(this, R.layout.pw_sex);
        wpSex = sexPopupWindow.getRootView().findViewById(R.id.wp_sex);
        // Entries are appended rather than replaced, so the list is right only if this runs once;
        // initView calls it once.
        sexlist.add("男");
        sexlist.add("女");
        sexPopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPopupWindow.shareClose();
            }
        });

        sexPopupWindow.getRootView().findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPopupWindow.shareClose();
                // Only the text changes here. The sex code is derived from this text when Save is
                // pressed.
                tvSex.setText(sexlist.get(wpSex.getCurrentPosition()));
            }
        });
        wpSex.setDataList(sexlist);
    }
    private void yearPopupWindow(){
        // Reuses the pw_sex layout and its wp_sex wheel, here filled with age labels.
        yearPopupWindow = new ShopCarPopupWindow(this, R.layout.pw_sex);
        wpYear = yearPopupWindow.getRootView().findViewById(R.id.wp_sex);
        yearPopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearPopupWindow.shareClose();
            }
        });

        yearPopupWindow.getRootView().findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearPopupWindow.shareClose();
                tvYear.setText(member_age_list.get(wpYear.getCurrentPosition()).getV());
                // Text and key are read from the same index, so the label shown and the age code
                // sent always agree.
                age=member_age_list.get(wpYear.getCurrentPosition()).getK()+"";
            }
        });
        wpYear.setDataList(ageList);

    }
    private void jobPopupWindow(){
        // Same layout as the sex popup, bound to the job lists.
        jobPopupWindow = new ShopCarPopupWindow(this, R.layout.pw_sex);
        wpJob = jobPopupWindow.getRootView().findViewById(R.id.wp_sex);
        jobPopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobPopupWindow.shareClose();
            }
        });

        jobPopupWindow.getRootView().findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobPopupWindow.shareClose();
                tvJob.setText(member_job_list.get(wpJob.getCurrentPosition()).getV());
                job=member_job_list.get(wpJob.getCurrentPosition()).getK()+"";
            }
        });
        wpJob.setDataList(joblist);
    }
    private void addressPopupWindow(){
        addressPopupWindow = new ShopCarPopupWindow(this, R.layout.pw_address);
        wpProvince = addressPopupWindow.getRootView().findViewById(R.id.wp_province);
        wpCity = addressPopupWindow.getRootView().findViewById(R.id.wp_city);

        addressPopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressPopupWindow.shareClose();
            }
        });

        addressPopupWindow.getRootView().findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressPopupWindow.shareClose();
                // Province and city names are joined with no separator. The codes are read from
                // options1Items at the same positions, so cityList must hold that province's
                // children.
                tvAddress.setText(provinceList.get(wpProvince.getCurrentPosition())+cityList.get(wpCity.getCurrentPosition()));
                province=options1Items.get(wpProvince.getCurrentPosition()).getCode();
                city=options1Items.get(wpProvince.getCurrentPosition()).getChildren().get(wpCity.getCurrentPosition()).getCode();
            }
        });
        wpProvince.setDataList(provinceList);
        wpCity.setDataList(cityList);
        // Moving the province wheel refills cityList with that province's children and resets the
        // city wheel to 0. For example, going from city index 8 of a ten-city province to a
        // three-city province leaves no index 8 to read.
        wpProvince.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object item, int position) {
                // With no parsed provinces there are no children to index, so the city wheel is
                // left alone.
                if (options1Items.size()!=0){
                    cityList.clear();
                    wpCity.setCurrentPosition(0);
                    for (JsonBean.ChildrenBeanX bean:options1Items.get(position).getChildren()){
                        cityList.add(bean.getName());
                    }
                    wpCity.setDataList(cityList);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Empties the option lists as the activity is destroyed.
        member_age_list.clear();
        member_job_list.clear();
        joblist.clear();
        sexlist.clear();
        ageList.clear();
        member_age_list=null;
        member_job_list=null;
        super.onDestroy();
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析

        // Each array element is serialized back to a string and mapped to JsonBean. On any
        // exception, such as bad JSON or a non-object element, parsing stops and the entries read
        // so far are returned, possibly none.
        ArrayList<JsonBean> detail =new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i=0;i<jsonArray.length();i++){
                JsonBean entity =gson.fromJson(jsonArray.optJSONObject(i)
                        .toString(), JsonBean .class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initJsonData() {//解析数据

        // The result can be empty, in which case the address wheels start with no entries.
        String jsonData = JsonFileReader.getJson(this, "province.json");//获取json文件数据

        options1Items = parseData(jsonData);//用Gson 转成实体

    }
}
