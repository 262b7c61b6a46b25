/*
 * Holds click counts for forwarded content: three running totals, uidnum, htmlnum and buttennum,
 * plus the same three for today. Each is an int with a plain getter and setter, and the class is
 * Serializable, so the whole set can pass through Java serialization.
 */
package bobo.com.taolehui.user.model.response;

import java.io.Serializable;

public class GetHyForwardClickNumResponse implements Serializable {

    private int uidnum;
    private int htmlnum;
    private int buttennum;

    /**
     * Each _today count pairs with the field of the same stem above; nothing here checks that a
     * today count stays at or below its total.
     */
    private int uidnum_today;
    private int htmlnum_today;
    private int buttennum_today;

    public int getUidnum() {
        return uidnum;
    }

    public void setUidnum(int uidnum) {
        this.uidnum = uidnum;
    }

    public int getHtmlnum() {
        return htmlnum;
    }

    public void setHtmlnum(int htmlnum) {
        this.htmlnum = htmlnum;
    }

    public int getButtennum() {
        return buttennum;
    }

    public void setButtennum(int buttennum) {
        this.buttennum = buttennum;
    }

    public int getUidnum_today() {
        return uidnum_today;
    }

    public void setUidnum_today(int uidnum_today) {
        this.uidnum_today = uidnum_today;
    }

    public int getHtmlnum_today() {
        return htmlnum_today;
    }

    public void setHtmlnum_today(int htmlnum_today) {
        this.htmlnum_today = htmlnum_today;
    }

    public int getButtennum_today() {
        return buttennum_today;
    }

    public void setButtennum_today(int buttennum_today) {
        this.buttennum_today = buttennum_today;
    }
}
