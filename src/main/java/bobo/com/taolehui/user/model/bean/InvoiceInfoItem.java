/*
 * Holds one invoice record as plain fields with a getter and setter for each, so other code can
 * fill it and read it back. Nothing is checked or derived here. Unset fields keep Java defaults: 0
 * for the numbers and null for the strings.
 */
package bobo.com.taolehui.user.model.bean;

public class InvoiceInfoItem {
    /**
     * Kept as a double, so a total such as 0.1 + 0.2 is stored as 0.30000000000000004; round or
     * format it before showing it.
     */
    private double amount;//	number	订单总价
    private String invoice_content;//	string	发票内容，为空时没有内容
    private String invoice_title;//String	发票抬头
    private int invoice_type;//Int32	发票类型
    private long seq_id;//	流水号
    private String taxpayer_id;//String	纳税人识别号
    private long uid;//	客户ID

    public int getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public double getAmount() {
        return amount;
    }

    public long getSeq_id() {
        return seq_id;
    }

    public long getUid() {
        return uid;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getInvoice_content() {
        return invoice_content;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getTaxpayer_id() {
        return taxpayer_id;
    }

    public void setInvoice_content(String invoice_content) {
        this.invoice_content = invoice_content;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setTaxpayer_id(String taxpayer_id) {
        this.taxpayer_id = taxpayer_id;
    }
}
