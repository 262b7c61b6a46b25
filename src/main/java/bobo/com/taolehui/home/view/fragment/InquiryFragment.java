/*
 * Lets the user look up a price by part code and production month. Typing in the code field clears
 * the suggestion list, and for non-empty text it asks the presenter for matching codes, which come
 * back through loadSuccess into the adapter. Tapping a suggestion copies its code into the field.
 * Tapping the date area opens a picker that writes the chosen month as yyMM. The submit button
 * sends code and month to the presenter, whose result arrives in onSubmitText and is handed back
 * to the presenter to show.
 */
package bobo.com.taolehui.home.view.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.dialog.InquiryDialog;
import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.com.taolehui.home.model.params.InquiryParams;
import bobo.com.taolehui.home.model.response.InquiryResponse;
import bobo.com.taolehui.home.model.serverAPI.InquiryCommand;
import bobo.com.taolehui.home.model.serverAPI.InquiryCommandAPI;
import bobo.com.taolehui.home.presenter.InquiryPresenter;
import bobo.com.taolehui.home.view.adapter.InquiryAdpater;
import bobo.com.taolehui.utils.SoftInputFromWindowUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InquiryFragment extends BaseMvpFragment<InquiryPresenter> implements InquiryView<InquiryResponse.Inquerycode> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_inquiry_liaohao)
    EditText et_inquiry_liaohao;
    @BindView(R.id.ll_inquiry_layout)
    LinearLayout ll_inquiry_layout;
    @BindView(R.id.bt_inquiry_time)
    TextView bt_inquiry_time;
    @BindView(R.id.inquiry_layout)
    LinearLayout inquiry_layout;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    protected GetPriceListParams params = new GetPriceListParams();
    private InquiryAdpater listAdapter;

    private InquiryParams params1;
    private InquiryDialog dialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_inquiry_layout;
    }

    @Override
    protected void initPresenter() {
        // The host activity must be an MvpActivity, or this cast throws.
        mPresenter = new InquiryPresenter(this, mContext, this, new InquiryCommand(InquiryCommandAPI.class, (MvpActivity) getActivity()));
    }

    //初始化view
    @Override
    protected void initView(View view) {
        // listAdapter must exist before setAdapter, because getAdapter simply returns this field.
        listAdapter = new InquiryAdpater(mContext);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());

        listAdapter.setListener(listener);
        et_inquiry_liaohao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke empties the suggestions first, so results for the previous text
                // are not mixed with the next query's.
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
                // Empty text hides the suggestion panel and sends no query.
                if (s.length() == 0) {
                    ll_inquiry_layout.setVisibility(View.GONE);
                } else {
                    //查询对应的数据
                    ll_inquiry_layout.setVisibility(View.VISIBLE);
                    mPresenter.getQueryCodet(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }

    /**
     * loadData does nothing, so initData triggers no request; suggestions are fetched only from
     * the text watcher.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void loadSuccess(List<InquiryResponse.Inquerycode> list) {
        // Results are appended to whatever is already in the adapter; the clear in onTextChanged,
        // and the presenter passing on only the latest query's results, keep queries apart.
        listAdapter.addData(list);
        listAdapter.loadMoreComplete();
    }

    @Override
    public void loadFail(String msg) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void addData(List<InquiryResponse.Inquerycode> data) {
        listAdapter.addData(data);
    }

    /**
     * Clearing and notifying before addData makes the list show only data, unlike addData, which
     * appends.
     */
    @Override
    public void replaceData(List<InquiryResponse.Inquerycode> data) {
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        listAdapter.addData(data);
    }

    private InquiryAdpater.onRecyclerClickListener listener = new InquiryAdpater.onRecyclerClickListener() {
        @Override
        public void onItemClickListener(InquiryResponse.Inquerycode inquerycode) {
            // setText fires the text watcher at once, which shows the panel and queries the chosen
            // code again; hiding the panel after it keeps the panel closed once a code is picked.
            et_inquiry_liaohao.setText(inquerycode.getCode());
            ll_inquiry_layout.setVisibility(View.GONE);
        }
    };

    @OnClick({R.id.inquiry_layout, R.id.btn_submit})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.inquiry_layout:
                SoftInputFromWindowUtils.hideKeyBoard(mContext, inquiry_layout);
                onData();
                break;
            case R.id.btn_submit:
                // Both checks test for empty text only; the code and the yyMM month are sent
                // exactly as shown in their fields.
                if (et_inquiry_liaohao.getText().toString().isEmpty()) {
                    Toaster.showLongToast("请输入料号");
                } else if (bt_inquiry_time.getText().toString().isEmpty()) {
                    Toaster.showLongToast("请选择生产日期");
                } else {
                    //请求网络
                    params1 = new InquiryParams();
                    params1.setCode(et_inquiry_liaohao.getText().toString());
                    params1.setProdate(bt_inquiry_time.getText().toString());
                    mPresenter.getQueryPrice(params1);
                }
                break;
        }
    }

    //日期选择器
    public void onData() {
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked Date goes through its toString text and back via formatData, so the
                // field ends up holding only year and month.
                bt_inquiry_time.setText(formatData(date.toString()));
            }
        })
                .setTitleText("日期选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelText(ResourceUtils.getString(R.string.cancel))//取消按钮文字
                .setSubmitText(ResourceUtils.getString(R.string.confirm))//确认按钮文字
                .setContentTextSize(20)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Parses text in the form Date.toString writes, whose day and month names are English, hence
     * Locale.ENGLISH. Returns a two-digit year followed by a two-digit month, four digits in all;
     * the second format uses the default locale.
     */
    private String formatData(String s) {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd hh:mm:ss z yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = format.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyMM").format(date);
    }

    @Override
    public void onSubmitText(InquiryResponse data) {
        // The price result goes straight back to the presenter, which shows it through its
        // showDialog.
        mPresenter.showDialog(data);
    }
}
