/*
 * Request parameters carrying an order number, image data held as a String, and a file type
 * string. All three start null, and nothing here checks their format or size.
 */
package bobo.com.taolehui.order.model.params;

public class OrderUpPayImgParams {
    private String order_no;
    private String img_data;
    private String filetype;

    public void setImg_data(String img_data) {
        this.img_data = img_data;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getImg_data() {
        return img_data;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
