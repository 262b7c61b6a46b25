/*
 * Carries invoice details to save: a long id, content, title, an int invoice type and a taxpayer
 * id. Every value goes through a plain accessor pair with no checks.
 */
package bobo.com.taolehui.user.model.params;

public class AccountWriteInvoiceParams {
    /**
     * A primitive long, so an unset id reads 0 rather than null; this class gives 0 no special
     * meaning.
     */
    private long id;
    private String invoice_content;
    private String invoice_title;
    private int invoicetype;
    private String taxpayer_id;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public int getInvoicetype() {
        return invoicetype;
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

    public void setInvoicetype(int invoicetype) {
        this.invoicetype = invoicetype;
    }

    public void setTaxpayer_id(String taxpayer_id) {
        this.taxpayer_id = taxpayer_id;
    }
}
