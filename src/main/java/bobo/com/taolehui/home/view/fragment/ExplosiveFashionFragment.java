/*
 * Reuses LiveBroadcastFragment as it is. setData writes two label types into the inherited params,
 * and each bus handler hands its event to the inherited helper of the same kind: getAllFenLei,
 * getBrand, getAD or refreshPage.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.com.taolehui.home.model.event.ADEvent;
import bobo.com.taolehui.home.model.event.AllFenLeiEvent;
import bobo.com.taolehui.home.model.event.BrandEvent;
import bobo.com.taolehui.home.model.event.RefreshPageEvent;
import bobo.general.common.busManger.Subscribe;

public class ExplosiveFashionFragment extends LiveBroadcastFragment {

    @Override
    protected void initData() {
        super.initData();
    }

    public void setData(int label_type,int base_label_type){
        params.setLabel_type(label_type);
        params.setBase_label_type(base_label_type);
    }

    @Override
    @Subscribe
    public void onEvent(AllFenLeiEvent event) {
        getAllFenLei(event);
    }

    @Override
    @Subscribe
    public void onEvent(BrandEvent event) {
        getBrand(event);
    }

    @Override
    @Subscribe
    public void onEvent(ADEvent event) {
        getAD(event);
    }

    @Override
    @Subscribe
    public void onEvent(RefreshPageEvent event) {
        refreshPage(event);
    }
}
