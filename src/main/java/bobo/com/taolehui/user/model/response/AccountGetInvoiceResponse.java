/*
 * Wraps a returned list of InvoiceInfoItem entries; the list reference is stored as given and is
 * null until setList is called.
 */
package bobo.com.taolehui.user.model.response;

import bobo.com.taolehui.user.model.bean.InvoiceInfoItem;

import java.util.List;

public class AccountGetInvoiceResponse {

    private List<InvoiceInfoItem> list;

    public List<InvoiceInfoItem> getList() {
        return list;
    }

    public void setList(List<InvoiceInfoItem> list) {
        this.list = list;
    }
}
