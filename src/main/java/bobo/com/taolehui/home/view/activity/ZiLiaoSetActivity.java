/*
 * Edits the user's account details: a name, company, address and contact number, a sex chosen by
 * radio buttons, and a customer type picked from a bottom popup. The sex and type fields hold the
 * current choices until confirm copies them and the four texts into AccountEditDetailsParams for
 * the presenter's accountEditDetails. Opening the type popup dims the window, and dismissing it
 * restores the window.
 */
package bobo.com.taolehui.home.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.presenter.ZiLiaoPresenter;
import bobo.com.taolehui.user.model.params.AccountEditDetailsParams;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.general.common.view.activity.MvpActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class ZiLiaoSetActivity extends MvpActivity<ZiLiaoPresenter> implements ZiLiaoView {

    @BindView(R.id.et_ziliao_name)
    EditText et_ziliao_name;
    @BindView(R.id.et_zilao_gongsiname)
    EditText et_zilao_gongsiname;
    @BindView(R.id.et_zilao_gongsiadress)
    EditText et_zilao_gongsiadress;
    @BindView(R.id.et_zilao_gongsimoile)
    EditText et_zilao_gongsimoile;
    @BindView(R.id.radiogroup1)
    RadioGroup radioGroup;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.et_zilao_type)
    TextView et_zilao_type;
    @BindView(R.id.ziliaoype_layout)
    RelativeLayout ziliaoype_layout;


    //    性别:1:男;2:女;
    private int sex=1;    //性别   1男  2女
    /**
     * Stays -1 until a popup item is picked, and is sent as -1 if the user never opens the popup.
     */
    private int type=-1;  //客户类型

    @Override
    protected void initPresenter() {
        mPresenter = new ZiLiaoPresenter(this,this,new UserCommand(UserCommandAPI.class,this));
    }

    @Override
    protected int getLayoutResId() {
        noHasTitle();
        return R.layout.activity_ziliaoset_layout;
    }

    @Override
    protected void initView() {
        // Any checked id other than radio_nan counts as 2. Until the first change, sex keeps its
        // default of 1, whatever the layout has checked.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
               if(R.id.radio_nan==i){
                   sex=1;
               }else{
                   sex=2;
               }
            }
        });
    }

    @OnClick({R.id.btn_confirm,R.id.ziliaoype_layout})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm://保存

                // The texts are copied as typed, empty strings included; no check is made here
                // before the request goes out.
                AccountEditDetailsParams params=new AccountEditDetailsParams();
                params.setSex(sex);
                params.setReal_name(et_ziliao_name.getText().toString());
                params.setAddress(et_zilao_gongsiadress.getText().toString());
                params.setContact_mobile(et_zilao_gongsimoile.getText().toString());
                params.setCompany_name(et_zilao_gongsiname.getText().toString());
                params.setCustomer_type(type);
                mPresenter.accountEditDetails(params);
                break;
            case R.id.ziliaoype_layout://客户类型
                // The chosen label is written into et_zilao_type, and the matching code goes into
                // the type field.
                showNoneEffect(et_zilao_type);
                break;

        }
    }
    /***
     * 效果添加背景
     */
    private void addBackground() {
        // Lowers the whole window to 70% opacity while the popup is up. The dismiss listener sets
        // it back to 1. popupWindow must already be assigned, because the listener is registered
        // on it.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * This field is replaced on every open of the popup. The item handlers read the field, so they
     * dismiss whichever popup is current.
     */
    private PopupWindow popupWindow;
    private AlertDialog dialog;

    /***
     * 选择客户类型弹窗
     */
    private void showNoneEffect(final TextView textView) {
        LayoutInflater layoutInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupWindow_view = layoutInflater.inflate(R.layout.dialog_ziliaotype_layout, null, false);
        // A new full-width, content-height popup is inflated on each open; the final true makes it
        // focusable.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addBackground();
        // btn_confirm only supplies the window token, and Gravity.BOTTOM places the popup at the
        // foot of the screen.
        popupWindow.showAtLocation((View) this.findViewById(R.id.btn_confirm), Gravity.BOTTOM, 0, 0);

        final TextView tv_1=(TextView)popupWindow_view.findViewById(R.id.tv_1);
        final TextView tv_2=(TextView)popupWindow_view.findViewById(R.id.tv_2);
        final TextView tv_3=(TextView)popupWindow_view.findViewById(R.id.tv_3);
        final TextView tv_4=(TextView)popupWindow_view.findViewById(R.id.tv_4);

        // tv_1 to tv_3 set type to 1 to 3, and tv_4 sets it to 100. For example, tapping tv_4
        // copies its label into the target text view, stores 100 and closes the popup.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText(tv_1.getText().toString());
                type=1;
                popupWindow.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText(tv_2.getText().toString());
                type=2;
                popupWindow.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText(tv_3.getText().toString());
                type=3;
                popupWindow.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText(tv_4.getText().toString());
                type=100;
                popupWindow.dismiss();
            }
        });
    }
}
