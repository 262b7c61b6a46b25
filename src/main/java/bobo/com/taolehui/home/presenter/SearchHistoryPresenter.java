/*
 * Keeps a list of at most eight recent search keywords, stored as a JSON string in PersisData, and
 * draws them as clickable text items in an AutoLinefeedLayout. Clicking an item or calling search
 * records the keyword at the front if it is new, saves the list, redraws the layout and posts a
 * SearchEvent on the bus with a first-page goods query. The search itself is not sent from here;
 * bus subscribers run it. Clearing writes an empty string, which the loader reads back as an empty
 * list.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.config.PersisData;
import bobo.com.taolehui.home.model.event.SearchEvent;
import bobo.com.taolehui.home.model.extra.FenLeiExtra;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.serverAPI.SearchCommand;
import bobo.com.taolehui.home.view.activity.SearchDaoHangPopActivity;
import bobo.com.taolehui.home.view.activity.SearchHistoryView;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.widget.AutoLinefeedLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * discription：搜索界面-历史搜索
 */

public class SearchHistoryPresenter extends BaseApiPresenter<SearchHistoryView, SearchCommand> {
    public SearchHistoryPresenter(SearchHistoryView searchHistoryView, Context context, SearchCommand searchCommand) {
        super(searchHistoryView, context, searchCommand);
    }

    /**
     * 显示搜索记录
     *
     * @param alflayout 搜索记录布局
     */
    public void showSearchHistoryInfo(final EditText et_search, final long brand_id, final long category_id, final AutoLinefeedLayout alflayout) {
        // Views are removed first because search calls this method again after every search, and
        // old items would otherwise stay in the layout.
        alflayout.removeAllViews();
        final ArrayList<String> searchHistory = getSearchHistory();
        if (searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                // Empty entries are skipped, but indices still refer to the full list, so finalI
                // matches the loaded list.
                if (!StringUtils.isEmpty(searchHistory.get(i))) {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_text, null);
                    final int finalI = i;
                    textView.setText(searchHistory.get(i));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reads the list captured when the items were drawn, which
                            // matches the layout because every change redraws it.
                            search(et_search, brand_id, category_id, searchHistory.get(finalI), alflayout);
                        }
                    });
                    alflayout.addView(textView);
                }
            }
        }
    }

    /**
     * 根据历史界面-搜索
     */
    public void search(EditText et_search, long brand_id, long category_id, String key, AutoLinefeedLayout alflayout) {
        ArrayList<String> ls = getSearchHistory();
        //历史列表是否有相同的
        boolean isHave = isHave(key, ls);
        // A keyword already in the list keeps its old position and is not moved to the front.
        if (!isHave) {
            // The cap keeps eight items: with eight stored [a..h] and a new key x, h is dropped
            // and x is inserted, giving [x, a..g].
            if (ls.size() >= 8) {
                ls.remove(7);
            }
            ls.add(0, key);
        }
        Gson gson = new Gson();
        String historyInfo = gson.toJson(ls);
        // The list is saved even when nothing changed.
        PersisData.setSearchHistory(historyInfo);

        et_search.setText(key);
        // The layout is redrawn after saving so the new keyword appears first.
        showSearchHistoryInfo(et_search, brand_id, category_id, alflayout);

        //开始搜索--发送搜索监听
        mView.showLoadingDialog();
        // The query always starts at page 1 with 15 rows, and label type 1 is applied together
        // with the caller's brand and category ids.
        GetGoodsListParams getGoodsListParams = new GetGoodsListParams();
        getGoodsListParams.setLabel_type(1);
        getGoodsListParams.setBrand_id(brand_id);//品牌id
        getGoodsListParams.setCategory_id(category_id);//分类
        getGoodsListParams.setSelkey(key);
        getGoodsListParams.setPageindex(1);
        getGoodsListParams.setPagerows(15);

        SearchEvent searchEvent = new SearchEvent(getGoodsListParams);
        searchEvent.setTag("SearchLiveBroadcastPresenter");
        BusManager.getBus().post(searchEvent);


    }


    /**
     * 获取搜索记录
     */
    private ArrayList<String> getSearchHistory() {
        ArrayList<String> ls = new ArrayList<>();
        Gson gson = new Gson();

        // An empty stored string, including the value written by delSearchHistory, yields a new
        // empty list.
        String historyInfo = PersisData.getSearchHistory();
        if (!StringUtils.isEmpty(historyInfo)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ls = gson.fromJson(historyInfo, type);
        }
        return ls;
    }

    /**
     * 判断搜索列表是否有相同的搜索关键字
     *
     * @return true 有
     * false 没有
     */
    private boolean isHave(String content, ArrayList<String> ls) {
        boolean isHave = false;
        // An empty keyword counts as already present, so search never stores it, though it still
        // posts the search event.
        if (StringUtils.isEmpty(content)) {
            return true;
        }
        if (ls == null) {
            return false;
        }
        if (ls.size() <= 0) {
            return false;
        }
        for (int j = 0; j < ls.size(); j++) {
            if (ls.get(j) != null && ls.get(j).equals(content)) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    /**
     * 清空搜索记录
     */
    public void delSearchHistory(AutoLinefeedLayout alflayout) {
        alflayout.removeAllViews();
        // Storing an empty string instead of an empty JSON array relies on getSearchHistory
        // treating empty as no history.
        PersisData.setSearchHistory("");
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passing flag 0 hides the keyboard for the window that owns the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 跳转到导购分类选择界面
     */
    public void goToFenLeiPage(int position) {
        MemoryData.setSearchResoure(1);//设置搜索为导购搜索

        // The tab position is passed through the extra so the category screen can open on it.
        FenLeiExtra fenLeiExtra = new FenLeiExtra(position);
        mView.turnToActivity(SearchDaoHangPopActivity.class, fenLeiExtra);

    }
}
