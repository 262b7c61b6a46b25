/*
 * With no setters and no constructor, the fields stay null unless filled reflectively, as Gson
 * does.
 */
package bobo.general.common.model;

/**
 * Title and text of a maintenance notice.
 */
public class MaintainBean {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
