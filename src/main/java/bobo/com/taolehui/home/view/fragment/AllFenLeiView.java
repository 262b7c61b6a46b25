package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IListView;

/**
 * Adds no members to IListView; AllFenLeiFragment implements it.
 */
public interface AllFenLeiView<T> extends IListView<T> {

}
