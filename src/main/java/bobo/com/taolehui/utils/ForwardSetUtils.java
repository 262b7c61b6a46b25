/*
 * Supplies the forwarding settings: it builds default ForwardItem records for four setting types
 * and turns a list of ForwardItem records into the parsed options for one type. Each item carries
 * a numeric config_type (1 pictures, 2 markup ratio, 3 piece count, 4 text) and a JSON string in
 * config_content. The list readers find the first item of their type and parse its JSON with Gson.
 * When nothing usable is found, they fall back to the defaults from getDefaultConfig.
 * getSelectConfigItem then picks the chosen option out of such a parsed list, and the text reader
 * also stores its result in MemoryData.
 */
package bobo.com.taolehui.utils;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.bean.ConfigWenZi;
import bobo.com.taolehui.user.model.bean.ForwardItem;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 转发设置相关的Utils
 *
 */

public class ForwardSetUtils {
    /**
     * 获取选中的配置
     */
    public static ConfigItem getSelectConfigItem(List<ConfigItem> configs) {
        // A null or empty list yields null, the same result as a list in which no option is
        // marked.
        if (configs == null)
            return null;
        if (configs.size() <= 0)
            return null;
        ConfigItem selectedItem = null;
        for (ConfigItem i : configs) {
            if (i == null)
                continue;
            // Only selected == 1 counts as chosen and the first match wins, so if two entries are
            // marked, the one with the lower index is returned.
            if (i.getSelected() == 1) {
                selectedItem = i;
                break;
            }
        }
        return selectedItem;
    }

    /**
     * 获取默认配置
     *
     * @param type 1 图片，2 加价比例，3 件数，4 文字，其他 全部
     */
    public static List<ForwardItem> getDefaultConfig(int type) {
        // Each call builds fresh ForwardItem objects. An unknown type, such as 0 or 5, falls
        // through to the final branch and yields all four items.
        List<ForwardItem> items = new ArrayList<>();
        if (type == 3) {
            ForwardItem countNum = new ForwardItem();
            countNum.setConfig_type(3);
            countNum.setConfig_name(ResourceUtils.getString(R.string.forward_set_text3));
            // Piece-count options carry the values 4, 6 and 9, plus a fourth entry with an empty
            // value for a custom count; the first is preselected.
            countNum.setConfig_content("[{\"sortno\":1,\"value\":\"4\",\"desc\":\"4件\",\"selected\":1},{\"sortno\":2,\"value\":\"6\",\"desc\":\"6件\",\"selected\":0},{\"sortno\":3,\"value\":\"9\",\"desc\":\"9件\",\"selected\":0},{\"sortno\":4,\"value\":\"\",\"desc\":\"自定义件数\",\"selected\":0}]");
            items.add(countNum);
        } else if (type == 2) {
            ForwardItem xzz = new ForwardItem();
            xzz.setConfig_type(2);
            xzz.setConfig_name(ResourceUtils.getString(R.string.forward_set_text2));
            // Markup options carry the values 0, 1 and 5, plus an empty-valued custom entry, with
            // 0 (no markup) preselected.
            xzz.setConfig_content("[{\"sortno\":1,\"value\":\"0\",\"desc\":\"不加价\",\"selected\":1},{\"sortno\":2,\"value\":\"1\",\"desc\":\"加价1%\",\"selected\":0},{\"sortno\":3,\"value\":\"5\",\"desc\":\"加价5%\",\"selected\":0},{\"sortno\":4,\"value\":\"\",\"desc\":\"自定义比例\",\"selected\":0}]");
            items.add(xzz);
        } else if (type == 1) {
            ForwardItem pic = new ForwardItem();
            pic.setConfig_type(1);
            pic.setConfig_name(ResourceUtils.getString(R.string.forward_set_text1));
            // All four picture options have empty values, so they differ only by sortno and desc;
            // the fourth is preselected.
            pic.setConfig_content("[{\"sortno\":1,\"value\":\"\",\"desc\":\"合成图(图片组合+描述)\",\"selected\":0},{\"sortno\":2,\"value\":\"\",\"desc\":\"单张图(物料首图+描述)\",\"selected\":0},{\"sortno\":3,\"value\":\"\",\"desc\":\"多张图（描述默认复制）\",\"selected\":0},{\"sortno\":4,\"value\":\"\",\"desc\":\"网页\",\"selected\":1}]");
            items.add(pic);
        }else if(type==4){
            ForwardItem wenzi = new ForwardItem();
            wenzi.setConfig_type(4);
            wenzi.setConfig_name(ResourceUtils.getString(R.string.forward_set_text4));
            // Text is a single JSON object rather than a list, with enable set to 0, and
            // getConfigWenZi parses it into a ConfigWenZi.
            wenzi.setConfig_content("{\"enable\":0,\"value\":\"具体的文字内容\"}");
            items.add(wenzi);
        }else {//所有
            // These are the same four items as the single-type branches, in the order 3, 2, 1, 4.
            ForwardItem countNum = new ForwardItem();
            countNum.setConfig_type(3);
            countNum.setConfig_name(ResourceUtils.getString(R.string.forward_set_text3));
            countNum.setConfig_content("[{\"sortno\":1,\"value\":\"4\",\"desc\":\"4件\",\"selected\":1},{\"sortno\":2,\"value\":\"6\",\"desc\":\"6件\",\"selected\":0},{\"sortno\":3,\"value\":\"9\",\"desc\":\"9件\",\"selected\":0},{\"sortno\":4,\"value\":\"\",\"desc\":\"自定义件数\",\"selected\":0}]");
            items.add(countNum);
            ForwardItem xzz = new ForwardItem();
            xzz.setConfig_type(2);
            xzz.setConfig_name(ResourceUtils.getString(R.string.forward_set_text2));
            xzz.setConfig_content("[{\"sortno\":1,\"value\":\"0\",\"desc\":\"不加价\",\"selected\":1},{\"sortno\":2,\"value\":\"1\",\"desc\":\"加价1%\",\"selected\":0},{\"sortno\":3,\"value\":\"5\",\"desc\":\"加价5%\",\"selected\":0},{\"sortno\":4,\"value\":\"\",\"desc\":\"自定义比例\",\"selected\":0}]");
            items.add(xzz);
            ForwardItem pic = new ForwardItem();
            pic.setConfig_type(1);
            pic.setConfig_name(ResourceUtils.getString(R.string.forward_set_text1));
            pic.setConfig_content("[{\"sortno\":1,\"value\":\"\",\"desc\":\"合成图(图片组合+描述)\",\"selected\":0},{\"sortno\":2,\"value\":\"\",\"desc\":\"单张图(物料首图+描述)\",\"selected\":0},{\"sortno\":3,\"value\":\"\",\"desc\":\"多张图（描述默认复制）\",\"selected\":0},{\"sortno\":4,\"value\":\"\",\"desc\":\"网页\",\"selected\":1}]");
            items.add(pic);
            ForwardItem wenzi = new ForwardItem();
            wenzi.setConfig_type(4);
            wenzi.setConfig_name(ResourceUtils.getString(R.string.forward_set_text4));
            wenzi.setConfig_content("{\"enable\":0,\"value\":\"具体的文字内容\"}");
            items.add(wenzi);

        }

        return items;
    }

