/*
 * Holds an advertisement list, where each AdListItem carries a name, an image address and a link
 * address. AdListItem is a non-static inner class, so each item belongs to an enclosing response.
 * Unlike the cart response, neither class implements Serializable.
 */
package bobo.com.taolehui.home.model.response;

import java.util.List;

public class SysconfigGetAdResponse {

    /**
     * Null until setAdlist is called; the getter returns this same reference.
     */
    private List<AdListItem> adlist;
    public List<AdListItem> getAdlist() {
        return adlist;
    }

    public void setAdlist(List<AdListItem> adlist) {
        this.adlist = adlist;
    }

    public class AdListItem {
        private String ad_name;
        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_name() {
            return ad_name;
        }

        private String img_url;

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getImg_url() {
            return img_url;
        }

        private String link_url;

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }

}
