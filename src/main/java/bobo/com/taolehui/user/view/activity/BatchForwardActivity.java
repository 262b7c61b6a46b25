/*
 * Shows a list of goods for batch forwarding and hands the work to BatchForwardPresenter. The user
 * picks items and one of four forwarding styles. initView wires the adapter, the select-all box
 * and the four style boxes, which act as a single choice. initData reads the intent extra, starts
 * the first load and fetches system config; loadData then picks the normal or the HuoDong goods
 * list from getIsPopuOrtype. Bus events write shared MemoryData settings, and goodsForwad fills
 * the comma-joined id buffer that the forward-all button sends.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.serverAPI.SearchCommand;
import bobo.com.taolehui.home.model.serverAPI.SearchCommandAPI;
import bobo.com.taolehui.order.model.params.GoodsForwardParams;
import bobo.com.taolehui.user.model.event.PicListEvent;
import bobo.com.taolehui.user.model.event.PlListEvent;
import bobo.com.taolehui.user.model.event.SelectWLEvent;
import bobo.com.taolehui.user.model.event.WenZiEvent;
import bobo.com.taolehui.user.model.event.WlListEvent;
import bobo.com.taolehui.user.model.extra.GetGoodsListParamsExtra;
import bobo.com.taolehui.user.presenter.BatchForwardPresenter;
import bobo.com.taolehui.user.view.adapter.BatchForwardAdapter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.widget.MyTitleBar;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * page, refresh() and loadFail come from BaseRecyclerViewActivity, which pages GoodsItem rows
 * through the adapter returned by getAdapter().
 */
