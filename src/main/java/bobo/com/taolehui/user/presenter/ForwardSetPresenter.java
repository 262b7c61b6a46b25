/*
 * Loads the forwarding settings from the server and splits them into three option lists (config
 * types 1, 2 and 3) and one text setting (type 4). It posts one bus event per type and opens the
 * screen or dialog that edits each. The per-type lists, the text setting and the
 * isPic/isPl/isWl/isWZ flags are shared state filled by pressList, and getList uses the flags to
 * load built-in defaults for any type the server did not send. The text setting is edited and
 * written back here, while each list setting is handed to its own edit activity as an extra.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.dialog.SetForwardWenZiDialog;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.bean.ConfigWenZi;
import bobo.com.taolehui.user.model.bean.ForwardItem;
import bobo.com.taolehui.user.model.event.PicListEvent;
import bobo.com.taolehui.user.model.event.PlListEvent;
import bobo.com.taolehui.user.model.event.WenZiEvent;
import bobo.com.taolehui.user.model.event.WlListEvent;
import bobo.com.taolehui.user.model.extra.ConfigListExtra;
import bobo.com.taolehui.user.model.params.SysconfigWriteParams;
import bobo.com.taolehui.user.model.response.SysConfigGetListResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.ForwardPiLiangActivity;
import bobo.com.taolehui.user.view.activity.ForwardPicActivity;
import bobo.com.taolehui.user.view.activity.ForwardSetView;
import bobo.com.taolehui.user.view.activity.ForwardWuLiaoActivity;
import bobo.com.taolehui.utils.ForwardSetUtils;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ForwardSetPresenter extends BaseApiPresenter<ForwardSetView,UserCommand> {

    private List<ConfigItem> picList = new ArrayList<>();
    private List<ConfigItem> wlList = new ArrayList<>();
    private List<ConfigItem> plList = new ArrayList<>();
    private ConfigWenZi configWenZi = new ConfigWenZi();
    /**
     * Set once a type has been handled and never reset, so a later reload does not fall back to
     * defaults for a type already seen.
     */
    private boolean isPic = false;
    private boolean isPl = false;
    private boolean isWl = false;
    private boolean isWZ = false;

    public ForwardSetPresenter(ForwardSetView baseView, Context context, UserCommand apiCommand) {
        super(baseView, context, apiCommand);
    }

    /**
     * 系统配置:查询
     */
    public void sysConfigGetList() {
        // On error code "1000" the defaults from ForwardSetUtils.getDefaultConfig(0) are loaded;
        // any other error is dropped with no message.
        mApiCommand.sysConfigGetList(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                SysConfigGetListResponse response = new Gson().fromJson(data,new TypeToken<SysConfigGetListResponse>(){}.getType());
                if (response != null){
                    getList(response.getSysList());
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!StringUtils.isEmpty(code) && code.equals("1000")){
                    getList(ForwardSetUtils.getDefaultConfig(0));
                }
            }
        },true);
    }

    /**
     * Handles every non-null item, then recursively loads the default config for each type still
     * missing, in the order 1, 3, 2, 4. Because the flags are fields, each recursive call
     * re-checks them and does not reload a type an earlier default already supplied. A null or
     * empty list returns at once, with no defaults.
     */
    private void getList(List<ForwardItem> sysList) {
        if (sysList == null){
            return;
        }
        if (sysList.size()<=0){
            return;
        }
        for (ForwardItem bean : sysList){
            if (bean != null){
                pressList(bean.getConfig_type(),bean.getConfig_name(),bean.getConfig_content());
            }
        }
        if (!isPic){
            getList(ForwardSetUtils.getDefaultConfig(1));
        }
        if (!isPl){
            getList(ForwardSetUtils.getDefaultConfig(3));
        }
        if (!isWl){
            getList(ForwardSetUtils.getDefaultConfig(2));
        }
        if (!isWZ){
            getList(ForwardSetUtils.getDefaultConfig(4));
        }

    }

    private void pressList(int type,String configName, String configContent) {
        List<ConfigItem> data = new ArrayList<>();
        // Empty content leaves data as an empty list for types 1 to 3, and keeps the previous
        // configWenZi for type 4.
        if (!StringUtils.isEmpty(configContent)){
            if (type != 4){
                //图片
                data = new Gson().fromJson(configContent,new TypeToken<List<ConfigItem>>(){}.getType());
            }else{
                //文字
                configWenZi = new Gson().fromJson(configContent,ConfigWenZi.class);
            }
        }
        // Types other than 1 to 4 are parsed but never stored, flagged or posted.
        if (type == 1){
            picList = data;
            isPic = true;
            // The event carries the item ForwardSetUtils picks from the list, while the full list
            // is kept for the edit page.
            PicListEvent event = new PicListEvent(type,configName,ForwardSetUtils.getSelectConfigItem(data));
            BusManager.getBus().post(event);
        }else if (type == 3){
            plList = data;
            isPl = true;
            PlListEvent event = new PlListEvent(type,configName,ForwardSetUtils.getSelectConfigItem(data));
            BusManager.getBus().post(event);
        }else if (type == 2){
            wlList = data;
            isWl = true;
            WlListEvent event = new WlListEvent(type,configName,ForwardSetUtils.getSelectConfigItem(data));
            BusManager.getBus().post(event);
        }else if (type == 4){
            isWZ = true;
            WenZiEvent event = new WenZiEvent(type,configName,configWenZi);
            BusManager.getBus().post(event);
        }
    }


    /**
     * Returns the list object held by the presenter, so changes the caller makes are seen here
     * too.
     */
    public List<ConfigItem> getPicList() {
        return picList;
    }

    public List<ConfigItem> getPlList() {
        return plList;
    }

    public List<ConfigItem> getWlList() {
        return wlList;
    }

    public ConfigWenZi getConfigWenZi() {
        return configWenZi;
    }

    /**
     * The edit pages receive the current list wrapped in a ConfigListExtra and save changes
     * through their own presenters.
     */
    public void goToSetPicPage() {
        ConfigListExtra configListExtra = new ConfigListExtra(picList);
        mView.turnToActivity(ForwardPicActivity.class,configListExtra);
    }

    public void goToSetWlPage() {
        ConfigListExtra configListExtra = new ConfigListExtra(wlList);
        mView.turnToActivity(ForwardWuLiaoActivity.class,configListExtra);
    }

    public void goToSetPlPage() {
        ConfigListExtra configListExtra = new ConfigListExtra(plList);
        mView.turnToActivity(ForwardPiLiangActivity.class,configListExtra);
    }

    public void goToSetWZPage(int enable, String value, TextView tv_subName) {
        // This placeholder text is treated as no text, so the dialog opens with an empty field.
        if(StringUtils.isNotBlank(value) && value.equals("具体的文字内容")){
            value = "";
        }
        SetForwardWenZiDialog dialog = new SetForwardWenZiDialog(mContext, enable, value, new SetForwardWenZiDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(int selectEnable, String text) {
                // When text is disabled, the subtitle shows a fixed string instead of the typed
                // text, but the typed text is still stored and sent.
                mView.setIsShowWZ(selectEnable);
                mView.setWZ(text);
                if (selectEnable == 1){
                    tv_subName.setText(text);
                }else{
                    tv_subName.setText(ResourceUtils.getString(R.string.forward_set_text_hei_4));
                }
                ConfigWenZi item = new ConfigWenZi();
                item.setEnable(selectEnable);
                item.setValue(text);
                // The new setting goes into MemoryData before the server write and whatever that
                // write's outcome.
                MemoryData.setConfigWenZi(item);
                String json = new Gson().toJson(item);
                SysconfigWriteParams params = new SysconfigWriteParams();
                params.setConfig_type(4);
                params.setConfig_content(json);
                sysconfigWrite(params);
            }
        });
        dialog.show();
    }

    public void sysconfigWrite(SysconfigWriteParams params) {
        mApiCommand.sysconfigWrite(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // Unlike the other settings pages, a successful write only shows a toast and keeps
                // this page open.
                mView.showToast("设置成功");
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }
}
