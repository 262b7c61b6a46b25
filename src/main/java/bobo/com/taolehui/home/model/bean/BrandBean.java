/*
 * Holds one brand entry: an id and a display name.
 */
package bobo.com.taolehui.home.model.bean;

/**
 * One brand of the brand list.
 */
public class BrandBean {

    /**
     * A long, matching the brand filter in LiveBroadcastFragment.
     */
    private long brand_id;
    private String brand_name;

    public long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(long brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
}
