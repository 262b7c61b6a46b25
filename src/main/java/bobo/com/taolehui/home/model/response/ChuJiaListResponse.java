/*
 * Read-only holder for a parsed reply of bid records. Each bid exposes the bidder's name, bid
 * price, time, rank and a status message. There are no setters, so values come only from parsing.
 */
package bobo.com.taolehui.home.model.response;

import java.util.List;

/**
 * Bid records of one auction.
 */
public class ChuJiaListResponse {

    private List<ChuJiaItem> list;

    public List<ChuJiaItem> getList() {
        return list;
    }

    /**
     * One bid: who, how much, when; order_station 1, 2 or 3 is the bidder's rank.
     */
    public class ChuJiaItem {
        private String username;
        /**
         * A double, so formatting for display is left to whoever reads it.
         */
        private double my_price;
        /**
         * Kept as text; nothing here parses it into a date.
         */
        private String create_time;
        private int order_station;
        /**
         * Free text taken as the server sends it.
         */
        private String status_msg;

        public String getUsername() {
            return username;
        }

        public double getMy_price() {
            return my_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getOrder_station() {
            return order_station;
        }

        public String getStatus_msg() {
            return status_msg;
        }
    }
}
