/*
 * Carries paging for an invite-code list as rows per page and a page index; both are ints that
 * read 0 until set, and no range is enforced.
 */
package bobo.com.taolehui.user.model.params;

public class AccountGetInviteCodeParams {
    private int pagerows;

    public void setPagerows(int pagerows) {
        this.pagerows = pagerows;
    }

    public int getPagerows() {
        return pagerows;
    }

    private int pageindex;

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPageindex() {
        return pageindex;
    }
}
