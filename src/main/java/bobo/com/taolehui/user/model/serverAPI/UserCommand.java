/*
 * Issues the account, address, invoice, recharge, invite-code, push-message, follow, profile,
 * system-config and share-link requests through UserCommandAPI. Each method writes a fresh
 * CommonParams into the inherited mCommonParams field via getParams, using a UserCommandAPI name
 * constant and the payload where there is one. It then calls toSign and passes the Retrofit
 * Observable and listener to handleOnNextObserver. Methods without a payload use the one-argument
 * getParams and set the init data to an empty string before signing. No method here clears the
 * token, and the third handleOnNextObserver argument is fixed per method except where the caller
 * supplies it.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.params.AccountAddaddressParams;
import bobo.com.taolehui.user.model.params.AccountChargeParams;
import bobo.com.taolehui.user.model.params.AccountEditDetailsParams;
import bobo.com.taolehui.user.model.params.AccountEditHeaderParams;
import bobo.com.taolehui.user.model.params.AccountEditNickParams;
import bobo.com.taolehui.user.model.params.AccountEditaddressParams;
import bobo.com.taolehui.user.model.params.AccountGetFollowParams;
import bobo.com.taolehui.user.model.params.AccountGetInviteCodeParams;
import bobo.com.taolehui.user.model.params.AccountHandleFollowParams;
import bobo.com.taolehui.user.model.params.AccountSetPayPwdParams;
import bobo.com.taolehui.user.model.params.AccountWriteInviteCodeParams;
import bobo.com.taolehui.user.model.params.AccountWriteInvoiceParams;
import bobo.com.taolehui.user.model.params.IdParams;
import bobo.com.taolehui.user.model.params.PushMsgGetPushMsgListParams;
import bobo.com.taolehui.user.model.params.PushMsgReadPushMsgParams;
import bobo.com.taolehui.user.model.params.ShareWebIdParams;
import bobo.com.taolehui.user.model.params.SysconfigWriteParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class UserCommand extends BaseCommand<UserCommandAPI> {
    /**
     * The Class<UserCommandAPI> parameter ties the service to the type that every method casts
     * mApiService to.
     */
    public UserCommand(Class<UserCommandAPI> mApiServiceClass, MvpActivity mActivity) {
        super(mApiServiceClass, mActivity);
    }

    /**
     * Forwards showProgressDialog unchanged as the third handleOnNextObserver argument;
     * sysConfigGetList does the same with showDialog.
     */
    public void getAccountInfo(ObserverOnNextListener<String> listener, boolean showProgressDialog) {
        mCommonParams = getParams(UserCommandAPI.GETACCOUNTINFO);
        // Set before toSign, the order used by every payload-free call in this class.
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).getAccountInfo(mCommonParams),listener,showProgressDialog);
    }

    public void sysConfigGetList(ObserverOnNextListener<String> listener, boolean showDialog){
        mCommonParams = getParams(UserCommandAPI.SYSCONFIGGETLIST);
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).sysConfigGetList(mCommonParams),listener, showDialog);
    }

    /**
     * sysconfigWrite fixes the third argument to false, so callers cannot choose it.
     */
    public void sysconfigWrite(SysconfigWriteParams sysconfigWriteParams,ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.SYSCONFIGWRITE,sysconfigWriteParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).sysconfigWrite(mCommonParams), listener, false);
    }

    /**
     * Adding an address gets a String response, while editing gets an Object, so the listener type
     * parameters differ between the two.
     */
    public void accountAddaddress(AccountAddaddressParams accountAddaddressParams,ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTADDADDRESS,accountAddaddressParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountAddaddress(mCommonParams),listener,false);
    }

    public void accountEditaddress(AccountEditaddressParams accountEditaddressParams,ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTEDITADDRESS,accountEditaddressParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountEditaddress(mCommonParams), listener, false);
    }

    public void accountGetaddresslist(ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTGETADDRESSLIST);
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountGetaddresslist(mCommonParams), listener, false);
    }

    /**
     * Fetch and delete share IdParams, so the same id object can drive either request; only the
     * name constant differs.
     */
    public void accountGetaddress(IdParams idParams,ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTGETADDRESS,idParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountGetaddress(mCommonParams), listener, false);
    }

    public void accountDeladdress(IdParams idParams,ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTDELADDRESS,idParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountDeladdress(mCommonParams), listener, false);
    }

    /**
     * The invoice read has no payload and uses empty init data; the write below sends
     * AccountWriteInvoiceParams and also gets a String back.
     */
    public void accountGetInvoice(ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTGETINVOICE);
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountGetInvoice(mCommonParams), listener, false);
    }

    public void accountWriteInvoice(AccountWriteInvoiceParams accountWriteInvoiceParams,ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTWRITEINVOICE, accountWriteInvoiceParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountWriteInvoice(mCommonParams), listener, false);
    }

    /**
     * accountCharge expects a String response and accountSetPayPwd expects an Object; both pass
     * false as the third argument.
     */
    public void accountCharge(AccountChargeParams accountChargeParams,ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTCHARGE, accountChargeParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountCharge(mCommonParams), listener, false);
    }

    public void accountSetPayPwd(AccountSetPayPwdParams accountSetPayPwdParams,ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTSETPAYPWD, accountSetPayPwdParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountSetPayPwd(mCommonParams), listener, false);
    }

    /**
     * The invite-code read passes false, while the write below passes true as the third
     * handleOnNextObserver argument.
     */
    public void accountGetInviteCode(AccountGetInviteCodeParams accountGetInviteCodeParams,ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTGETINVITECODE, accountGetInviteCodeParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountGetInviteCode(mCommonParams), listener, false);
    }

    /**
     * From here through accountEditHeader, every method passes true as the third argument, where
     * most earlier methods pass false.
     */
    public void accountWriteInviteCode(AccountWriteInviteCodeParams accountWriteInviteCodeParams,ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTWRITEINVITECODE, accountWriteInviteCodeParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountWriteInviteCode(mCommonParams), listener, true);
    }

    public void pushMsgGetPushMsgList(PushMsgGetPushMsgListParams pushMsgGetPushMsgListParams,ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.PUSHMSGGETPUSHMSGLIST, pushMsgGetPushMsgListParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).pushMsgGetPushMsgList(mCommonParams), listener, true);
    }

    public void pushMsgReadPushMsg(PushMsgReadPushMsgParams pushMsgReadPushMsgParams,ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.PUSHMSGREADPUSHMSG, pushMsgReadPushMsgParams);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).pushMsgReadPushMsg(mCommonParams), listener, true);
    }

    public void accountEditNick(AccountEditNickParams params,ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTEDITNICK, params);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountEditNick(mCommonParams), listener, true);
    }

    public void accountEditHeader(AccountEditHeaderParams params,ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTEDITHEADER, params);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountEditHeader(mCommonParams), listener, true);
    }

    /**
     * Both follow calls pass false; toggling a follow returns Object and the follow list returns
     * String.
     */
    public void accountHandleFollow(AccountHandleFollowParams params, ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTHANDLEFOLLOW, params);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountHandleFollow(mCommonParams), listener, false);
    }

    public void accountGetFollow(AccountGetFollowParams params, ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTGETFOLLOW, params);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountGetFollow(mCommonParams), listener, false);
    }

    /**
     * accountEditDetails uses the same steps as the nick and header edits but passes false rather
     * than true.
     */
    public void accountEditDetails(AccountEditDetailsParams params, ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.ACCOUNTEDITDETAILS, params);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).accountEditDetails(mCommonParams), listener, false);
    }

    /**
     * Takes the nested ShareWebIdParams.Request type, sent under SAHREWEBSIGN to the API method
     * shareWebSign; these names differ from this method's own name.
     */
    public void shareWebIdSign(ShareWebIdParams.Request params, ObserverOnNextListener<Object> listener){
        mCommonParams = getParams(UserCommandAPI.SAHREWEBSIGN, params);
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).shareWebSign(mCommonParams), listener, false);
    }

    /**
     * This is the only method in the class that calls the two-argument handleOnNextObserver, so
     * its handling is left to that overload.
     */
    public void getHyForwardClickNums(ObserverOnNextListener<String> listener){
        mCommonParams = getParams(UserCommandAPI.GETHYFORWARDCLICKNUMS);
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((UserCommandAPI) mApiService).getHyForwardClickNums(mCommonParams), listener);
    }
}
