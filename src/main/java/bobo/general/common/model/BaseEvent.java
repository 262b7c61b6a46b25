/*
 * The bus routes by class and ignores the tag, so receivers must compare the tag themselves.
 */
package bobo.general.common.model;

/**
 * Base of bus events; the tag lets a poster mark which screen an event is meant for.
 */
public class BaseEvent {
    private String tag;
    /** Optional text some events carry. */
    protected String msg;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
