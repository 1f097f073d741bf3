/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: asked before an app ad's download starts.
 */
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity context, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
