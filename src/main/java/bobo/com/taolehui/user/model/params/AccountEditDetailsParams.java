/*
 * The six fields are set one by one and have no getters, so they are read only when serialized.
 * Unset strings stay null and unset codes stay 0.
 */
package bobo.com.taolehui.user.model.params;

/**
 * Profile details; sex and customer_type are codes chosen on the form.
 */
public class AccountEditDetailsParams {

    private int sex;
    private String real_name;
    private String company_name;
    private String address;
    private String contact_mobile;
    private int customer_type;

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }
}
