/*
 * Holds one category entry for the category lists: id, name, a root flag and the parent link. It
 * is plain data with a getter and setter per field and does no checking; the flag and link are
 * kept as the server sends them.
 */
package bobo.com.taolehui.home.model.bean;

/**
 * One category; is_root 1 marks a top-level entry, parent_id links a sub-category to its root.
 */
public class AllFenLeiBean {

    /**
     * A long, the same type AllFenLeiEvent carries and LiveBroadcastFragment filters by.
     */
    private long category_id;
    private String category_name;
    private int is_root;
    private int parent_id;

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getIs_root() {
        return is_root;
    }

    public void setIs_root(int is_root) {
        this.is_root = is_root;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