    /**
     * 获取图片的配置，如果没有则使用默认
     */
    public static List<ConfigItem> getPicList(List<ForwardItem> datas) {
        List<ConfigItem> picConfigs = new ArrayList<>();
        Logger.i("====getPicList===","到了");
        // datas must not be null because it is iterated directly. A type-1 item with empty content
        // is skipped, so a later type-1 item can still be used.
        for (ForwardItem i : datas) {
            if (i == null)
                continue;
            if (i.getConfig_type() == 1) {
                if (StringUtils.isEmpty(i.getConfig_content()))
                    continue;
                Gson gson = new Gson();
                picConfigs = gson.fromJson(i.getConfig_content(), new TypeToken<List<ConfigItem>>() {
                }.getType());
                break;
            }
        }
        // This check covers three cases: no matching item, JSON that parses to null, and JSON that
        // parses to an empty array. The recursion stops after one level because the default type-1
        // content is a non-empty array.
        if (picConfigs == null || picConfigs.size() <= 0) {
            List<ForwardItem> defaultConfigs = getDefaultConfig(1);
            picConfigs = getPicList(defaultConfigs);
        }

        return picConfigs;
    }

    /**
     * 获取加价比例的配置，如果没有则使用默认
     */
    public static List<ConfigItem> getWlList(List<ForwardItem> datas) {
        List<ConfigItem> configs = new ArrayList<>();
        for (ForwardItem i : datas) {
            if (i == null)
                continue;
            if (i.getConfig_type() == 2) {
                if (StringUtils.isEmpty(i.getConfig_content()))
                    continue;
                Gson gson = new Gson();
                configs = gson.fromJson(i.getConfig_content(), new TypeToken<List<ConfigItem>>() {
                }.getType());
                break;
            }
        }
        // This is the same fallback as getPicList, using the type-2 default, whose non-empty array
        // stops the recursion at one level.
        if (configs == null || configs.size() <= 0) {
            List<ForwardItem> defaultConfigs = getDefaultConfig(2);
            configs = getWlList(defaultConfigs);
        }

        return configs;
    }

    /**
     * 获取文字
     */
    public static ConfigWenZi getConfigWenZi(List<ForwardItem> datas) {
        // If no type-4 item with content exists, an empty ConfigWenZi is returned and MemoryData
        // is left unchanged. Unlike the list readers, this method has no fallback to the type-4
        // default.
        ConfigWenZi wenZi = new ConfigWenZi();
        for (ForwardItem i : datas) {
            if (i == null)
                continue;
            if (i.getConfig_type() == 4) {
                if (StringUtils.isEmpty(i.getConfig_content()))
                    continue;
                Gson gson = new Gson();
                wenZi = gson.fromJson(i.getConfig_content(), ConfigWenZi.class);
                // The parsed value is also kept in MemoryData, so other code can read it later
                // without the list.
                MemoryData.setConfigWenZi(wenZi);
                break;
            }
        }

        return wenZi;
    }
}
