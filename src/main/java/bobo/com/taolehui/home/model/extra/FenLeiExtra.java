/*
 * Carries one int type as a BaseExtra; the constructor fixes it and this class offers no setter to
 * change it.
 */
package bobo.com.taolehui.home.model.extra;

import bobo.general.common.model.BaseExtra;

public class FenLeiExtra extends BaseExtra {

    private int type;

    public FenLeiExtra(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
