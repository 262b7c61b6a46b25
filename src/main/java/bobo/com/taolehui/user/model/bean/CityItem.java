/*
 * Forms the middle level of a three-level picker tree: a CityList holds CityItem entries, and each
 * CityItem holds its DistItem entries in dist. The picker calls getPickerViewText for each
 * option's label, which is cityName.
 */
package bobo.com.taolehui.user.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 地址选择
 */
public class CityItem implements IPickerViewData {
    private String baiduCityId;
    private String cityId;
    private String cityName;
    private String flag;
    private String weatherId;
    /**
     * Null until set, so code walking the tree must check it before reading districts.
     */
    private List<DistItem> dist;

    public List<DistItem> getDist() {
        return dist;
    }

    public void setDist(List<DistItem> dist) {
        this.dist = dist;
    }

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

    /**
     * A null cityName gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return cityName;
    }
}
