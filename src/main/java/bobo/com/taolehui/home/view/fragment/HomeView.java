/*
 * View contract through which the home screen receives its list of label configuration entries.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.com.taolehui.home.model.params.GetLabelConfigParams;
import bobo.general.common.view.activity.IView;

import java.util.List;

public interface HomeView extends IView {


    /**
     * 返回标签配置列表
     *
     * @param params
     */
    void getLabelConfig(List<GetLabelConfigParams.getLableConfig> params);
}
