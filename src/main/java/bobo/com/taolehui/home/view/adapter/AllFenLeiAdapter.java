/*
 * Shows category beans as list rows: rows whose is_root is 0 are hidden, and each root row shows
 * its name plus a panel of child-category buttons that folds open and shut. The child list comes
 * from the fragment's getSubMenuList, keyed by the root's category id. Both root names and child
 * buttons report clicks through OnBtnClickListener. The highlight compares category ids with a
 * selection held in MemoryData. When getSearchResoure() is 0 that selection is getCategoryItem;
 * for any other value it is getSearchCategoryItem.
 */
package bobo.com.taolehui.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.AllFenLeiBean;
import bobo.com.taolehui.home.view.fragment.AllFenLeiFragment;
import bobo.com.taolehui.utils.PhoneUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllFenLeiAdapter extends BaseQuickAdapter<AllFenLeiBean, BaseViewHolder> {

    /**
     * Receives the clicked bean for both root rows and child buttons, so it must be set through
     * setListener before rows can be tapped.
     */
    private OnBtnClickListener listener;
    /**
     * Supplies child categories to addMenuBtn, which runs for every visible root row; only the
     * two-argument constructor assigns it.
     */
    private AllFenLeiFragment fragment;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public AllFenLeiAdapter(Context mContext) {
        super(R.layout.list_allfenlei_item);
        // mContext is the field inherited from the base adapter; addMenuBtn uses it for dp
        // conversion, colours and inflation.
        this.mContext = mContext;
    }

    public AllFenLeiAdapter(Context mContext, AllFenLeiFragment fragment) {
        super(R.layout.list_allfenlei_item);
        this.mContext = mContext;
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AllFenLeiBean item) {
        // 判断item是否存在
        if (item == null) {
            return;
        }
        // 判断是否是根节点
        if (item.getIs_root() == 0) {
            // Non-root items stay in the data list, so their positions still exist; they are only
            // collapsed out of sight.
            baseViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        // Holders are recycled, and one hidden by a non-root item must be made visible again
        // before it shows a root row.
        baseViewHolder.itemView.setVisibility(View.VISIBLE);
        LinearLayout ll_item = baseViewHolder.getView(R.id.ll_item);
        LinearLayout ll_menu = baseViewHolder.getView(R.id.ll_menu);
        TextView tv_dian = baseViewHolder.getView(R.id.tv_dian);
        TextView tv_str = baseViewHolder.getView(R.id.tv_str);
        tv_str.setText(item.getCategory_name());
        tv_str.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItem(item);
            }
        });
        // If the chosen selection is null, no background is set, so the view keeps whatever
        // background it had from an earlier bind.
        if (MemoryData.getSearchResoure() == 0) {
            if (MemoryData.getCategoryItem() != null) {
                if (MemoryData.getCategoryItem().getCategory_id() == item.getCategory_id()) {
                    tv_str.setBackgroundResource(R.drawable.search_style_2);
                } else {
                    tv_str.setBackgroundResource(R.drawable.selector_text);
                }
            }
        } else {
            if (MemoryData.getSearchCategoryItem() != null) {
                if (MemoryData.getSearchCategoryItem().getCategory_id() == item.getCategory_id()) {
                    tv_str.setBackgroundResource(R.drawable.search_style_2);
                } else {
                    tv_str.setBackgroundResource(R.drawable.selector_text);
                }
            }
        }
        // The child buttons are rebuilt on every bind, so they always match the current item's
        // children.
        addMenuBtn(baseViewHolder, ll_menu, item);
        tv_dian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is shown with "-" on the toggle and hidden with "+"; each tap flips
                // the current state.
                if (ll_menu.getVisibility() == View.GONE) {
                    ll_menu.setVisibility(View.VISIBLE);
                    tv_dian.setText("-");
                } else {
                    ll_menu.setVisibility(View.GONE);
                    tv_dian.setText("+");
                }
            }
        });
    }

    /**
     * Adds one TextView to ll for each non-null child, 155dp by 30dp, and sets the toggle's text
     * colour: color_202125 when there are children, the white resource when there are none.
     */
    private void addMenuBtn(BaseViewHolder baseViewHolder, LinearLayout ll, AllFenLeiBean item) {
        if (item == null) {
            return;
        }
        // Without clearing, a recycled row would keep the buttons of the earlier item and append
        // new ones after them.
        ll.removeAllViews();
        TextView tv_dian = baseViewHolder.getView(R.id.tv_dian);
        int width = PhoneUtil.dp2px(mContext, 155);
        int height = PhoneUtil.dp2px(mContext, 30);
        List<AllFenLeiBean> menuList = fragment.getSubMenuList(item.getCategory_id());
        if (menuList.size() > 0) {
            tv_dian.setTextColor(mContext.getResources().getColor(R.color.color_202125));
        } else {
            tv_dian.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        for (int i = 0; i < menuList.size(); i++) {
            if (menuList.get(i) == null) {
                continue;
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        width, height
                );
                // setMargins takes raw pixels, so unlike the width and height these values are not
                // converted from dp.
                layoutParams.setMargins(100,12,0,0);
                // Inflated with no parent, so the layout params must be set on the view by hand
                // before it is added.
                TextView menuBtn = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_text_2, null);
                menuBtn.setText(menuList.get(i).getCategory_name());
                menuBtn.setLayoutParams(layoutParams);
                // The listener needs an effectively final copy of i. It indexes menuList,
                // including skipped null entries, so the clicked bean is the matching child even
                // when ll holds fewer views.
                int num = i;
                menuBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClickItem(menuList.get(num));
                    }
                });
                // Uses the same selection rule as the root row: getSearchResoure() of 0 compares
                // with getCategoryItem, anything else with getSearchCategoryItem.
                if (MemoryData.getSearchResoure() == 0) {
                    if (MemoryData.getCategoryItem() != null) {
                        if (MemoryData.getCategoryItem().getCategory_id() == menuList.get(i).getCategory_id()) {
                            menuBtn.setBackgroundResource(R.drawable.search_style_2);
                        } else {
                            menuBtn.setBackgroundResource(R.drawable.selector_text);
                        }
                    }
                } else {
                    if (MemoryData.getSearchCategoryItem() != null) {
                        if (MemoryData.getSearchCategoryItem().getCategory_id() == menuList.get(i).getCategory_id()) {
                            menuBtn.setBackgroundResource(R.drawable.search_style_2);
                        } else {
                            menuBtn.setBackgroundResource(R.drawable.selector_text);
                        }
                    }
                }
                ll.addView(menuBtn);
            }
        }
    }

    /**
     * Implemented by the host to react to a chosen category, whether a root or a child.
     */
    public interface OnBtnClickListener {
        void OnClickItem(AllFenLeiBean item);
    }
}
