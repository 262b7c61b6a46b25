/*
 * Holds a fixed list of tab entries built once in a static initializer, in insertion order;
 * getSelected returns that same list instance to every caller, so any change made through it is
 * seen by all callers.
 */
package bobo.com.taolehui.home.model.bean;

import java.util.ArrayList;
import java.util.List;

public class HTabDb{

    /**
     * 选择项
     */
    private static final List<HTab> Selected = new ArrayList<>();

    static {
        Selected.add(new HTab("直播"));
        Selected.add(new HTab("预热"));
    }

    /**
     * 获取选择的项目频道
     */
    public static List<HTab> getSelected() {
        return Selected;
    }

}
