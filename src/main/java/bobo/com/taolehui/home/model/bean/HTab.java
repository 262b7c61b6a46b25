/*
 * Holds a channel tab's name, fixed when the tab is created.
 */
package bobo.com.taolehui.home.model.bean;

/**
 * One home-page channel tab, by its name.
 */
public class HTab {

    private String name;

    public HTab(String name) {
        this.name = name;
    }
}
