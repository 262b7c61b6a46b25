/*
 * Read-only reply holder shared by two lookups. It holds either a list of matching codes, or one
 * code with its manufacturer and recommended price. The fields the other lookup would fill stay at
 * their defaults.
 */
package bobo.com.taolehui.home.model.response;

import java.util.List;

/**
 * Part-number lookup: the matching codes (list), or the price of one code (code, manufacturer, rec_price).
 */
public class InquiryResponse {

    private String code;
    private String manufacturer;
    private double rec_price;
    private List<Inquerycode> list;

    public String getCode() {
        return code;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public double getRec_price() {
        return rec_price;
    }

    public List<Inquerycode> getList() {
        return list;
    }

    /**
     * One matching part number.
     */
    public class Inquerycode {
        /**
         * Belongs to each list entry and is separate from the outer code field.
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
