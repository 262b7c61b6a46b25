/*
 * Event pairing a brand id with its name; both are fixed at construction and only readable
 * afterwards.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class BrandEvent extends BaseEvent {

    private long brand_id;
    private String brand_name;

    public BrandEvent(long brand_id, String brand_name) {
        this.brand_id = brand_id;
        this.brand_name = brand_name;
    }

    public long getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }
}
