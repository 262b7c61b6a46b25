/*
 * Generic over the row type; ShoppingCartFragment fixes it to ProductItem. refreshData lets the
 * presenter start a full reload itself.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IView;

import java.util.List;

/**
 * Cart tab as its presenter sees it: the loaded rows, a failed load (by code), and a reload after
 * rows were deleted.
 */
public interface ShoppingCartView<T> extends IView {
    void loadSuccess(List<T> list);

    void loadFail(String code);

    void refreshData();
}
