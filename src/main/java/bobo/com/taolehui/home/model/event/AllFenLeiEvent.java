/*
 * Carries a picked category's id and name over the bus. Both are fixed at construction.
 * LiveBroadcastFragment takes the id only from events whose tag is empty.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

/**
 * A category was picked; the tag "SearchType" marks a pick made for the search page.
 */
public class AllFenLeiEvent extends BaseEvent {

    private long category_id;
    private String category_name;

    public AllFenLeiEvent(long category_id, String category_name) {
        this.category_id = category_id;
        this.category_name = category_name;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
