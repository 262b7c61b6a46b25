/*
 * Carries an avatar change as two strings, a file type and the header data itself; both are stored
 * exactly as given and are null until set.
 */
package bobo.com.taolehui.user.model.params;

public class AccountEditHeaderParams {

   private String filetype;
   private String headerdata;

    public String getFiletype() {
        return filetype;
    }

    public String getHeaderdata() {
        return headerdata;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setHeaderdata(String headerdata) {
        this.headerdata = headerdata;
    }
}
