/*
 * Bundles the values of a goods-list query into one mutable, Serializable object. Every field has
 * a plain getter and setter with no checks. All field types are primitives or String, so default
 * Java serialization covers each field.
 */
package bobo.com.taolehui.home.model.params;

import java.io.Serializable;

public class GetGoodsListParams implements Serializable {
    /**
     * title and selkey start as null, and every numeric field except isPopuOrtype starts at 0.
     */
    private String title;
    private int base_label_type;
    private long huodong_id;
    /**
     * Starts at -1 rather than 0, so a stored 0 can be told apart from a value that was never set.
     */
    private int isPopuOrtype = -1;
    private int label_type;
    private long brand_id;
    private long category_id;
    private String selkey;
    /**
     * pageindex and pagerows are stored as given, so zero or negative values pass through
     * unchanged.
     */
    private int pageindex;
    private int pagerows;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBase_label_type() {
        return base_label_type;
    }

    public void setBase_label_type(int base_label_type) {
        this.base_label_type = base_label_type;
    }

    public int getIsPopuOrtype() {
        return isPopuOrtype;
    }

    public void setIsPopuOrtype(int isPopuOrtype) {
        this.isPopuOrtype = isPopuOrtype;
    }

    public long getHuodong_id() {
        return huodong_id;
    }

    public void setHuodong_id(long huodong_id) {
        this.huodong_id = huodong_id;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(long brand_id) {
        this.brand_id = brand_id;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getSelkey() {
        return selkey;
    }

    public void setSelkey(String selkey) {
        this.selkey = selkey;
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
