/*
 * Holds one entry of a follow list as a long id, an image URL, a name and an is_follow int, each
 * behind a plain getter and setter.
 */
package bobo.com.taolehui.user.model.bean;

/**
 * 关注列表Item
 */

public class FollowListItem {
    private long id;
    private String img_url;
    /**
     * An int rather than a boolean; when unset it reads as 0.
     */
    private int is_follow;
    private String name;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setName(String name) {
        this.name = name;
    }
}
