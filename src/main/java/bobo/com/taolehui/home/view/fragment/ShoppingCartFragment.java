/*
 * Runs the cart tab. Rows are loaded through the presenter into one adapter created in initView,
 * and a failure code "1000" empties the list and zeroes the badge. Check, quantity and delete
 * actions from the rows go to the presenter. After those actions updateTotal asks the presenter
 * for the price and button state, then sets the select-all box from the presenter's own list. The
 * edit toggle only swaps which bottom button is visible.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.event.RefreshShppingCartCountEvent;
import bobo.com.taolehui.home.model.response.ShoppingCartGetAllResponse;
import bobo.com.taolehui.home.presenter.ShoppingCartPresenter;
import bobo.com.taolehui.home.view.adapter.ShoppingCartAdapter;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart tab: the cart rows with check boxes and quantities, the total of the checked rows, and
 * either "settle" or (in edit mode) "delete the checked rows". Reloads each time it is shown.
 */
public class ShoppingCartFragment extends BaseMvpFragment<ShoppingCartPresenter>
        implements ShoppingCartView<ShoppingCartGetAllResponse.ProductItem>, View.OnClickListener {

    private RecyclerView recyclerView;
    private LinearLayout llNoData;
    private LinearLayout llBottom;
    private CheckBox cbAll;
    private TextView tvTotalPrice;
    private TextView tvEdit;
    private Button btnConfirmSubmit;
    private Button btnDeleteSelect;
    private ShoppingCartAdapter adapter;
    /**
     * False means the settle button shows; true means the delete-selected button shows. It is not
     * reset by reloads.
     */
    private boolean editMode = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initPresenter() {
        // getActivity() is cast to MvpActivity, so another host activity throws ClassCastException
        // here.
        mPresenter = new ShoppingCartPresenter(this, mContext, this, new OrderCommad((MvpActivity) getActivity()));
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        llNoData = rootView.findViewById(R.id.ll_nodata);
        llBottom = rootView.findViewById(R.id.ll_bottom);
        cbAll = rootView.findViewById(R.id.cb_all);
        tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
        tvEdit = rootView.findViewById(R.id.tv_cart_edit);
        btnConfirmSubmit = rootView.findViewById(R.id.btn_confirm_submit);
        btnDeleteSelect = rootView.findViewById(R.id.btn_delete_select);
        // Starts empty and is replaced in place by loadSuccess; the listener is attached before
        // the adapter reaches the RecyclerView.
        adapter = new ShoppingCartAdapter(mContext, new ArrayList<ShoppingCartGetAllResponse.ProductItem>());
        adapter.setListener(listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        cbAll.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        btnConfirmSubmit.setOnClickListener(this);
        btnDeleteSelect.setOnClickListener(this);
        rootView.findViewById(R.id.btn_go_home).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    public void refreshData() {
        // The adapter is handed over, so the presenter can work with the same instance this
        // fragment shows.
        mPresenter.shoppingCartGetAll(adapter);
    }

    @Override
    public void loadSuccess(List<ShoppingCartGetAllResponse.ProductItem> list) {
        // Rows come unchecked from the server, so nothing is selected after a load.
        adapter.replaceData(list == null ? new ArrayList<ShoppingCartGetAllResponse.ProductItem>() : list);
        // An empty result hides the bottom bar too, so neither settle nor delete can be pressed
        // with no rows.
        showEmpty(adapter.getData().isEmpty());
        cbAll.setChecked(false);
        tvTotalPrice.setText("¥0.00");
    }

    @Override
    public void loadFail(String code) {
        // "1000": the cart is empty now, so the badge goes to 0 as well.
        if ("1000".equals(code)) {
            // Timers are stopped before the rows holding them are dropped.
            adapter.cancelAllTimers();
            adapter.replaceData(new ArrayList<ShoppingCartGetAllResponse.ProductItem>());
            showEmpty(true);
            BusManager.getBus().post(new RefreshShppingCartCountEvent(false, 0));
        }
    }

    /**
     * Toggles the no-data layout against the list and the bottom bar as one switch, so they never
     * show together.
     */
    private void showEmpty(boolean empty) {
        llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        llBottom.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The price and the submit button are filled by the presenter. Select-all is true only when
     * the list is non-empty and every non-null row is checked. Example: 3 rows with 2 checked
     * gives false, 3 of 3 gives true, and an empty list gives false.
     */
    private void updateTotal() {
        mPresenter.calculationPriceAndQuantity(tvTotalPrice, btnConfirmSubmit);
        boolean all = !mPresenter.shoppingCartList.isEmpty();
        for (ShoppingCartGetAllResponse.ProductItem item : mPresenter.shoppingCartList) {
            if (item != null && !item.isCheck()) {
                all = false;
            }
        }
        cbAll.setChecked(all);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_all:
                // A CheckBox toggles before its click listener runs, so isChecked() already gives
                // the state the user just chose.
                if (cbAll.isChecked()) {
                    mPresenter.checkAll();
                } else {
                    mPresenter.checkCancelAll();
                }
                // Every row's check may have changed, so the whole list is redrawn rather than one
                // item.
                adapter.notifyDataSetChanged();
                updateTotal();
                break;
            case R.id.tv_cart_edit:
                // Only the label and the buttons change; the rows and their checks are kept.
                editMode = !editMode;
                tvEdit.setText(editMode ? R.string.home_cart_done : R.string.home_cart_edit);
                btnConfirmSubmit.setVisibility(editMode ? View.GONE : View.VISIBLE);
                btnDeleteSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_confirm_submit:
                mPresenter.goToPayPage();
                break;
            case R.id.btn_delete_select:
                // Deleting the checked rows goes through the presenter's confirmation step rather
                // than running at once.
                mPresenter.confirmDelSelect();
                break;
            case R.id.btn_go_home:
                mPresenter.goToMainPage();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads every time the tab is shown again, so edits made elsewhere appear; loadSuccess
        // then clears every check.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        // Timers are stopped while the adapter still exists, before the view is torn down.
        adapter.cancelAllTimers();
        super.onDestroyView();
    }

    private ShoppingCartAdapter.OnBtnClickListener listener = new ShoppingCartAdapter.OnBtnClickListener() {
        @Override
        public void OnCheckClick(boolean isCheck, ShoppingCartGetAllResponse.ProductItem item) {
            // Order matters: the presenter updates the row's check first, then the list is redrawn
            // and the totals read the new state.
            mPresenter.checkClick(isCheck, item);
            adapter.notifyDataSetChanged();
            updateTotal();
        }

        @Override
        public void OnEditNum(ShoppingCartGetAllResponse.ProductItem item, int num) {
            // Edits are keyed by goods_id, while deletes use seq_id. updateTotal runs as soon as
            // this call returns.
            mPresenter.shoppingCartEdit(item.getGoods_id(), num);
            updateTotal();
        }

        @Override
        public void OnDelete(ShoppingCartGetAllResponse.ProductItem item) {
            // No local recompute follows; the cart is refreshed through the view's refreshData
            // hook.
            mPresenter.shoppingCartDel(item.getSeq_id());
        }

        @Override
        public void OnOutOfRange(String msg) {
            // The adapter reports a quantity outside its allowed range only as text, and this just
            // shows it.
            showToast(msg);
        }
    };
}
