/*
 * Pairs a title with a checked flag for one row of a selectable list; the constructor sets both,
 * and setCheck can change the flag later.
 */
package bobo.com.taolehui.user.model.bean;

public class InvoiceSelectListItem {
    private boolean isCheck;
    private String title;

    public InvoiceSelectListItem(boolean isCheck, String title) {
        this.isCheck = isCheck;
        this.title = title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getTitle() {
        return title;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
