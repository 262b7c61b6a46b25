package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * View contract adding one callback, changeLoginWay, which takes an int.
 */
public interface LoginView extends IView {
  void changeLoginWay(int regiserLogin);
}
