/*
 * Wraps a list of AllFenLeiBean items; getList returns null until setList has stored a list.
 */
package bobo.com.taolehui.home.model.response;

import bobo.com.taolehui.home.model.bean.AllFenLeiBean;

import java.util.List;

public class CategoryListResponse {

    private List<AllFenLeiBean> list;

    public List<AllFenLeiBean> getList() {
        return list;
    }

    public void setList(List<AllFenLeiBean> list) {
        this.list = list;
    }
}
