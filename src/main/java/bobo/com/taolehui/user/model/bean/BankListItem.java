/*
 * Wraps the bank choices in one list field. Each Bank pairs an id with a display name, and both
 * levels expose getters only.
 */
package bobo.com.taolehui.user.model.bean;

import java.util.List;

/**
 * Banks a withdrawal account may be opened with.
 */
public class BankListItem {

    private List<Bank> list;

    public List<Bank> getList() {
        return list;
    }

    /**
     * One bank.
     */
    public class Bank {
        private int bank_id;
        private String bank_name;

        public int getBank_id() {
            return bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}
