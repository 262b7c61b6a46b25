/*
 * Wraps one ForwardListBean.listdate entry in a BaseExtra; it is fixed at construction, and
 * getParams returns that same reference.
 */
package bobo.com.taolehui.user.model.extra;

import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.general.common.model.BaseExtra;

public class ForwardDetailParamsExtra extends BaseExtra {
    private ForwardListBean.listdate params;

    public ForwardDetailParamsExtra(ForwardListBean.listdate params) {
        this.params = params;
    }

    public ForwardListBean.listdate getParams() {
        return params;
    }
}
