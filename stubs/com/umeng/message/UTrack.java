/*
 * Stand-in for Umeng's push SDK (com.umeng.*): the callback of alias calls.
 */
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
