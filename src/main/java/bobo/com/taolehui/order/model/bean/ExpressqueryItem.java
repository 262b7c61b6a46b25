/*
 * Holds one parcel's tracking reply: the carrier name, the number in nu, and the ordered steps in
 * data, each an ExpressDetail with time, status and text. Getters only, so every value is filled
 * from outside this class.
 */
package bobo.com.taolehui.order.model.bean;

import java.util.List;

/**
 * Tracking of one parcel: carrier name, tracking number and its steps.
 */
public class ExpressqueryItem {

    private String express_name;
    private String nu;
    /**
     * Null until filled, since nothing here gives it a default.
     */
    private List<ExpressDetail> data;

    public String getExpress_name() {
        return express_name;
    }

    public String getNu() {
        return nu;
    }

    public List<ExpressDetail> getData() {
        return data;
    }

    /**
     * One tracking step; ftime is "yyyy-MM-dd HH:mm:ss".
     */
    public class ExpressDetail {
        private String ftime;
        private String status;
        private String context;

        public String getFtime() {
            return ftime;
        }

        public String getStatus() {
            return status;
        }

        public String getContext() {
            return context;
        }
    }
}
