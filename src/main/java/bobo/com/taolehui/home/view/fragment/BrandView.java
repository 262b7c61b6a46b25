package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IListView;

/**
 * Adds no members to IListView; BrandFragment implements it.
 */
public interface BrandView<T> extends IListView<T> {

}