public class BatchForwardActivity extends BaseRecyclerViewActivity<BatchForwardPresenter, GetGoodsListResponse.GoodsItem> implements BatchForwardView<GetGoodsListResponse.GoodsItem> {
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.cb_all)
    CheckBox cbAll;

    private BatchForwardAdapter batchForwardAdapter;
    @BindView(R.id.cb_wy)
    CheckBox cb_wy;
    @BindView(R.id.cb_biaoge)
    CheckBox cb_biaoge;
    @BindView(R.id.cb_changtu)
    CheckBox cb_changtu;
    @BindView(R.id.cb_jiugongge)
    CheckBox cb_jiugongge;
    /**
     * Null until goodsForwad runs; afterwards holds every non-null goods id followed by a comma,
     * e.g. "5,8,".
     */
    private StringBuffer stringBuffer;

    @BindView(R.id.btn_batch)
    Button btn_batch;
    @BindView(R.id.btn_forward_all)
    Button btn_forward_all;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.tv_zuiduo)
    TextView tv_zuiduo;
    /**
     * Set in initData from the intent; loadData dereferences extra.getParams() without a check, so
     * it relies on initData having run first.
     */
    private GetGoodsListParamsExtra extra;

    private GoodsForwardParams params;
    private String goodsId;

    private MyTitleBar myTitleBar;

    /**
     * 检查全部是否选中
     */
    private boolean isALL = true;

    @Override
    protected void initTitle() {
        myTitleBar = getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT);
        // The right-hand title text opens the forward settings page through the tv_title_bar_right
        // case in onClickViews.
        myTitleBar.setTitleText(R.string.forward_all_title).setRightText(R.string.forward_set);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view plus a SearchCommand built for
        // SearchCommandAPI, which it uses for its server calls.
        mPresenter = new BatchForwardPresenter(BatchForwardActivity.this, this, new SearchCommand(SearchCommandAPI.class, this));
    }

    @Override
    protected void initView() {
        // The adapter is created and given its listener before super.initView(), so getAdapter()
        // returns a ready adapter from then on.
        batchForwardAdapter = new BatchForwardAdapter(mContext);
        batchForwardAdapter.setListener(listener);
        super.initView();
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // setIsALL(false) turns this listener off, so cbAll can be changed from code
                // without triggering checkAll or checkCancelAll.
                if (!isALL)//非全选时 dialog控制selected状态
                    return;
                // Checking selects items up to goodsSelectNum (default 9); unchecking clears all;
                // both then refresh the count in tv_count and the title bar.
                if (isChecked)
                    mPresenter.checkAll(goodsSelectNum);
                else
                    mPresenter.checkCancelAll();
                mPresenter.countNum(tv_count, myTitleBar);
            }
        });
        // The four style boxes behave like radio buttons: checking one unchecks the other three.
        // Those calls re-enter the other listeners with false, which do nothing, so there is no
        // loop. Unchecking a box changes nothing else.
        cb_wy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cb_biaoge.setChecked(false);
                    cb_changtu.setChecked(false);
                    cb_jiugongge.setChecked(false);
                    // cb_wy and cb_biaoge enable forward-all, while cb_changtu and cb_jiugongge
                    // disable it.
                    btn_forward_all.setEnabled(true);
                }
            }
        });

        cb_biaoge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cb_wy.setChecked(false);
                    cb_changtu.setChecked(false);
                    cb_jiugongge.setChecked(false);
                    btn_forward_all.setEnabled(true);
                }
            }
        });

        cb_changtu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cb_wy.setChecked(false);
                    cb_biaoge.setChecked(false);
                    cb_jiugongge.setChecked(false);
                    btn_forward_all.setEnabled(false);
                }
            }
        });

        cb_jiugongge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cb_wy.setChecked(false);
                    cb_biaoge.setChecked(false);
                    cb_changtu.setChecked(false);
                    btn_forward_all.setEnabled(false);
                }
            }
        });
    }

    protected void initData() {
        // The extra must be read before refresh(), because the load it starts reads extra's
        // params.
        extra = (GetGoodsListParamsExtra) getIntentExtra(GetGoodsListParamsExtra.getExtraName());
        refresh();
        mPresenter.sysConfigGetList();
    }

    /**
     * Whole percent from the WL events, stored in MemoryData as a fraction: 15 becomes 0.15.
     */
    private int bili = 0; //活动加价比例

    /**
     * 商品选择页面的参数设置
     */
    private int goodsSelectNum = 9;

    public BaseQuickAdapter getAdapter() {
        return batchForwardAdapter;
    }

    protected int getLayoutResId() {
        return R.layout.activity_batch_forward_list;
    }

    public void loadData() {
        // Shows the data panel before each request, hiding any empty panel left by an earlier
        // loadFail.
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
        // Both branches set the page index from the base class's page counter and the same fixed
        // page size. They also pass tv_count, the title bar and cbAll, so the presenter can update
        // the count and the select-all state after loading.
        if (extra.getParams().getIsPopuOrtype() != 1) {
            extra.getParams().setPageindex(page);
            extra.getParams().setPagerows(90000000);
            mPresenter.getGoodsList(extra.getParams(), tv_count, myTitleBar, cbAll, goodsSelectNum);
        } else {
            extra.getParams().setHuodong_id(extra.getParams().getHuodong_id());
            extra.getParams().setPageindex(page);
            extra.getParams().setPagerows(90000000);
            mPresenter.getHuoDongGoodsList(extra.getParams(), tv_count, myTitleBar, cbAll, goodsSelectNum);
        }
    }

    @OnClick({R.id.btn_jiajia, R.id.btn_batch, R.id.btn_forward_all, R.id.tv_title_bar_right})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_right:
                mPresenter.goToForwardSetPage();
                break;
            case R.id.btn_jiajia:
                mPresenter.showJiaJiaBox();
                break;
            case R.id.btn_batch:
                if (checkSelect())
                    mPresenter.batchForward(cb_wy, cb_biaoge, cb_changtu, cb_jiugongge);
                break;
            case R.id.btn_forward_all:
                // stringBuffer is only created in goodsForwad(); until that has run there is
                // nothing to forward, so the tap is ignored.
                if (stringBuffer == null)
                    break;
                goodsId = stringBuffer.toString();
                // Table style calls forwardAll with false and web style with true. With neither
                // checked, only goodsForward below runs, though the button is disabled for the
                // other two styles.
                if (cb_biaoge.isChecked())
                    mPresenter.forwardAll(extra, false);
                else if (cb_wy.isChecked()) {
                    mPresenter.forwardAll(extra, true);
                }
                params = new GoodsForwardParams();
                // Each tap builds fresh params with device type 2 and the joined ids, e.g. "5,8,".
                params.setDevice_type(2);
                params.setGoods_ids(goodsId);
                mPresenter.goodsForward(params);

                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(PlListEvent event) {
        if (event == null) {
            return;
        }
        if (event.getSelectItem() != null) {
            // 9 is passed to strToInt as its default. The value is kept in the field for the
            // select-all and item checks, and in MemoryData.
            goodsSelectNum = NumberFormatUtils.strToInt(event.getSelectItem().getValue(), 9);
            MemoryData.setGoodsSelectNum(goodsSelectNum);
            // The raw selected value replaces the "{$}" placeholder, e.g. "20" shows in the
            // forward_all_zuiduo text.
            String str = ResourceUtils.getString(R.string.forward_all_zuiduo).replace("{$}", event.getSelectItem().getValue());
            tv_zuiduo.setText(str);
        }
    }

    /**
     * 界面参数设置
     */
    @Subscribe
    public void onEvent(SelectWLEvent event) {
        if (event == null) {
            return;
        }
        if (event.getItem() != null) {
            // This handler always writes the rate, zero included. For example "20" gives bili 20,
            // a rate of 0.2 and the label pl_zhuanfa + "(+20%)".
            bili = NumberFormatUtils.strToInt(event.getItem().getValue());
            MemoryData.setMy_rate(bili / 100d);
            Logger.i(TAG, event.getItem().getValue() + "|" + event.getItem().getDesc() + "|" + bili);
            if (bili > 0) {
                btn_batch.setText(ResourceUtils.getString(R.string.pl_zhuanfa) + "(+" + event.getItem().getValue() + "%)");
            } else {
                btn_batch.setText(ResourceUtils.getString(R.string.pl_zhuanfa));
            }
        }
    }

    @Subscribe
    public void onEvent(WlListEvent event) {
        if (event == null) {
            return;
        }
        if (event.getSelectItem() != null) {
            // Unlike SelectWLEvent, this handler writes the rate only when bili > 0, so a zero
            // choice resets the label but leaves the previous rate in MemoryData.
            bili = NumberFormatUtils.strToInt(event.getSelectItem().getValue());
            Logger.i(TAG, event.getSelectItem().getValue() + "|" + event.getSelectItem().getDesc() + "|" + bili);
            if (bili > 0) {
                MemoryData.setMy_rate(bili / 100d);
                btn_batch.setText(ResourceUtils.getString(R.string.pl_zhuanfa) + "(+" + event.getSelectItem().getValue() + "%)");
            } else {
                btn_batch.setText(ResourceUtils.getString(R.string.pl_zhuanfa));
            }
        }
    }

    @Subscribe
    public void onEvent(PicListEvent event) {
        if (event == null) {
            return;
        }
        if (event.getSelectItem() != null) {
            // Only the item's sortno is kept, as the forward picture type.
            MemoryData.setForwardPicType(event.getSelectItem().getSortno());
        }
    }

    @Subscribe
    public void onEvent(WenZiEvent event) {
        if (event == null) {
            return;
        }
        if (event.getSelectItem() != null) {
            // The whole selected item is stored, not just its value.
            MemoryData.setConfigWenZi(event.getSelectItem());
        }
    }

    /**
     * 检查是否选择了转发方式
     */
    private boolean checkSelect() {
        // The presenter reads the style boxes itself, so batch forward needs at least one checked;
        // otherwise a toast is shown and the call is blocked.
        if (!cb_wy.isChecked() && !cb_biaoge.isChecked() && !cb_changtu.isChecked() && !cb_jiugongge.isChecked()) {
            showToast("请选择转发方式");
            return false;
        }
        return true;

    }

    public void loadFail(String errorMsg) {
        super.loadFail(errorMsg);
        // Error code "1000" on page 1 shows the empty panel. On later pages, and for any other
        // error, the loaded data stays visible. A null or empty message leaves both panels as they
        // were.
        if (!StringUtils.isEmpty(errorMsg)) {
            if (errorMsg.equals("1000")) {
                Logger.i("=====page===", page + "");
                if (page == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                }
            } else {
                ll_nodata.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateUI() {
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
    }

    /**
     * 设置状态栏是否全部选中
     *
     * @param isALL 是否全选
     */
    public void setIsALL(boolean isALL) {
        this.isALL = isALL;//用以标识在dialog弹出时，不要触发cbAll事件
    }

    /**
     * 拼接要转发的商品id，以逗号分隔
     */
    @Override
    public void goodsForwad(List<GetGoodsListResponse.GoodsItem> goodsItemList) {
        // Each call replaces the previous buffer and skips null items. An empty list gives an
        // empty, non-null buffer, so forward-all still sends "".
        stringBuffer = new StringBuffer();
        for (GetGoodsListResponse.GoodsItem goodsItem : goodsItemList) {
            if (goodsItem != null)
                stringBuffer.append(goodsItem.getGoods_id() + ",");
        }
    }

    /**
     * 商品选择到某商品时
     */
    private BatchForwardAdapter.OnBtnClickListener listener = new BatchForwardAdapter.OnBtnClickListener() {
        @Override
        public void OnCheckClick(GetGoodsListResponse.GoodsItem item, boolean isSelected) {
            // The presenter applies the tap against the current goodsSelectNum and may change
            // cbAll; the count is then recounted.
            mPresenter.checkClick(isSelected, item, BatchForwardActivity.this.goodsSelectNum, cbAll);
            mPresenter.countNum(tv_count, myTitleBar);
        }

        // An image tap passes the item's image list and the tapped index to the presenter.
        @Override
        public void OnPicClick(List<GetGoodsListResponse.ImgItem> imgItemList, int position) {

            ((BatchForwardPresenter) mPresenter).OnClickImage(imgItemList, position);
        }
    };


}
