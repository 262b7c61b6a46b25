// Stand-in for the customer-service chat SDK (com.sytatia.botlib.VisitorInfo), written from its callers.
package com.sytatia.botlib;

/** Who the visitor is, as the business system knows them. */
public class VisitorInfo {
    public String userId;
    public String userName;
    public String phone;
    public String nickName;
    public String company;
    public String remarks;
}
