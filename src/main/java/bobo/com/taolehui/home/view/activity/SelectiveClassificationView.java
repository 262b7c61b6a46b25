package bobo.com.taolehui.home.view.activity;

import bobo.general.common.view.activity.IListView;

public interface SelectiveClassificationView<T> extends IListView<T> {

    /**
     * Asks the screen to reload the category list.
     */
    void chanageContent();

}
