/*
 * Holds one invoice image URL string, which stays null until its setter is called.
 */
package bobo.com.taolehui.order.model.response;

public class OrderUpInvoiceImgResponse {
    private String invoice_img_url;

    public String getInvoice_img_url() {
        return invoice_img_url;
    }

    public void setInvoice_img_url(String invoice_img_url) {
        this.invoice_img_url = invoice_img_url;
    }
}
