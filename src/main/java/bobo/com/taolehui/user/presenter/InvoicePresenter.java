/*
 * Manages an invoice form with two kinds, personal (type 0) and company (type 1).
 * accountGetInvoice loads the saved invoices into the shared list and posts InvoiceInitShowEvent.
 * changeInvoiceType reads that list to fill the form and record each kind's server id. saveInvoice
 * validates the form and sends it with the id of the kind being shown. On success,
 * accountWriteInvoice stores the returned id, posts InvoiceEvent and finishes the page. If
 * changeInvoiceType runs before the list has loaded, the ids stay 0.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.dialog.InvoiceSelectListDialog;
import bobo.com.taolehui.user.model.bean.InvoiceInfoItem;
import bobo.com.taolehui.user.model.bean.InvoiceSelectListItem;
import bobo.com.taolehui.user.model.event.InvoiceEvent;
import bobo.com.taolehui.user.model.event.InvoiceInitShowEvent;
import bobo.com.taolehui.user.model.params.AccountWriteInvoiceParams;
import bobo.com.taolehui.user.model.params.IdParams;
import bobo.com.taolehui.user.model.response.AccountGetInvoiceResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.InvoiceView;
import bobo.com.taolehui.utils.ApplyUtils;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class InvoicePresenter extends BaseApiPresenter<InvoiceView,UserCommand> {

    private List<InvoiceInfoItem> list=new ArrayList<>();
    /**
     * Starts at 1, so the form acts as company until changeInvoiceType switches it.
     */
    private int invoiceType=1;//用来管理显示的内容类型，0个人，1企业
    /**
     * Both ids are set by changeInvoiceType from the loaded list and by a successful save.
     * Otherwise the form sends 0.
     */
    private long qiye_invoice_id=0;//用来记录企业id
    private long geren_invoice_id=0;//用来记录个人id
    /**
     * These are compared with invoiceType and with each item's invoice_type to tell the two kinds
     * apart.
     */
    private int geren_type=0;
    private int qiye_type=1;

    public InvoicePresenter(InvoiceView view, Context context, UserCommand userCommand) {
        super(view, context, userCommand);
    }

    /*--------------------------------------------------------------
     *
     * 查询发票信息
     *
     *------------------------------------------------------------*/
    public void accountGetInvoice(){
        ((UserCommand)mApiCommand).accountGetInvoice(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                AccountGetInvoiceResponse mInvoiceResponse=new Gson().fromJson(response, AccountGetInvoiceResponse.class);
                //判断参数
                if(mInvoiceResponse==null){
                    // A null, missing or empty response list keeps the previous list and posts no
                    // event.
                    return;
                }
                if(mInvoiceResponse.getList()==null){
                    return;
                }
                if(mInvoiceResponse.getList().size()<=0){
                    return;
                }
                // Only this reference is replaced. The ids are read from it later, in
                // changeInvoiceType.
                list=mInvoiceResponse.getList();
                BusManager.getBus().post(new InvoiceInitShowEvent("成功"));
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }



    /*--------------------------------------------------------------
     *
     * 保存发票信息
     *
     *------------------------------------------------------------*/
    public void saveInvoice(EditText mTitle, EditText mTaxpayerId, TextView mTvMycontent){
        //获取参数
        String invoice_title=mTitle.getText().toString();//发票抬头
        String invoice_content=mTvMycontent.getText().toString();//发票内容
        String taxpayer_id=mTaxpayerId.getText().toString();//纳税人识别号
        // Holds 0 until the branch below picks the stored id for the current kind.
        long id=0;//发票id

        //判断参数
        if(StringUtils.isEmpty(invoice_title)){
            mView.showToast(ResourceUtils.getString(R.string.please_input_title));
            return;
        }

        if(StringUtils.isEmpty(invoice_content)){
            mView.showToast(ResourceUtils.getString(R.string.please_input_content));
            return;
        }



        // Only company invoices need a taxpayer id. Its length must be 15 or 18, and it must pass
        // ApplyUtils.isLetterOrDigit. For example, a 17-character id is rejected whatever it
        // contains.
        if(invoiceType==qiye_type){
            id=qiye_invoice_id;
            if(StringUtils.isEmpty(taxpayer_id)){
                mView.showToast(ResourceUtils.getString(R.string.input_shuisho));
                return;
            }
            if(taxpayer_id.length()==15){
                if(!ApplyUtils.isLetterOrDigit(taxpayer_id)){
                    Logger.i("====taxpayer_id====","15报错");
                    mView.showToast("税号或社会信用代码错误，请检查！");
                    return;
                }
            }else if(taxpayer_id.length()==18){
                if(!ApplyUtils.isLetterOrDigit(taxpayer_id)){
                    Logger.i("====taxpayer_id====","18报错");
                    mView.showToast("税号或社会信用代码错误，请检查！");
                    return;
                }
            }else{
                Logger.i("====taxpayer_id====","其它报错");
                mView.showToast("税号或社会信用代码错误，请检查！");
                return;
            }

        }else{
            // For personal invoices the taxpayer field is hidden, but its text is still read above
            // and sent.
            id=geren_invoice_id;
        }

        AccountWriteInvoiceParams params=new AccountWriteInvoiceParams();
        params.setInvoice_content(invoice_content);
        params.setInvoice_title(invoice_title);
        params.setInvoicetype(invoiceType);
        params.setTaxpayer_id(taxpayer_id);
        params.setId(id);
        accountWriteInvoice(params);
    }

    public void accountWriteInvoice(AccountWriteInvoiceParams params){
        ((UserCommand)mApiCommand).accountWriteInvoice(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // The toast appears before the response is parsed. If the response parses to null,
                // no id is stored, no event is posted and the page stays open.
                mView.showToast("保存成功");
                IdParams returnPaams= new Gson().fromJson(response, IdParams.class);
                if(returnPaams==null){
                    return;
                }

                // Stores the id under the kind that was sent, not the kind shown now, so a later
                // save of that kind reuses it.
                if(params.getInvoicetype()==qiye_type){
                    qiye_invoice_id=returnPaams.getId();
                }else{
                    geren_invoice_id=returnPaams.getId();
                }

                //更新id
                params.setId(returnPaams.getId());

                //刷新界面
                BusManager.getBus().post(new InvoiceEvent(params));

                //退出界面
                mView.finishPage();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    /*--------------------------------------------------------------
     *
     * 根据type改变界面
     *
     *------------------------------------------------------------*/
    public void changeInvoiceType(boolean flag,Button mGeren,Button mQiye, EditText mTitle, EditText mTaxpayerId, TextView mTvMycontent){

        //筛选出来企业和个人数据
        InvoiceInfoItem gernItem=null;
        // If the list has several items of one kind, the last one wins for both the form fields
        // and the stored id.
        InvoiceInfoItem qiyeItem=null;

            if(list!=null && list.size()>0){
                for (int i=0;i<list.size();i++){
                    if(list.get(i)!=null){
                        InvoiceInfoItem item=list.get(i);
                        if(item.getInvoice_type()==geren_type){
                            gernItem=item;
                            geren_invoice_id=item.getSeq_id();
                        }else if(item.getInvoice_type()==qiye_type){
                            qiyeItem=item;
                            qiye_invoice_id=item.getSeq_id();
                        }
                    }
                }
            }

        // True means personal. The literals 0 and 1 match geren_type and qiye_type.
        if(flag){
            //个人
            invoiceType=0;
            mGeren.setBackgroundResource(R.drawable.btn_border_bule_backgroud_2);
            mQiye.setBackgroundResource(R.drawable.btn_border_hui_backgroud);
            mTaxpayerId.setVisibility(View.GONE);
            if(gernItem!=null){
                mTitle.setText(gernItem.getInvoice_title());
                mTvMycontent.setText(gernItem.getInvoice_content());
            }else{
                // Only the title is cleared here, so the content shown for the other kind stays in
                // the field.
                mTitle.setText("");
            }
        }else{
            //企业
            invoiceType=1;
            mGeren.setBackgroundResource(R.drawable.btn_border_hui_backgroud);
            mQiye.setBackgroundResource(R.drawable.btn_border_bule_backgroud_2);
            mTaxpayerId.setVisibility(View.VISIBLE);
            if(qiyeItem!=null){
                mTitle.setText(qiyeItem.getInvoice_title());
                mTvMycontent.setText(qiyeItem.getInvoice_content());
                mTaxpayerId.setText(qiyeItem.getTaxpayer_id());
            }else{
                // The content field is not cleared, so it keeps whatever was shown before.
                mTitle.setText("");
                mTaxpayerId.setText("");
            }

        }
    }

    /*--------------------------------------------------------------
     *
     * 进入选择内容的界面
     *
     *------------------------------------------------------------*/
    public void goToSelectInvoiceContent(){
        InvoiceSelectListDialog dialog=new InvoiceSelectListDialog(mContext);
        dialog.setListener(listener);
        dialog.show();
    }

    /**
     * Created with the presenter and passed to every dialog from goToSelectInvoiceContent. The
     * chosen title reaches the form only through the view.
     */
    private InvoiceSelectListDialog.OnMyBtnClickListener listener=new InvoiceSelectListDialog.OnMyBtnClickListener() {
        @Override
        public void OnClickItem(InvoiceSelectListItem item) {
            Logger.i("====InvoiceSelectListItem===",item.getTitle()+"|"+item.isCheck());
            mView.showSelectInvoiceContent(item.getTitle());
        }
    };

}
