/*
 * Stand-in for Umeng's push SDK (com.umeng.*): the outcome of a device registration.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
