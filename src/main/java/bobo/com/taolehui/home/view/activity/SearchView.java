package bobo.com.taolehui.home.view.activity;

import bobo.general.common.view.activity.IListView;

//搜索View
public interface SearchView<T> extends IListView<T> {
}
