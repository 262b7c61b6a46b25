/*
 * Getters only. Bank id, bank name, account number, account holder and branch name are all set
 * from outside this class, and bank_id is 0 until filled.
 */
package bobo.com.taolehui.user.model.bean;

/**
 * The user's withdrawal bank account.
 */
public class BankInfoItem {

    private int bank_id;
    private String bank_name;
    private String bank_account;
    private String bank_account_name;
    private String branch_bank_name;

    public int getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public String getBranch_bank_name() {
        return branch_bank_name;
    }
}
