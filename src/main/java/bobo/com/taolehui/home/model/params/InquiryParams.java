/*
 * Pairs two Strings, code and prodate, both null until set. prodate is kept as text, so any date
 * format is left to the caller.
 */
package bobo.com.taolehui.home.model.params;

public class InquiryParams {

    private String code;
    private String prodate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProdate() {
        return prodate;
    }

    public void setProdate(String prodate) {
        this.prodate = prodate;
    }
}
