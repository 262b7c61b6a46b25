/*
 * Carries a city's full name and its id, kept as a String, in a BaseEvent; both are fixed at
 * construction and can only be read afterwards.
 */
package bobo.com.taolehui.user.model.event;

import bobo.general.common.model.BaseEvent;

public class CityEvent extends BaseEvent {
    private String cityAllName;
    private String cityId;

    public CityEvent(String cityAllName, String cityId) {
        this.cityAllName = cityAllName;
        this.cityId = cityId;
    }

    public String getCityAllName() {
        return cityAllName;
    }

    public String getCityId() {
        return cityId;
    }
}
