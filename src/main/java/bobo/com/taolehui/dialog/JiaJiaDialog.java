/*
 * Offers four mark-up choices for forwarding material, labelled from the config list given at
 * construction, and reports the choice as a SelectWLEvent on the bus. Options one to three post
 * the item at index 0 to 2, the second and third only if the member's maximum add rate reaches 1%
 * and 5%; option four opens ForwardWuLiaoDialog for a custom ratio.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.com.taolehui.user.model.event.SelectWLEvent;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.dialog.BaseDialog;

import java.util.List;

/**
 * 物料转发 的四种状态的 提示框
 */
public class JiaJiaDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_1, tv_2, tv_3, tv_4, tv_cancel;
    /**
     * Index i here pairs with index i of wlList, the same order getSelectItem uses.
     */
    private TextView[] txs = new TextView[4];

    private List<ConfigItem> wlList;


    public JiaJiaDialog(Context context, List<ConfigItem> wlList) {
        super(context, R.layout.dialog_jia_jia);
        this.wlList = wlList;
        setView();
    }

    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);

        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_1.setOnClickListener(this);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_2.setOnClickListener(this);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_3.setOnClickListener(this);
        tv_4 = (TextView) view.findViewById(R.id.tv_4);
        tv_4.setOnClickListener(this);

        txs[0] = tv_1;
        txs[1] = tv_2;
        txs[2] = tv_3;
        txs[3] = tv_4;

        setInfo();
    }

    private void setInfo() {
        if (wlList != null && wlList.size() > 0) {
            for (int i = 0; i < wlList.size(); i++) {
                // Null entries keep the layout's own text.
                if (wlList.get(i) != null) {
                    txs[i].setText(wlList.get(i).getDesc());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            this.dismiss();
        } else if (id == R.id.tv_1) {
            // The first option posts its item with no rate check.
            BusManager.getBus().post(new SelectWLEvent(getSelectItem(0)));
            this.dismiss();
        } else if (id == R.id.tv_2) {// 加价1%
            // The max rate is a fraction; scaled to percent, 0.03 gives 3, so this 1% option
            // passes while the 5% option below shows a toast and leaves the dialog open.
            float val = MemoryData.getMax_add_rate() * 100;
            if (val < 1) {
                Toaster.showShortToast("你的会员等级支持的最大加价比例是" + MemoryData.getMax_add_rate() + "，请重新设置");
            } else {
                BusManager.getBus().post(new SelectWLEvent(getSelectItem(1)));
                this.dismiss();
            }
        } else if (id == R.id.tv_3) {// 加价5%
            float val = MemoryData.getMax_add_rate() * 100;
            if (val < 5) {
                Toaster.showShortToast("你的会员等级支持的最大加价比例是" + MemoryData.getMax_add_rate() + "，请重新设置");
            } else {
                BusManager.getBus().post(new SelectWLEvent(getSelectItem(2)));
                this.dismiss();
            }
        } else if (id == R.id.tv_4) {
            // The ratio dialog is shown first and this one closed right after; the event is posted
            // later from its callback.
            showMyBiLi();
            this.dismiss();
        }
    }


    private void showMyBiLi() {
        // Taken before this dialog closes; it is null when wlList has fewer than four entries, and
        // a confirmed ratio is then dropped.
        final ConfigItem myItem = getSelectItem(3);
        ForwardWuLiaoDialog dialog = new ForwardWuLiaoDialog(mContext);
        dialog.setListener(new ForwardWuLiaoDialog.OnMyBtnClickListener() {
            @Override
            public void OnConfirm(int bili) {
                if (myItem == null) {
                    return;
                }
                // The ratio is written into the shared config item as text, so 8 becomes "8" in
                // the list entry itself.
                myItem.setValue(bili + "");
                BusManager.getBus().post(new SelectWLEvent(myItem));
            }
        });
        dialog.show();
    }


    /**
     * Returns wlList's entry at position, or null when the list is null, empty or too short.
     */
    private ConfigItem getSelectItem(int position) {
        if (wlList != null && wlList.size() > 0) {
            for (int i = 0; i < wlList.size(); i++) {
                if (position == i) {
                    return wlList.get(i);
                }
            }
        }
        return null;
    }
}
