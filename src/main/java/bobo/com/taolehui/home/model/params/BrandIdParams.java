/*
 * Holds a single long brand_id, which reads back as 0 until setBrand_id is called.
 */
package bobo.com.taolehui.home.model.params;

public class BrandIdParams {

    private long brand_id;

    public long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(long brand_id) {
        this.brand_id = brand_id;
    }
}
