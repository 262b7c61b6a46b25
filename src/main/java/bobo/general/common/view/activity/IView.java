/*
 * Calls a presenter can make on its screen without knowing whether that screen is an activity or a
 * fragment.
 */
package bobo.general.common.view.activity;

import bobo.general.common.model.BaseExtra;

/**
 * What every presenter may ask of its screen; MvpActivity and BaseMvpFragment implement it.
 */
public interface IView {
    void showToast(String msg);

    void turnToActivity(Class<?> cls);

    void turnToActivity(Class<?> cls, BaseExtra extra);

    void turnToActivityWithFinish(Class<?> cls);

    void finishPage();

    void showLoadingDialog();
}
