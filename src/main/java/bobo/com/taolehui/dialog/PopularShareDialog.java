/*
 * Lets the user set how a promotion is shared: an editable title, a hide-stock box and a
 * whole-percent markup stepped by minus and plus. The constructor stores the item and the page
 * flag, then builds the view from them. Confirm checks the title and builds HuoDongShareParams. It
 * posts them on the bus inside a PopularShareEvent and closes the dialog, so the dialog never
 * calls the server itself. Cancel only closes it.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.event.PopularShareEvent;
import bobo.com.taolehui.home.model.params.HuoDongShareParams;
import bobo.com.taolehui.home.model.response.PopularListResponse;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.dialog.BaseDialog;

/**
 * 活动分享 设置框: share title, hide the stock, price markup. Confirm posts a PopularShareEvent
 * with the flag of the page that opened it (0 list, 1 detail).
 */
public class PopularShareDialog extends BaseDialog implements View.OnClickListener {

    private PopularListResponse.PopularItem item;
    private int flag;
    private EditText et_share_title;
    private CheckBox cb_no_store;
    private TextView tv_show;
    /** Markup in whole percent. */
    private int bili = 0;

    public PopularShareDialog(Context context, PopularListResponse.PopularItem item, int flag) {
        super(context, R.layout.dialog_popular_share);
        this.item = item;
        this.flag = flag;
        // setView reads item, so the fields must be assigned before this call.
        setView();
    }

    private void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        et_share_title = (EditText) view.findViewById(R.id.et_share_title);
        // The copy title is the activity's own share text; the plain title stands in for it.
        String title = item.getHuodong_copy_title();
        // An empty copy title falls back to the plain title. If both are empty, the field starts
        // blank and confirm refuses it until something is typed.
        et_share_title.setText(StringUtils.isEmpty(title) ? item.getHuodong_title() : title);
        cb_no_store = (CheckBox) view.findViewById(R.id.cb_no_store);
        tv_show = (TextView) view.findViewById(R.id.tv_show);
        // The markup always starts at 0 for a new dialog; no earlier value is restored.
        tv_show.setText(bili + "");
        view.findViewById(R.id.tv_jian).setOnClickListener(this);
        view.findViewById(R.id.tv_jia).setOnClickListener(this);
        view.findViewById(R.id.btn_cancle).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancle) {
            dismiss();
        } else if (id == R.id.tv_jian) {
            // Minus stops at 0 without a message, unlike plus at its upper limit.
            if (bili > 0) {
                bili--;
                tv_show.setText(bili + "");
            }
        } else if (id == R.id.tv_jia) {
            // Same limit as a goods forward: the member level's max rate, a fraction.
            if ((bili + 1) > (MemoryData.getMax_add_rate() * 100)) {
                // The limit is the member rate as a fraction times 100. For example, a rate of 0.5
                // gives 50, so at bili 50 a press tries 51, which is over 50: the toast shows and
                // the value stays.
                Toaster.showShortToast("你的会员等级支持的最大加价比例是" + MemoryData.getMax_add_rate() + "，请重新设置");
            } else {
                bili++;
                tv_show.setText(bili + "");
            }
        } else if (id == R.id.btn_confirm) {
            // The title is trimmed, so a title made only of spaces counts as empty.
            String title = et_share_title.getText().toString().trim();
            if (StringUtils.isEmpty(title)) {
                Toaster.showShortToast(ResourceUtils.getString(R.string.popular_share_title_hint));
                return;
            }
            HuoDongShareParams params = new HuoDongShareParams();
            params.setHuodong_id(item.getHuodong_id());
            params.setShare_title(title);
            // no_store is 1 when the hide-stock box is checked, else 0.
            params.setNo_store(cb_no_store.isChecked() ? 1 : 0);
            // Whole percent goes back to a fraction on the same scale as getMax_add_rate(); for
            // example, 15 becomes 0.15.
            params.setAdd_rate(bili / 100d);
            // Receivers tell the list page from the detail page by flag. The dialog closes right
            // after posting and waits for no result.
            BusManager.getBus().post(new PopularShareEvent(flag, params));
            dismiss();
        }
    }
}
