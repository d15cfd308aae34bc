/*
 * Builds a centered popup from the pop_common layout, with a title, a content text and two action
 * text views. Callers chain the config setters, each of which stores a ConfigText callback and
 * returns the same popup. They then call showPopupWindow, which runs setConfig on every show
 * before the base class displays the window.
 */
package cn.mirifen.core.common.view.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.mirifen.elephant.R;

import razerdp.basepopup.BasePopupWindow;

public class CommonPop extends BasePopupWindow implements View.OnClickListener{

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvNavigate;
    private TextView tvPositive;

    private ConfigText titleConfig;
    private ConfigText contentConfig;
    private ConfigText navigateConfig;
    private ConfigText positiveConfig;

    public CommonPop(Context context) {
        super(context);
        // The content view has to be set before the findViewById lookups below, or they would find
        // nothing.
        setContentView(onCreateContentView());

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvNavigate = findViewById(R.id.tv_navigate);
        tvPositive = findViewById(R.id.tv_positive);

        setPopupGravity(Gravity.CENTER);
        // A tap outside the popup does not dismiss it.
        setOutSideDismiss(false);
    }

    public CommonPop configTitle(ConfigText configText){
        this.titleConfig = configText;
        return this;
    }

    public CommonPop configContent(ConfigText configText){
        this.contentConfig = configText;
        return this;
    }

    public CommonPop configPositive(ConfigText configText){
        this.positiveConfig = configText;
        return this;
    }

    public CommonPop configNavigate(ConfigText configText){
        this.navigateConfig = configText;
        return this;
    }

    /**
     * Inflated through the base class. Because the constructor calls it, it runs before the fields
     * of any subclass are initialized.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_common);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }

    private void setConfig(){
    }

    @Override
    public void showPopupWindow() {
        setConfig();
        super.showPopupWindow();
    }
}
