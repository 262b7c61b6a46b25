/*
 * Sends part-number and price lookups through the injected command object, parses each raw JSON
 * answer with Gson into an InquiryResponse, and passes the result to the view. Part-number lookups
 * are numbered through queryNo, so only the latest lookup's answer reaches loadSuccess. Price
 * lookups carry no such check. A part-number error shows a long toast, while a price error is only
 * logged. showDialog opens an InquiryDialog for a response it is given.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.dialog.InquiryDialog;
import bobo.com.taolehui.home.model.params.InquiryParams;
import bobo.com.taolehui.home.model.response.InquiryResponse;
import bobo.com.taolehui.home.model.serverAPI.InquiryCommand;
import bobo.com.taolehui.home.view.fragment.InquiryView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class InquiryPresenter extends BaseFragmentApiPresenter<InquiryView<InquiryResponse.Inquerycode>, InquiryCommand> {

    /** The number of the latest part-number lookup; an answer to an earlier one is dropped. */
    private int queryNo;

    public InquiryPresenter(InquiryView<InquiryResponse.Inquerycode> baseView, Context context, RxFragment rxFragment, InquiryCommand apiCommand) {
        super(baseView, context, rxFragment,apiCommand);
    }

    /**
     * 料号查询
     */
    public void getQueryCodet(String keyword_code) {
        Logger.i("=====getQueryCodet===", "料号查询");
        InquiryParams params = new InquiryParams();
        params.setCode(keyword_code);
        // The number is taken before the request so the callback can compare it later. For
        // example, the first call gets no = 1, and a second call before that answer arrives makes
        // queryNo 2. The first callback then compares 1 with 2 and drops its answer. The local is
        // final so the anonymous listener can capture it.
        final int no = ++queryNo;
        mApiCommand.getQueryCodet(params, new ObserverOnNextListener<String>() {

            @Override
            public void onNext(String data) {
                Logger.i("=====getQueryCodet===", "料号查询");
                // The server answer arrives as a raw JSON string and is parsed here; a null result
                // from Gson, or the answer to an earlier lookup, skips the view update entirely.
                InquiryResponse response = new Gson().fromJson(data, new TypeToken<InquiryResponse>() {
                }.getType());
                if (response != null && no == queryNo) {
                    Logger.i("getQueryCodet=====" + response.getList().size());
                    mView.loadSuccess(response.getList());
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The server's error message is shown to the user as is, and the code is only
                // logged.
                Toaster.showLongToast(msg);
                Logger.i("=====getQueryCodet===", code + "=============" + msg);
            }
        });
    }

    /**
     * 价格寻查
     *
     * @param params
     */
    public void getQueryPrice(InquiryParams params) {
        Logger.i("=====getQueryPrice===", "价格查询");
        mApiCommand.getQueryPrice(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                Logger.i("=====getQueryPrice===", "价格查询");
                InquiryResponse inquiryResponse = new Gson().fromJson(data, new TypeToken<InquiryResponse>() {
                }.getType());
                // There is no sequence check here, so if price requests overlap, each non-null
                // answer reaches onSubmitText in the order the answers arrive.
                if (inquiryResponse != null) {
                    mView.onSubmitText(inquiryResponse);
                }
            }

            @Override
            public void onError(String code, String msg) {
                Logger.i("=====getQueryPrice===", code + "=============" + msg);
            }
        });
    }

    public void showDialog(InquiryResponse response){
        InquiryDialog dialog = new InquiryDialog(mContext,response);
        dialog.show();
    }
}
