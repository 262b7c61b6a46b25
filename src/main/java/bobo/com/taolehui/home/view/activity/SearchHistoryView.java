package bobo.com.taolehui.home.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * 搜索历史view
 */

public interface SearchHistoryView extends IView {
}
