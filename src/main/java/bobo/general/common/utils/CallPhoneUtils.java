/*
 * Both entry points go through showCallDialog, and callCustomerService only looks the number up
 * from resources. Confirming starts ACTION_DIAL, which opens the dialer and needs no call
 * permission. Cancelling does nothing.
 */
package bobo.general.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import bobo.general.common.R;
import bobo.general.common.view.dialog.AutoDialogHelper;

/**
 * 拨打电话：先确认，再打开拨号界面（号码已填好，由用户拨出）
 */
public class CallPhoneUtils {

    /**
     * Asks "call this number?" and, on confirm, opens the dialer with it.
     */
    public void showCallDialog(final Activity activity, final String phone) {
        // The phone number fills the placeholder in utils_call_confirm.
        AutoDialogHelper.showContent(activity, activity.getString(R.string.utils_call_confirm, phone),
                new AutoDialogHelper.OnConfirmListener() {
                    @Override
                    public void onClick() {
                        // The number is appended unencoded, so for example 123-456 becomes
                        // tel:123-456.
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                }).show();
    }

    /**
     * {@link #showCallDialog} for the customer-service line (string customer_service_phone).
     */
    public void callCustomerService(Activity activity) {
        showCallDialog(activity, activity.getString(R.string.customer_service_phone));
    }
}
