/*
 * Has both getter and setter, so one class serves to send an id and to read one back; id is 0
 * until set.
 */
package bobo.com.taolehui.user.model.params;

/**
 * Request (or reply) body with one record id.
 */
public class IdParams {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
