package bobo.com.taolehui.home.view.activity;

import bobo.general.common.view.activity.IListView;

//兴趣品牌View
public interface SelectiveBrandView<T> extends IListView<T> {

    /**
     * 刷新列表
     */
    void chanageContent();
}
