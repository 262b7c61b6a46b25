/*
 * Groups the body of a web-page share request. Request holds the page's titles, content, image, a
 * delete flag, an id, two text or type fields and a goodslist of RequestListData entries. Each
 * entry pairs a long goods_id with a double goods_bj and an int goods_bj_dw. Both nested classes
 * are static, so each can be created alone, without a ShareWebIdParams instance; the outer class
 * has no fields of its own.
 */
package bobo.com.taolehui.user.model.params;

import java.util.List;

public class ShareWebIdParams {

    /**
     * A plain bean: its strings start null, its numbers start at 0, and goodslist stays null until
     * setGoodslist runs.
     */
    public static class Request{
        private String html_title;
        private String html_copy_title;
        private String html_content;

        /**
         * An int flag rather than a boolean; any value passed to the setter is stored unchanged.
         */
        private int is_del;

        private long fj_main_id;

        private String jj_content;
        private int sb_type;
        private String html_img;

        private List<RequestListData> goodslist;


        public String getHtml_title() {
            return html_title;
        }

        public void setHtml_title(String html_title) {
            this.html_title = html_title;
        }

        public String getHtml_copy_title() {
            return html_copy_title;
        }

        public void setHtml_copy_title(String html_copy_title) {
            this.html_copy_title = html_copy_title;
        }

        public String getHtml_content() {
            return html_content;
        }

        public void setHtml_content(String html_content) {
            this.html_content = html_content;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public long getFj_main_id() {
            return fj_main_id;
        }

        public void setFj_main_id(long fj_main_id) {
            this.fj_main_id = fj_main_id;
        }

        public String getJj_content() {
            return jj_content;
        }

        public void setJj_content(String jj_content) {
            this.jj_content = jj_content;
        }

        public int getSb_type() {
            return sb_type;
        }

        public void setSb_type(int sb_type) {
            this.sb_type = sb_type;
        }

        public String getHtml_img() {
            return html_img;
        }

        public void setHtml_img(String html_img) {
            this.html_img = html_img;
        }

        public List<RequestListData> getGoodslist() {
            return goodslist;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show up
         * through getGoodslist.
         */
        public void setGoodslist(List<RequestListData> goodslist) {
            this.goodslist = goodslist;
        }
    }
    /**
     * Each entry is told apart only by its goods_id; duplicate ids in one goodslist are not
     * detected here.
     */
    public static class RequestListData{
        private double goods_bj;

        private int goods_bj_dw;

        private long goods_id;

        public double getGoods_bj() {
            return goods_bj;
        }

        public void setGoods_bj(double goods_bj) {
            this.goods_bj = goods_bj;
        }

        public int getGoods_bj_dw() {
            return goods_bj_dw;
        }

        public void setGoods_bj_dw(int goods_bj_dw) {
            this.goods_bj_dw = goods_bj_dw;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }
    }

}
