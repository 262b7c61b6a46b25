/*
 * Holds one forward detail as plain fields with getters and setters and no logic. It has the
 * twelve fields of ForwardListBean.listdate other than d_num and b_num, but unlike that class it
 * is not Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package bobo.com.taolehui.user.model.bean;

/**
 * 转发详情
 */

public class ForwardWebBean {
   private long fj_main_id;
   private long uid;
   private String html_img;
   private String relay_url;
   private String html_title;
   private String html_copy_title;
   /**
    * jj_content is a String here but a double in listdate, so copying between them needs a
    * conversion such as Double.parseDouble, which throws NumberFormatException on non-numeric
    * text.
    */
   private String jj_content;
   private String html_content;
   /**
    * creat_time is kept as text, with no parsing here.
    */
   private  String creat_time;
   /**
    * is_del and sb_type are ints that read 0 when unset.
    */
   private  int is_del;
   private int sb_type;
   private long main_id;

    public long getMain_id() {
        return main_id;
    }

    public void setMain_id(long main_id) {
        this.main_id = main_id;
    }

    public String getHtml_title() {
        return html_title;
    }

    public void setHtml_title(String html_title) {
        this.html_title = html_title;
    }

    public String getHtml_copy_title() {
        return html_copy_title;
    }

    public void setHtml_copy_title(String html_copy_title) {
        this.html_copy_title = html_copy_title;
    }

    public String getHtml_content() {
        return html_content;
    }

    public void setHtml_content(String html_content) {
        this.html_content = html_content;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public String getRelay_url() {
        return relay_url;
    }

    public void setRelay_url(String relay_url) {
        this.relay_url = relay_url;
    }

    public long getFj_main_id() {
        return fj_main_id;
    }

    public void setFj_main_id(long fj_main_id) {
        this.fj_main_id = fj_main_id;
    }

    public String getJj_content() {
        return jj_content;
    }

    public void setJj_content(String jj_content) {
        this.jj_content = jj_content;
    }

    public int getSb_type() {
        return sb_type;
    }

    public void setSb_type(int sb_type) {
        this.sb_type = sb_type;
    }

    public String getHtml_img() {
        return html_img;
    }

    public void setHtml_img(String html_img) {
        this.html_img = html_img;
    }
}
