/*
 * Loads, deletes and opens the user's receiving addresses through the injected UserCommand and
 * reports results to a list view. A delete is followed by the view's refresh. The add and edit
 * actions open other screens, and the edit screen receives the address id wrapped in a CityExtra.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.user.model.bean.AddressListItem;
import bobo.com.taolehui.user.model.extra.CityExtra;
import bobo.com.taolehui.user.model.params.IdParams;
import bobo.com.taolehui.user.model.response.AccountGetaddresslistResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.AddReceiverActivity;
import bobo.com.taolehui.user.view.activity.EditReceiverActivity;
import bobo.com.taolehui.user.view.activity.ReceiverListView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ReceiverListPresenter extends BaseApiPresenter<ReceiverListView<AddressListItem>, UserCommand> {
    public ReceiverListPresenter(ReceiverListView<AddressListItem> view, Context context, UserCommand apiCommand) {
        super(view, context, apiCommand);
    }

    public void accountGetaddresslist() {
        // A parsed response is passed on even if its list is null. Only a null parse result, such
        // as Gson gives for an empty body, counts as a failure.
        mApiCommand.accountGetaddresslist(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                AccountGetaddresslistResponse accountGetaddresslistResponse = new Gson().fromJson(response, new TypeToken<AccountGetaddresslistResponse>() {
                }.getType());

                if (accountGetaddresslistResponse != null) {
                    mView.loadSuccess(accountGetaddresslistResponse.getList());
                    mView.updateUI();
                }else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The view's failure callback gets the error code here, not the message.
                mView.loadFail(errorCode);

            }
        });
    }
    public void accountDeladdress(long id) {
        IdParams idParams = new IdParams();
        idParams.setId(id);
        // The response body is not read; any success shows a toast and asks the view to refresh.
        mApiCommand.accountDeladdress(idParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                mView.showToast("删除成功");
                mView.refresh();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }
    /**
     * The address id is carried in a CityExtra for EditReceiverActivity.
     */
    public void goToEditAddressPage(long id) {
        CityExtra cityExtra = new CityExtra(id);
        ((ReceiverListView) mView).turnToActivity(EditReceiverActivity.class,cityExtra);
    }

    public void goToAddAddressPage() {
        mView.turnToActivity(AddReceiverActivity.class);
    }
}
