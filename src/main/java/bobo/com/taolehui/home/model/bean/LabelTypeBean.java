/*
 * Integer label-type codes numbered 1 to 6, kept as compile-time constants for comparing against
 * int type fields.
 */
package bobo.com.taolehui.home.model.bean;

public class LabelTypeBean {

    public static final int ZHIBO = 1;
    public static final int YURE = 2;
    public static final int BAOKUAN = 3;
    public static final int JINGJIA = 4;
    public static final int HUODONG = 5;
    public static final int ZHIBOTWO = 6;

}
