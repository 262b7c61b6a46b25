/*
 * Acts on nothing outside itself except the shared bus: it posts events, and whoever listens
 * decides what happens next. force picks the message text, hides the close button and decides
 * whether a download also posts GoToPageEvent. Back and outside touches are disabled, so only the
 * two buttons lead out.
 */
package bobo.general.common.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import bobo.general.common.R;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.controller.BackGroundController;
import bobo.general.common.controller.DownloadChangeObserver;
import bobo.general.common.model.FinishLauncherEvent;
import bobo.general.common.model.GoToPageEvent;

/**
 * New-version dialog of the launcher. The download button starts the APK download through the
 * system download manager (progress in its notification) and posts FinishLauncherEvent, on which
 * the launcher closes this dialog; for a soft update it then goes on as the close button does. A soft
 * update can also be closed: that posts GoToPageEvent and the launcher goes on to the next page. A
 * forced update has no close button.
 */
public class UpdateDialog extends BaseDialog {

    public UpdateDialog(Context context, final boolean force, final String downloadUrl) {
        super(context, R.layout.dialog_update);
        // With cancelable off the back key cannot dismiss it, which matters for a forced update
        // where close is hidden.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tv_update_content))
                .setText(force ? R.string.framework_update_force : R.string.framework_update_soft);
        View close = view.findViewById(R.id.tv_update_close);
        close.setVisibility(force ? View.GONE : View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                BusManager.getBus().post(new GoToPageEvent());
            }
        });
        view.findViewById(R.id.tv_update_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // new Handler() binds to the thread running the click, the main thread, so the
                // observer's handler work runs there.
                new BackGroundController(mContext).downloadApk(downloadUrl, new DownloadChangeObserver(mContext, new Handler()));
                // The dialog is not dismissed here; FinishLauncherEvent is posted first, then
                // GoToPageEvent for a soft update.
                BusManager.getBus().post(new FinishLauncherEvent());
                if (!force) {
                    BusManager.getBus().post(new GoToPageEvent());
                }
            }
        });
    }
}
