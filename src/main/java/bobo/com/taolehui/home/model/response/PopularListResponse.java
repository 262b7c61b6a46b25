/*
 * Read-only holder for one page of promotions plus the total row count. PopularItem is a
 * non-static inner class, so each item keeps a reference to its page. The outer class being
 * Serializable is what lets an item be serialized together with that reference.
 */
package bobo.com.taolehui.home.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of promotions (huodong). Serializable because an item travels in PopularExtra.
 */
public class PopularListResponse implements Serializable {

    /**
     * The total over all pages, while list holds only the current page.
     */
    private int allrows;
    private List<PopularItem> list;

    public int getAllrows() {
        return allrows;
    }

    public List<PopularItem> getList() {
        return list;
    }

    /**
     * One promotion; huodong_status 0 not started, 1 running, 2 ended; an empty end_time means no end.
     */
    public class PopularItem implements Serializable {
        /**
         * Passed as is into HuoDongShareParams by PopularShareDialog.
         */
        private long huodong_id;
        private String huodong_title;
        /**
         * PopularShareDialog prefers this as the share title and uses huodong_title when it is
         * empty.
         */
        private String huodong_copy_title;
        private String huodong_content;
        private int huodong_status;
        private String begin_time;
        /**
         * Text, like begin_time; nothing here parses it.
         */
        private String end_time;
        private String img_url;

        public long getHuodong_id() {
            return huodong_id;
        }

        public String getHuodong_title() {
            return huodong_title;
        }

        public String getHuodong_copy_title() {
            return huodong_copy_title;
        }

        public String getHuodong_content() {
            return huodong_content;
        }

        public int getHuodong_status() {
            return huodong_status;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
