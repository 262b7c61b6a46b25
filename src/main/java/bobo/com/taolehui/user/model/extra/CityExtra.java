/*
 * Holds one long id in a BaseExtra, fixed at construction.
 */
package bobo.com.taolehui.user.model.extra;

import bobo.general.common.model.BaseExtra;

public class CityExtra extends BaseExtra {
    private long id;

    public CityExtra(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
