/*
 * Leaf level of the picker tree, stored in CityItem.dist: it has the same five text fields as
 * CityItem but no child list, so the chain ends here, and getPickerViewText returns cityName as
 * the option label.
 */
package bobo.com.taolehui.user.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 地址选择省市区
 */

public class DistItem implements IPickerViewData {
    /**
     * baiduCityId, cityId and weatherId are separate string ids, and nothing here enforces any
     * link between them.
     */
    private String baiduCityId;
    private String cityId;
    private String cityName;
    private String flag;
    private String weatherId;

    public String getBaiduCityId() {
        return baiduCityId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFlag() {
        return flag;
    }

    public String getWeatherId() {
        return weatherId;
    }

    public void setBaiduCityId(String baiduCityId) {
        this.baiduCityId = baiduCityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setWeatherId(String weatherId) {
        this.weatherId = weatherId;
    }

    @Override
    public String getPickerViewText() {
        return cityName;
    }
}
