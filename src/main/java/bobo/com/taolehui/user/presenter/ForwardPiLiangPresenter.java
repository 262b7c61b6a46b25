/*
 * Shows and saves a single-choice setting stored as server config type 3. showPageInfo paints a
 * row of text/icon pairs from a ConfigListExtra list. selectItem marks one entry, repaints every
 * row, serializes the whole list to JSON and writes it, and a successful write closes the page.
 * showBox opens a dialog whose confirmed number is first stored on the entry with sortno 4, then
 * goes through the same selectItem path. The ConfigItem list is changed in place, so the caller's
 * list reflects the new selection and value.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.dialog.ForwardPiLiangDialog;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.extra.ConfigListExtra;
import bobo.com.taolehui.user.model.params.SysconfigWriteParams;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.ForwardPiLiangView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.ResourceUtils;

import com.google.gson.Gson;

import java.util.List;

public class ForwardPiLiangPresenter extends BaseApiPresenter<ForwardPiLiangView, UserCommand> {

    public ForwardPiLiangPresenter(ForwardPiLiangView baseView, Context context, UserCommand apiCommand) {
        super(baseView, context, apiCommand);
    }

    /**
     * 设置页面状态
     */
    public void showPageInfo(ConfigListExtra other, TextView[] tv_selectText, ImageView[] iv_selected) {
        // Entry i of the list drives tv_selectText[i] and iv_selected[i], so both arrays need at
        // least as many elements as the list; a null entry leaves its row untouched. Selected rows
        // get the highlight colour and tick image, others the plain colour and no image (resource
        // 0).
        if (other == null){
            mView.showToast("非法请求");
            return;
        }
        if (other.getList() == null){
            mView.showToast("传输数据为空");
            return;
        }
        if (other.getList().size() <= 0){
            mView.showToast("传输数据为空");
            return;
        }
        List<ConfigItem> data = other.getList();
        /**
         * selected    0:未选中 1：选中
         */
        for (int i = 0; i < data.size(); i++) {
            ConfigItem bean = data.get(i);
            if (bean != null) {
                tv_selectText[i].setText(bean.getDesc());
                if (bean.getSelected() == 1) {
                    tv_selectText[i].setTextColor(ResourceUtils.getColor(R.color.color_4D79FE));
                    iv_selected[i].setImageResource(R.mipmap.pop_rb_s);
                }else{
                    tv_selectText[i].setTextColor(ResourceUtils.getColor(R.color.color_202125));
                    iv_selected[i].setImageResource(0);
                }
            }
        }

    }

    /**
     * 选择格式
     */
    public void selectItem(int cuttentIndex, List<ConfigItem> data, TextView[] tv_selectText, ImageView[] iv_selected) {
        // Exactly one entry ends with selected=1 when cuttentIndex is a valid index of a non-null
        // entry. An index outside 0..size-1 clears every selection and still saves. Example: index
        // 2 of four items gives selected values 0,0,1,0.
        if (data == null){
            mView.showToast("传输数据为空");
            return;
        }
        if (data.size() <= 0){
            mView.showToast("传输数据为空");
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ConfigItem bean = data.get(i);
            if (bean != null) {
                if (i == cuttentIndex){
                    //选中
                    bean.setSelected(1);
                    tv_selectText[i].setTextColor(ResourceUtils.getColor(R.color.color_4D79FE));
                    iv_selected[i].setImageResource(R.mipmap.pop_rb_s);
                }else{
                    bean.setSelected(0);
                    tv_selectText[i].setTextColor(ResourceUtils.getColor(R.color.color_202125));
                    iv_selected[i].setImageResource(0);
                }
            }
        }
        // The full list, not just the chosen item, becomes the config content, so every entry's
        // desc, value and selected state are saved together.
        String json = new Gson().toJson(data);
        SysconfigWriteParams params = new SysconfigWriteParams();
        params.setConfig_type(3);
        params.setConfig_content(json);
        sysconfigWrite(params);
    }

    /**
     * 系统配置：读写
     */
    public void sysconfigWrite(SysconfigWriteParams params) {
        mApiCommand.sysconfigWrite(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // The page closes only after the server accepts the write; on failure it stays
                // open and shows the message.
                mView.finishPage();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });

    }

    public void showBox(int cuttentIndex, List<ConfigItem> data, TextView[] tv_selectText, ImageView[] iv_selected) {
        // The dialog's confirmed number is applied to the same data list before selectItem runs,
        // so the saved JSON carries both the new value and the selection of cuttentIndex.
        ForwardPiLiangDialog dialog = new ForwardPiLiangDialog(mContext);
        dialog.setListener(new ForwardPiLiangDialog.OnMyBtnClickListener() {
            @Override
            public void OnConfirm(int value) {
                selectItem(cuttentIndex,setMyBiLi(value,data), tv_selectText, iv_selected);
            }
        });
        dialog.show();

    }

    /**
     * Sets value, as text, on every non-null entry whose sortno is 4, e.g. 25 becomes "25". It
     * returns the same list it was given; a null or empty list comes back unchanged.
     */
    private List<ConfigItem> setMyBiLi(int value, List<ConfigItem> data) {
        if (data != null && data.size()>0){
            for (int i = 0; i < data.size(); i++) {
                ConfigItem bean = data.get(i);
                if (bean != null && bean.getSortno() == 4){
                    bean.setValue(value+"");
                }
            }
        }
        return data;
    }
}
