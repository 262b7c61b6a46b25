/*
 * Groups a category_id with the paging values pageindex and pagerows into one mutable object whose
 * setters store values without checks.
 */
package bobo.com.taolehui.home.model.params;

public class GetBrandListParams {

    /**
     * All three fields start at 0, so any field left unset reads back as 0.
     */
    private long category_id;
    private int pageindex;
    private int pagerows;

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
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
