/*
 * Carries bank card details: an int bank id, the account number, the branch name, the account
 * holder name and a code. All are stored exactly as set, with no format check.
 */
package bobo.com.taolehui.user.model.params;

public class EditCashBankParams {
    /**
     * This bank id is an int, while CashParams names its bank record through a long cash_bank_id;
     * the two are separate fields, and nothing here links one to the other.
     */
    private int bank_id;
    private String bank_account;
    private String branch_bank_name;
    private String bank_account_name;
    private String code;

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBranch_bank_name() {
        return branch_bank_name;
    }

    public void setBranch_bank_name(String branch_bank_name) {
        this.branch_bank_name = branch_bank_name;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
