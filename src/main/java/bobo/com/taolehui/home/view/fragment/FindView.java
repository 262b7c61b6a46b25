package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IView;

/**
 * Adds no members to IView; FindFragment implements it.
 */
public interface FindView extends IView {

}
