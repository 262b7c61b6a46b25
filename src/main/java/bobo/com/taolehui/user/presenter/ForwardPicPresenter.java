/*
 * Works like the batch-forward settings presenter, but for server config type 1. showPageInfo
 * paints rows from the passed ConfigListExtra. selectItem makes one entry the only selected one,
 * repaints, serializes the whole list and writes it with sysconfigWrite, and a successful write
 * closes the page. The ConfigItem list passed in is updated in place.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.extra.ConfigListExtra;
import bobo.com.taolehui.user.model.params.SysconfigWriteParams;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.ForwardPicView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ResourceUtils;

import com.google.gson.Gson;

import java.util.List;

public class ForwardPicPresenter extends BaseApiPresenter<ForwardPicView, UserCommand> {

    public ForwardPicPresenter(ForwardPicView baseView, Context context, UserCommand apiCommand) {
        super(baseView, context, apiCommand);
    }

    /**
     * 设置页面状态
     */
    public void showPageInfo(ConfigListExtra other, TextView[] tv_selectText, ImageView[] iv_selected) {
        // Entries map to text and icon views by index, so tv_selectText and iv_selected must each
        // have at least as many elements as the list. Null entries are skipped and keep whatever
        // their views showed.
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
        // An index outside the list leaves every entry unselected, yet the list is still saved.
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
        String json = new Gson().toJson(data);
        // Logs the exact JSON that is about to be sent as config content.
        Logger.e("onClickViews",json);
        SysconfigWriteParams params = new SysconfigWriteParams();
        // Type 1 is the setting that ForwardSetPresenter reads into picList.
        params.setConfig_type(1);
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
                // Success closes the page; an error keeps it open with the server's message.
                mView.finishPage();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });

    }
}
