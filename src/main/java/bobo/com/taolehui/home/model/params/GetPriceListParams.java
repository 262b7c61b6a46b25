/*
 * Holds a base_label_type, a jingjia_config_id and paging values as one mutable, Serializable
 * object with plain accessors.
 */
package bobo.com.taolehui.home.model.params;

import java.io.Serializable;

public class GetPriceListParams implements Serializable{

    private int base_label_type;
    /**
     * A long, unlike the int label and paging fields beside it; all four fields start at 0.
     */
    private long jingjia_config_id;
    /**
     * pageindex and pagerows are stored as given, so zero or negative values pass through
     * unchecked.
     */
    private int pageindex;
    private int pagerows;


    public int getBase_label_type() {
        return base_label_type;
    }

    public void setBase_label_type(int base_label_type) {
        this.base_label_type = base_label_type;
    }

    public long getJingjia_config_id() {
        return jingjia_config_id;
    }

    public void setJingjia_config_id(long jingjia_config_id) {
        this.jingjia_config_id = jingjia_config_id;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagerows() {
        return pagerows;
    }

    public void setPagerows(int pagerows) {
        this.pagerows = pagerows;
    }
}
