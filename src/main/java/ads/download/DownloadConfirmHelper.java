/*
 * Shares one download confirm listener across ads. Each request builds a new AlertDialog in the
 * context the SDK passes, and answers its callback according to how the dialog closes.
 */
package ads.download;

import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before an app ad starts a download. Set on each loaded ad while enabled.
 */
public class DownloadConfirmHelper {

    /**
     * Static and writable, so one assignment changes it for the whole process; it starts true.
     */
    public static boolean enabled = true;

    /** Confirm lets the download go on; cancel, or closing the dialog, stops it. */
    public static final DownloadConfirmListener listener = (context, scenes, infoUrl, callBack) ->
            new AlertDialog.Builder(context)
                    .setTitle("下载确认")
                    .setMessage("确认下载该应用？")
                    .setPositiveButton("下载", (dialog, which) -> callBack.onConfirm())
                    .setNegativeButton("取消", (dialog, which) -> callBack.onCancel())
                    .setOnCancelListener(dialog -> callBack.onCancel())
                    .show();
}
