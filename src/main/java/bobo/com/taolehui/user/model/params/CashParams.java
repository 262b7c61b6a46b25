/*
 * Carries a withdrawal request: the long id of the chosen bank record and the amount as a double.
 * Both read 0 until set, and neither is checked here.
 */
package bobo.com.taolehui.user.model.params;

public class CashParams {

    private long cash_bank_id;
    private double cash_amt;

    public long getCash_bank_id() {
        return cash_bank_id;
    }

    public void setCash_bank_id(long cash_bank_id) {
        this.cash_bank_id = cash_bank_id;
    }

    public double getCash_amt() {
        return cash_amt;
    }

    public void setCash_amt(double cash_amt) {
        this.cash_amt = cash_amt;
    }
}
