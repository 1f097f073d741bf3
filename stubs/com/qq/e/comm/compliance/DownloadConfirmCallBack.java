/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: lets an app ad's download go on or stop.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
