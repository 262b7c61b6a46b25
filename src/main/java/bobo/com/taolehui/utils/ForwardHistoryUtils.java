/*
 * Merges newly forwarded goods into the stored id list. It parses the stored JSON, moves each id
 * to the front, and writes the whole list back.
 */
package bobo.com.taolehui.utils;

import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Forward history: the ids of the goods the user has forwarded, newest first, each once, kept as a
 * JSON array in MemoryData (and so on disk).
 */
public class ForwardHistoryUtils {

    /**
     * Synchronized so two callers cannot both read the old list and lose each other's ids.
     */
    public static synchronized void addForwardHistory(List<GetGoodsListResponse.GoodsItem> goods) {
        if (goods == null || goods.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        List<Long> ids = null;
        String stored = MemoryData.getForwardHistory();
        if (!StringUtils.isEmpty(stored)) {
            ids = gson.fromJson(stored, new TypeToken<List<Long>>() {
            }.getType());
        }
        if (ids == null) {
            ids = new ArrayList<>();
        }
        for (GetGoodsListResponse.GoodsItem item : goods) {
            if (item == null) {
                continue;
            }
            Long id = item.getGoods_id();
            // id is a Long, so this calls remove(Object) and drops the earlier copy rather than
            // removing by index. With stored [5, 3] and goods 3 then 7, the list becomes [3, 5]
            // and then [7, 3, 5].
            ids.remove(id);
            ids.add(0, id);
        }
        MemoryData.setForwardHistory(gson.toJson(ids));
    }
}
