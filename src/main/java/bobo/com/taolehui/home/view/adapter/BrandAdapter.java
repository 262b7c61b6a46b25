/*
 * Shows each brand as a single clickable text row, and a click passes the bean to
 * OnBtnClickListener. The brand whose brand_id matches the selection in MemoryData gets
 * color_FF8D04 text, and others get color_202125. That selection is getBrandItem when
 * getSearchResoure() is 0 and getSearchBrandItem otherwise.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.BrandBean;
import bobo.general.common.utils.ResourceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrandAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    /**
     * Must be set before rows are tapped, since each row's click calls it directly.
     */
    private OnBtnClickListener listener;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public BrandAdapter(Context mContext) {
        super(R.layout.list_brand_item);
        // Sets the inherited context field used by the base adapter.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BrandBean item) {
        // 判断item是否存在
        if (item == null) {
            return;
        }
        TextView tv_str = baseViewHolder.getView(R.id.tv_str);
        tv_str.setText(item.getBrand_name());
        tv_str.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItem(item);
            }
        });
        // When the chosen selection is null, no colour is set and a recycled row keeps its earlier
        // text colour.
        if (MemoryData.getSearchResoure() == 0) {
            if (MemoryData.getBrandItem() != null) {
                if (MemoryData.getBrandItem().getBrand_id() == item.getBrand_id()) {
                    tv_str.setTextColor(ResourceUtils.getColor(R.color.color_FF8D04));
                } else {
                    tv_str.setTextColor(ResourceUtils.getColor(R.color.color_202125));
                }
            }
        } else {
            if (MemoryData.getSearchBrandItem() != null) {
                if (MemoryData.getSearchBrandItem().getBrand_id() == item.getBrand_id()) {
                    tv_str.setTextColor(ResourceUtils.getColor(R.color.color_FF8D04));
                } else {
                    tv_str.setTextColor(ResourceUtils.getColor(R.color.color_202125));
                }
            }
        }
    }

    /**
     * Implemented by the host to receive the brand the user tapped.
     */
    public interface OnBtnClickListener {
        void OnClickItem(BrandBean item);
    }
}
