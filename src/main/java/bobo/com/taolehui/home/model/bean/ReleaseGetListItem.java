/*
 * Plain data holder for one release list entry, with creation time and release number as strings
 * and a list type as an int, each with a getter and setter. GetUploadNewInfoEvent carries lists of
 * these.
 */
package bobo.com.taolehui.home.model.bean;

public class ReleaseGetListItem {

    private String create_time;
    /**
     * Reads as 0 until setList_type is called.
     */
    private int list_type;
    private String release_no;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getList_type() {
        return list_type;
    }

    public String getRelease_no() {
        return release_no;
    }

    public void setList_type(int list_type) {
        this.list_type = list_type;
    }

    public void setRelease_no(String release_no) {
        this.release_no = release_no;
    }
}
