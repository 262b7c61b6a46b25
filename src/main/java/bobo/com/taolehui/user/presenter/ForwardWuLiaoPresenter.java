/*
 * Shows a list of ConfigItem entries in matching arrays of text and image views, and highlights
 * the item whose selected flag is 1. When the user picks an entry, selectItem makes it the only
 * selected item, serializes the whole list with Gson and writes it as config type 2. The page
 * closes only after the write succeeds. showBox first opens a dialog, stores the confirmed number
 * in every item with sortno 4, and then runs the same select-and-write path.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.dialog.ForwardWuLiaoDialog;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.extra.ConfigListExtra;
import bobo.com.taolehui.user.model.params.SysconfigWriteParams;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.ForwardWuLiaoView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.ResourceUtils;

import com.google.gson.Gson;

import java.util.List;

public class ForwardWuLiaoPresenter extends BaseApiPresenter<ForwardWuLiaoView,UserCommand> {
    public ForwardWuLiaoPresenter(ForwardWuLiaoView view, Context context, UserCommand userCommand) {
        super(view, context, userCommand);
    }

    /**
     * List position i drives tvList[i] and ivList[i], so both arrays need at least as many
     * elements as the list. A null, missing or empty list only shows a toast.
     */
    public void showPageInfo(ConfigListExtra configListExtra,TextView[] tvList,ImageView[] ivList){

        //判断参数
        if(configListExtra==null){
            mView.showToast("非法请求");
            return;
        }

        if(configListExtra.getList()==null){
            mView.showToast("传输数据为空");
            return;
        }

        if(configListExtra.getList().size()<=0){
            mView.showToast("传输数据为空");
            return;
        }

        List<ConfigItem> list=configListExtra.getList();

        for(int i=0;i<list.size();i++){
            ConfigItem item=list.get(i);
            // Null entries are skipped, and their views keep what they showed before.
            if(item!=null){
                tvList[i].setText(item.getDesc());
                if(item.getSelected()==1){
                    tvList[i].setTextColor(ResourceUtils.getColor(R.color.color_4D79FE));
                    ivList[i].setImageResource(R.mipmap.pop_rb_s);
                }else{
                    tvList[i].setTextColor(ResourceUtils.getColor(R.color.color_202125));
                    // Resource id 0 clears the image, so unselected rows show no icon.
                    ivList[i].setImageResource(0);
                }
            }
        }

    }

    /**
     * Changes the passed items in place: with three items and index 1, the flags become 0, 1, 0.
     * An index outside 0..size-1 leaves every item unselected, and the list is still written.
     */
    public void selectItem(int index, List<ConfigItem> list, TextView[] tvList,ImageView[] ivList){

        //判断实体是否为空
        if(list==null){
            mView.showToast("传输数据为空");
            return;
        }

        //判断长度是否为0
        if(list.size()<=0){
            mView.showToast("传输数据为空");
            return;
        }

        for (int i=0;i<list.size();i++){
            ConfigItem item=list.get(i);
            if(item!=null){
                if(i==index){
                    item.setSelected(1);
                    tvList[i].setTextColor(ResourceUtils.getColor(R.color.color_4D79FE));
                    ivList[i].setImageResource(R.mipmap.pop_rb_s);
                }else{
                    item.setSelected(0);
                    tvList[i].setTextColor(ResourceUtils.getColor(R.color.color_202125));
                    ivList[i].setImageResource(0);
                }
            }
        }

        //执行修改
        String mJson=new Gson().toJson(list);
        // Sends the full list as JSON, including unselected items and any value set by setMyBiLi.
        SysconfigWriteParams params=new SysconfigWriteParams();
        //表明修改的是，转发无料的配置表
        params.setConfig_type(2);
        params.setConfig_content(mJson);
        sysconfigWrite(params);

    }

    /**
     * On failure the server message is shown, but the in-memory flags and the views stay changed.
     */
    public void sysconfigWrite(SysconfigWriteParams params){
        ((UserCommand)mApiCommand).sysconfigWrite(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object object) {
                //退出界面
                mView.finishPage();
            }
            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }


    /**
     * selectItem runs only from OnConfirm.
     */
    public void showBox(int index, List<ConfigItem> list,TextView[] tvList,ImageView[] ivList){
        ForwardWuLiaoDialog boxDialog = new ForwardWuLiaoDialog(mContext);
        boxDialog.setListener(new ForwardWuLiaoDialog.OnMyBtnClickListener() {
            @Override
            public void OnConfirm(int bili) {
                selectItem(index, setMyBiLi(bili,list),tvList,ivList);
            }
        });
        boxDialog.show();
    }

    //设置比例
    private List<ConfigItem> setMyBiLi(int bl,List<ConfigItem> list){
        //判断实体是否为空
        if(list==null || list.size()<=0){
            // A null or empty list is returned as it is, and selectItem then shows its toast.
            return list;
        }

        for (int i=0;i<list.size();i++){
            ConfigItem item=list.get(i);
            if(item!=null){
                // For example, confirming 30 sets each sortno 4 item's value to "30" on the same
                // list object that selectItem then receives.
                if(item.getSortno()==4){
                    item.setValue(bl+"");
                }
            }
        }

        return list;
    }

}
