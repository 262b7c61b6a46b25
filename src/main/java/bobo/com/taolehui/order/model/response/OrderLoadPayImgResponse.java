/*
 * Holds one pay image URL string, which stays null until its setter is called.
 */
package bobo.com.taolehui.order.model.response;

public class OrderLoadPayImgResponse {
    private String pay_img_url;

    public String getPay_img_url() {
        return pay_img_url;
    }

    public void setPay_img_url(String pay_img_url) {
        this.pay_img_url = pay_img_url;
    }
}
